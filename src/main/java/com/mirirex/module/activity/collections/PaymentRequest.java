/*
 * Holds the ten values of one payment, all as text, filled through setters only.
 */
package com.mirirex.module.activity.collections;

public class PaymentRequest {
    /**
     * No getters exist, so these values can be read only from this package or through reflection.
     */
    String companyId;
    String clientId;
    String userId;
    String paymentId;
    /**
     * Kept as text with no check, so "12.50" and "abc" are both stored exactly as given.
     */
    String amount;
    String paymentMode;
    String tellerNo;
    String chequeNo;
    String paymentDate;
    String remarks;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setTellerNo(String tellerNo) {
        this.tellerNo = tellerNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
