/*
 * Carries one branch record as eight strings, each with a getter and a setter, so callers fill it
 * field by field and read it back. Nothing is validated, trimmed or converted on the way in or
 * out.
 */
package com.mirirex.module.adapter.datamodel;

/** One branch of a client: address, position and contact. */
public class ClientBranches {
    /**
     * All eight fields are package-private and stay null until a setter runs. Latitude and
     * longitude are kept as text, so any map code must parse them itself, and a null or
     * non-numeric value fails there rather than here.
     */
    String branchId, masterId, branchAddress, branchlat, branchlng, branchContactPerson, contactNumber, email;

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchContactPerson() {
        return branchContactPerson;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchlat() {
        return branchlat;
    }

    public String getBranchlng() {
        return branchlng;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchContactPerson(String branchContactPerson) {
        this.branchContactPerson = branchContactPerson;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setBranchlat(String branchlat) {
        this.branchlat = branchlat;
    }

    public void setBranchlng(String branchlng) {
        this.branchlng = branchlng;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }
}
