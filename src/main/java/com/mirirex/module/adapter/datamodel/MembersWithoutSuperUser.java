/*
 * Holds one employee's ids, names, user name, email and super user as strings, so the object can
 * be filled from JSON or built by hand with a setter for each field.
 */
package com.mirirex.module.adapter.datamodel;

/** An employee with no super employee, filled from the getEmpWithoutSuperUser reply. */
public class MembersWithoutSuperUser {
    /**
     * email and userName have setters but no getters, so other classes can write these two but
     * cannot read them back through this class.
     */
    String id,
            firstName,
            lastName,
            userName,
            email,
            companyId,
            superUser;

    public String getCompanyId() {
        return companyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuperUser() {
        return superUser;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSuperUser(String superUser) {
        this.superUser = superUser;
    }
}
