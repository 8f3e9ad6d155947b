/*
 * Groups a form's id, field count and status with its list of FormDetails.
 */
package com.mirirex.module.adapter.datamodel;

import java.util.ArrayList;

/**
 * One entry of the "form" array, with its fields from "form_details".
 */
public class Form {
    String form_id;
    String no_of_fields;
    String status;
    /**
     * The list has the only getter. It is stored as given, not copied, so changes made through
     * either reference show in both. no_of_fields is text and is never checked against the list's
     * size.
     */
    ArrayList<FormDetails> formDetails;

    public ArrayList<FormDetails> getFormDetails() {
        return formDetails;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public void setNo_of_fields(String no_of_fields) {
        this.no_of_fields = no_of_fields;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFormDetails(ArrayList<FormDetails> formDetails) {
        this.formDetails = formDetails;
    }
}
