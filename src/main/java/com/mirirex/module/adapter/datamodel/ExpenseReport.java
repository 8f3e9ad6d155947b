/*
 * Holds one expense report row as sixteen strings, each with a setter, that callers fill one by
 * one. Unlike Expense it is not Parcelable, and it keeps approvedBy under its own name alongside a
 * separate approved_by_id. expense_id, companyId, approved_by_id, requested_by and comment have
 * setters but no getters, so they can be stored here but not read back through this class.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * One row of the "expense" array returned by the expense report request.
 */
public class ExpenseReport {
    String expense_id;
    String employee_id;
    String companyId;
    String category;
    String description;
    /**
     * The amount stays text. Totalling several rows needs parsing, and Double.parseDouble throws
     * on a null or blank amount, so callers must guard those cases.
     */
    String expense_amount;
    String date_expense;
    String approved;
    String approved_date;
    /**
     * approvedBy and approved_by_id are independent strings. Setting one never sets the other, so
     * a row can carry a name without an id or the reverse.
     */
    String approvedBy;
    String approved_by_id;
    String requested_by;
    String createdBy;
    String comment;
    String attachment;
    String status;

    public String getCategory() {
        return category;
    }

    public String getApproved_date() {
        return approved_date;
    }

    /**
     * Dates are returned exactly as stored, with no parsing or formatting, so sorting rows by date
     * compares them as text.
     */
    public String getDate_expense() {
        return date_expense;
    }

    public String getExpense_amount() {
        return expense_amount;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getApproved() {
        return approved;
    }

    public String getStatus() {
        return status;
    }

    /**
     * attachment is a plain string; this class neither fetches nor checks what it refers to.
     */
    public String getAttachment() {
        return attachment;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    /**
     * The setter just replaces the value; passing null clears it.
     */
    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setApproved_date(String approved_date) {
        this.approved_date = approved_date;
    }

    public void setDate_expense(String date_expense) {
        this.date_expense = date_expense;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setRequested_by(String requested_by) {
        this.requested_by = requested_by;
    }

    public void setExpense_amount(String expense_amount) {
        this.expense_amount = expense_amount;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setApproved_by_id(String approved_by_id) {
        this.approved_by_id = approved_by_id;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setExpense_id(String expense_id) {
        this.expense_id = expense_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
