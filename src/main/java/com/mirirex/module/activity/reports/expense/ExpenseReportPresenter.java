/*
 * Requests an employee's expense report for a date range and passes the parsed entries to an
 * ExpenseReportView. fetchExpenseReport builds a JSON body and starts an ApiTask POST with this
 * presenter as its listener. The outcome comes back through onResponse or onNetConnectionError.
 * onResponse turns the "expense" array into ExpenseReport objects and hands the whole list to the
 * view in one call; parse failures and connection failures both reach the view through
 * onNetConnectionError.
 */
package com.mirirex.module.activity.reports.expense;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.ExpenseReport;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseReportPresenter implements  ApiTask.ResponseListener {

    /**
     * Set once in the constructor and called from both listener methods without a null check, so
     * the constructor needs a non-null view.
     */
    private ExpenseReportView view;
    private ApiInterface apiService;

    public ExpenseReportPresenter(ExpenseReportView view) {
        this.view = view;
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * The four arguments go into the body unchanged, with the two dates placed under camelCase
     * keys. For example ("7", "3", "d1", "d2") produces
     * {"employee_id":"7","company_id":"3","fromDate":"d1","toDate":"d2"}. A null argument leaves
     * its key out, since JSONObject.put with a null value removes the key.
     */
    public void fetchExpenseReport(String employee_id,String company_id,String from_date,String to_date){
        try{
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("employee_id",employee_id);
            jsonObject.put("company_id",company_id);
            jsonObject.put("fromDate",from_date);
            jsonObject.put("toDate",to_date);
            String data =jsonObject.toString();
            // A new task is built for each call. Its result is delivered to this presenter's
            // listener methods, not returned here.
            new ApiTask("https://backend.example:6443/webapp/webapi/expense/getExpenseReport", data, "POST", this).execute();
        } catch (Exception e)
        {
            // An exception while building or starting the request is only logged, so the view gets
            // no callback for that attempt.
            Log.e("Exception ",e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        view.onNetConnectionError();
    }

    @Override
    public void onResponse(String result) {
        // A fresh list is built for each response. If the "expense" array is empty, the loop is
        // skipped and the view receives this empty list.
        ArrayList<ExpenseReport> expenseReports = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(result);
            // A result that is not a JSON object, a missing "expense" key, or a value that is not
            // an array throws JSONException and goes to the catch below.
            JSONArray jsonArray = object.getJSONArray("expense");
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every key except "comment" is required. One missing key throws JSONException,
                // the whole batch is dropped, and the view gets the error callback.
                String approvedBy = jsonObject.getString("approvedBy");
                String description = jsonObject.getString("description");
                String approved_date = jsonObject.getString("approved_date");
                String date_expense = jsonObject.getString("date_expense");
                String approved = jsonObject.getString("approved");
                String companyId = jsonObject.getString("companyId");
                String requested_by = jsonObject.getString("requested_by");
                String expense_amount = jsonObject.getString("expense_amount");
                String attachment = jsonObject.getString("attachment");
                String approved_by_id = jsonObject.getString("approved_by_id");
                String createdBy = jsonObject.getString("createdBy");
                String employee_id = jsonObject.getString("employee_id");
                // The "" default is used when the key is absent, so this field alone never stops
                // the parse.
                String comment="";
                if(jsonObject.has("comment")) {
                    comment = jsonObject.getString("comment");
                }

                String category = jsonObject.getString("category");
                String expense_id = jsonObject.getString("expense_id");
                String status = jsonObject.getString("status");

                ExpenseReport expenseReport = new ExpenseReport();
                expenseReport.setApprovedBy(approvedBy);
                expenseReport.setDescription(description);
                expenseReport.setApproved_date(approved_date);
                expenseReport.setDate_expense(date_expense);
                expenseReport.setApproved(approved);
                expenseReport.setCompanyId(companyId);
                expenseReport.setRequested_by(requested_by);
                expenseReport.setExpense_amount(expense_amount);
                expenseReport.setAttachment(attachment);
                expenseReport.setApproved_by_id(approved_by_id);
                expenseReport.setCreatedBy(createdBy);
                expenseReport.setEmployee_id(employee_id);
                expenseReport.setComment(comment);
                expenseReport.setCategory(category);
                expenseReport.setExpense_id(expense_id);
                expenseReport.setStatus(status);
                expenseReports.add(expenseReport);
            }
            // This is reached only after every element has parsed, so the view gets either the
            // complete list or no list from this response.
            view.showExpenseReports(expenseReports);
        } catch (JSONException e){
            // On a parse failure the view gets the error callback instead of a list.
            e.printStackTrace();
            // Parse errors share this callback with connection failures, so the view cannot tell
            // the two apart.
            view.onNetConnectionError();
        }
    }
}
