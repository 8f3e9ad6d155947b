/*
 * Holds the fields of a single payment record: thirteen strings such as payment_id,
 * mode_of_payment, order_id, client_id, recived_payment and date_of_payment. Despite the type name
 * it keeps no collection. Each getter returns, and each setter replaces, one field reference
 * without conversion, so every value stays as the text supplied. Unlike OrderDetails and
 * PartyDetails it is not Parcelable.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * There is no declared constructor, so Java supplies a public no-argument one that leaves every
 * field null until its setter runs.
 */
public class PaymentList {

    String created_by;
    String emp_id;
    String modified_by;
    String company_id;
    String payment_id;
    String user_name;
    String mode_of_payment;
    String order_reference;
    String order_id;
    String location_name;
    String recived_payment;
    String date_of_payment;
    String client_id;



    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMode_of_payment() {
        return mode_of_payment;
    }

    public void setMode_of_payment(String mode_of_payment) {
        this.mode_of_payment = mode_of_payment;
    }

    public String getOrder_reference() {
        return order_reference;
    }

    public void setOrder_reference(String order_reference) {
        this.order_reference = order_reference;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    /**
     * recived_payment is a String, so a caller doing arithmetic must parse it first and handle
     * null or non-numeric text.
     */
    public String getRecived_payment() {
        return recived_payment;
    }

    public void setRecived_payment(String recived_payment) {
        this.recived_payment = recived_payment;
    }

    public String getDate_of_payment() {
        return date_of_payment;
    }

    public void setDate_of_payment(String date_of_payment) {
        this.date_of_payment = date_of_payment;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

}
