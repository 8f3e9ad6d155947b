/*
 * Carries one expense record as fifteen strings and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two lists must stay aligned or
 * values land in the wrong fields. Gson maps actionBy from the JSON key "approvedBy", while
 * approved_by keeps its own name.
 */
package com.mirirex.module.adapter.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the "expense" list; travels to ExpensesDetailsActivity as a Parcelable.
 */
public class Expense implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates an
     * array of the given size whose slots are all null.
     */
    public static final Creator<Expense> CREATOR = new Creator<Expense>() {
        @Override
        public Expense createFromParcel(Parcel in) {
            return new Expense(in);
        }

        @Override
        public Expense[] newArray(int size) {
            return new Expense[size];
        }
    };

    String expense_id;
    String employee_id;
    String category;
    String description;
    String expense_amount;
    String date_expense;
    String approved;
    String approved_date;
    String approved_by;
    /**
     * Gson reads and writes this field under the key "approvedBy"; every other field uses its own
     * name as the key.
     */
    @SerializedName("approvedBy")
    String actionBy;
    String createdBy;
    String requested_by;
    String comment;
    String attachment;
    String status;

    /**
     * Lets callers build an empty instance and fill it through setters. Every field starts as
     * null.
     */
    public Expense() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Parcel's readString
     * returns null for a null written with writeString, so unset fields survive the round trip.
     */
    protected Expense(Parcel in) {
        expense_id = in.readString();
        employee_id = in.readString();
        category = in.readString();
        description = in.readString();
        expense_amount = in.readString();
        date_expense = in.readString();
        approved = in.readString();
        approved_date = in.readString();
        approved_by = in.readString();
        actionBy = in.readString();
        createdBy = in.readString();
        requested_by = in.readString();
        comment = in.readString();
        attachment = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expense_id);
        dest.writeString(employee_id);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(expense_amount);
        dest.writeString(date_expense);
        dest.writeString(approved);
        dest.writeString(approved_date);
        dest.writeString(approved_by);
        // actionBy and approved_by are separate values, and both are written, so both survive the
        // trip.
        dest.writeString(actionBy);
        dest.writeString(createdBy);
        dest.writeString(requested_by);
        dest.writeString(comment);
        dest.writeString(attachment);
        dest.writeString(status);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getExpense_id() {
        return expense_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getExpense_amount() {
        return expense_amount;
    }

    public String getDate_expense() {
        return date_expense;
    }

    public String getApproved() {
        return approved;
    }

    public String getApproved_date() {
        return approved_date;
    }

    /**
     * approved_by has no setter, so it is filled only by the Parcel constructor, by reflection or
     * by code in this package.
     */
    public String getApproved_by() {
        return approved_by;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getRequested_by() {
        return requested_by;
    }

    public String getComment() {
        return comment;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getStatus() {
        return status;
    }

    public void setExpense_id(String expense_id) {
        this.expense_id = expense_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpense_amount(String expense_amount) {
        this.expense_amount = expense_amount;
    }

    public void setDate_expense(String date_expense) {
        this.date_expense = date_expense;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setApproved_date(String approved_date) {
        this.approved_date = approved_date;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setRequested_by(String requested_by) {
        this.requested_by = requested_by;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
