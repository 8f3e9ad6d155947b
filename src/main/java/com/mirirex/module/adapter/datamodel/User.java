/*
 * Collects one account's data as plain fields: identity and name fields, contact and address text,
 * audit stamps, punch-in and punch-out values, a result message, and several lists of related
 * records. Every scalar is a String except the boxed isAdmin flag. No field has an initializer, so
 * anything not supplied stays null. Values come from the four-argument constructor, from the
 * no-arg constructor followed by setters, or from parsing that uses the SerializedName keys on the
 * lists.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User {

   /**
    * Unlike the other scalar fields, company_id is package-private rather than private; Gson
    * reaches both kinds through reflection.
    */
   String company_id;

    private String userName ;
    private String id ;
    private String resultMessage ;
    private String firstName ;
    private String lastName ;
    private String status ;
    private Boolean isAdmin ;
    private String password ;
    private String contact_no ;
    private String createdDate ;
    private String createdBy ;
    private String modifiedDate ;
    private String modifiedBy ;
    private String punchIn ;
    private String punchOut ;
    private String email ;
    private String empId ;
    private String street ;
    private String city ;
    private String state ;
    private String superEmpId ;
    /**
     * role_id and department_id use snake_case while fields such as superEmpId use camelCase.
     * Under Gson's default naming, each key must match its field's spelling exactly.
     */
    private String role_id ;
    private String department_id ;
    /**
     * Held as text, so any arithmetic on it needs parsing by the caller.
     */
    private String count ;

    /**
     * Each list field carries its own SerializedName key, and most keys differ from the field name, such as
     * "location" for locationArrayList. Getter and setter names follow the field name, not the
     * key.
     */
    @SerializedName("location")
    ArrayList<Location> locationArrayList;

    /**
     * Uses the Location element type, the same as locationArrayList, so entries under
     * LeadOpportunity are read as Location objects.
     */
    @SerializedName("LeadOpportunity")
    ArrayList<Location> leadOpportunityClientList;

    @SerializedName("getClientType")
    ArrayList<ClientType> clientTypeArrayList;

    /**
     * Uses the ClientType element type, the same as clientTypeArrayList, for entries under
     * CustomerPriceList.
     */
    @SerializedName("CustomerPriceList")
    ArrayList<ClientType> customerPriceArrayList;


    /**
     * The productList key fills productSmaples, and its getter and setter keep that spelling.
     */
    @SerializedName("productList")
    ArrayList<ProductSmaple> productSmaples;



    /**
     * Entries under the Alert key are read as NotificationCount objects.
     */
    @SerializedName("Alert")
    ArrayList<NotificationCount> notificationCountArrayList;


    /**
     * A third Location list, filled from the locationByEmployee key and separate from
     * locationArrayList.
     */
    @SerializedName("locationByEmployee")
    ArrayList<Location> locationByEmployeeList;



    /**
     * Stores the first argument in firstName, not userName, so userName, id and every field not
     * passed in stay null. passDecode becomes password unchanged. Example: new User("name1", "pw",
     * "555", "a@b") gives getFirstName() "name1" and getUserName() null.
     */
    public User(String userName, String passDecode, String contact_no, String email) {

        this.firstName = userName ;
        this.password = passDecode ;
        this.contact_no = contact_no ;
        this.email = email ;
    }


    //default contructor
    public User() {
    }

    /**
     * Returns the boxed Boolean, which is null when the flag was never set. Unboxing that result
     * into a boolean then throws NullPointerException.
     */
    public Boolean getAdmin() {
        return isAdmin;
    }

    public String getCity() {
        return city;
    }

    public ArrayList<ClientType> getClientTypeArrayList() {
        return clientTypeArrayList;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getCount() {
        return count;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public ArrayList<ClientType> getCustomerPriceArrayList() {
        return customerPriceArrayList;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getEmail() {
        return email;
    }

    public String getEmpId() {
        return empId;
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

    public ArrayList<Location> getLeadOpportunityClientList() {
        return leadOpportunityClientList;
    }

    public ArrayList<Location> getLocationArrayList() {
        return locationArrayList;
    }

    public ArrayList<Location> getLocationByEmployeeList() {
        return locationByEmployeeList;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public ArrayList<NotificationCount> getNotificationCountArrayList() {
        return notificationCountArrayList;
    }

    /**
     * Returns whatever the constructor or setPassword stored, including the passDecode argument as
     * given.
     */
    public String getPassword() {
        return password;
    }

    public ArrayList<ProductSmaple> getProductSmaples() {
        return productSmaples;
    }

    public String getPunchIn() {
        return punchIn;
    }

    public String getPunchOut() {
        return punchOut;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStreet() {
        return street;
    }

    public String getSuperEmpId() {
        return superEmpId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Accepts null, which puts the flag back to its unset state.
     */
    public void setAdmin(Boolean admin) {
        isAdmin = admin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientTypeArrayList(ArrayList<ClientType> clientTypeArrayList) {
        this.clientTypeArrayList = clientTypeArrayList;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerPriceArrayList(ArrayList<ClientType> customerPriceArrayList) {
        this.customerPriceArrayList = customerPriceArrayList;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public void setLeadOpportunityClientList(ArrayList<Location> leadOpportunityClientList) {
        this.leadOpportunityClientList = leadOpportunityClientList;
    }

    public void setLocationArrayList(ArrayList<Location> locationArrayList) {
        this.locationArrayList = locationArrayList;
    }

    public void setLocationByEmployeeList(ArrayList<Location> locationByEmployeeList) {
        this.locationByEmployeeList = locationByEmployeeList;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNotificationCountArrayList(ArrayList<NotificationCount> notificationCountArrayList) {
        this.notificationCountArrayList = notificationCountArrayList;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProductSmaples(ArrayList<ProductSmaple> productSmaples) {
        this.productSmaples = productSmaples;
    }

    public void setPunchIn(String punchIn) {
        this.punchIn = punchIn;
    }

    public void setPunchOut(String punchOut) {
        this.punchOut = punchOut;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSuperEmpId(String superEmpId) {
        this.superEmpId = superEmpId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
