/*
 * Holds one role's id, name and company id as strings, with getters and setters, so it can be
 * filled from JSON or built by hand.
 */
package com.mirirex.module.adapter.datamodel;

/** A role of the company, filled from the role list reply. */
public class Role {
    String roleId,
            roleName,
            companyId;

    public String getCompanyId() {
        return companyId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
