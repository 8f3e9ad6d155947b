/*
 * Loads, creates and updates expense records and reports every outcome to an ExpenseCallback.
 * getExpenseByStatus uses a Retrofit ApiInterface and hands the parsed list straight to the view.
 * getExpensesList, postExpenses and updateExpense post JSON through ApiTask with this object as
 * listener, so all three replies arrive at the one onResponse. onResponse tells replies apart by
 * their keys: an "expense" array becomes Expense objects, and a "msg" field picks the success or
 * not-created message. pickDate shows a date dialog and returns the chosen day as text through
 * showMessage.
 */
package com.mirirex.mvp.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import app.mvp.view.ExpenseCallback;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

import network.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ExpensesModel implements ApiTask.ResponseListener {
    private ApiInterface apiInterface;
    Context context;
    ExpenseCallback expensesView;
    /**
     * pickDate sets these three to today, and they seed the dialog; mMonth is zero-based, as
     * Calendar returns it.
     */
    public int mYear;
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMinute;
    public boolean is12HourView;

    /**
     * The context resolves string resources, reads preferences and hosts the dialog, and
     * expesesView receives every result, so both must stay valid while requests are in flight.
     */
    public ExpensesModel(Context cont, ExpenseCallback expesesView) {
        context = cont;
        expensesView = expesesView;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    }

    /**
     * Sends companyId, the status code as text and empId in one Response body; enqueue returns at
     * once. A failed call delivers an empty list, but a reply with no body or no list never calls
     * setExpenses, so the view keeps what it had.
     */
    public void getExpenseByStatus(String empId, String companyId, int empApprovStatus) {
        Response response = new Response();
        response.setCompany_id(companyId);
        response.setApproved(String.valueOf(empApprovStatus));
        response.setEmployee_id(empId);

        apiInterface.getExpenseListByStatus(response).enqueue(new Callback<Response>() {

            @Override
            public void onResponse(Call<Response> myCall, retrofit2.Response<Response> myResponse) {

                if (myResponse.body() != null && myResponse.body().getExpenseArrayList() != null) {
                    ArrayList<Expense> expenseArrayList = myResponse.body().getExpenseArrayList();
                    expensesView.setExpenses(expenseArrayList);
                }
            }

            @Override
            public void onFailure(Call<Response> myCall, Throwable t) {
                ArrayList<Expense> expenseArrayList = new ArrayList<>();
                expensesView.setExpenses(expenseArrayList);
            }
        });
    }

    @Override
    public void onResponse(String result) {
        // An empty or literal "error" result shows only the not-created message, and no parsing is
        // tried.
        if (result.equals("error") || result.equals("")) {
            expensesView.showInfo(context.getString(R.string.expesense_not_create));
        } else {
            ArrayList<Expense> expenseArrayList = new ArrayList<>();
            JSONObject json = null;
            JSONArray jsonArray = null;
            try {
                json = new JSONObject(result);
                // Replies without an "expense" key, such as those from postExpenses or
                // updateExpense, skip list building and are handled by the "msg" check below.
                if (json.has("expense")) {
                    jsonArray = json.getJSONArray("expense");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject e = jsonArray.getJSONObject(i);
                        // getString throws when any of these eight keys is absent; the catch then
                        // drops the whole list and shows the not-created message.
                        String expense_amount = e.getString("expense_amount");
                        String requested_by = e.getString("requested_by");
                        String approved = e.getString("approved");
                        String date_expense = e.getString("date_expense");
                        String employee_id = e.getString("employee_id");
                        String expense_id = e.getString("expense_id");
                        String approved_date = e.getString("approved_date");
                        String category = e.getString("category");
                        String approvedBy = "";
                        String comment = "";
                        String createdBy = "";
                        String description = "";
                        String attachment="";

                        // Optional fields stay as empty strings when their key is missing.
                        if (e.has("approvedBy")) {
                            approvedBy = e.getString("approvedBy");
                        }
                        if (e.has("comment")) {
                            comment = e.getString("comment");
                        }
                        if (e.has("createdBy")) {
                            createdBy = e.getString("createdBy");
                        }
                        if (e.has("description")) {
                            description = e.getString("description");
                        }
                        if (e.has("attachment")){
                            attachment= e.getString("attachment");
                        }
                        // map the approval code to a status label
                        if (approved.equals("1")) {
                            approved = "Approved";
                        } else if (approved.equals("0")) {
                            approved = "Pending";
                        } else if (approved.equals("2")) {
                            approved = "Rejected";
                        }
                        // Status gets the label, and approved is read again from e so it keeps the
                        // raw code. For example, an entry with "2" stores status "Rejected" and
                        // approved "2", while an unknown code such as "3" passes through unchanged
                        // as its own label.
                        Expense expense = new Expense();
                        expense.setActionBy(approvedBy);
                        expense.setExpense_amount(expense_amount);
                        expense.setCreatedBy(createdBy);
                        expense.setRequested_by(requested_by);
                        expense.setComment(comment);
                        expense.setDate_expense(date_expense);
                        expense.setApproved_date(approved_date);
                        expense.setEmployee_id(employee_id);
                        expense.setStatus(approved);
                        expense.setApproved(e.getString("approved"));
                        expense.setExpense_id(expense_id);
                        expense.setAttachment(attachment);
                        expense.setCategory(category);
                        expense.setDescription(description);
                        expenseArrayList.add(expense);
                    }
                    // This call is made even for an empty array, so the view's list is cleared.
                    expensesView.setExpenses(expenseArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                expensesView.showInfo(context.getString(R.string.expesense_not_create));
            }

            // The same result is parsed again for a "msg" field, which is the reply shape for
            // create and update; a reply with neither key shows nothing.
            JSONObject obj = null;
            try {
                obj = new JSONObject(result);
                if (obj.has("msg")) {
                    if (obj.getString("msg").equals("success")) {
                        // A "success" msg produces the created text through showError, then
                        // showWarning with an empty string; any other msg value shows the
                        // not-created message.
                        expensesView.showError(context.getString(R.string.expeses_created_successfully));

                        expensesView.showWarning("");
                    } else {
                        expensesView.showInfo(context.getString(R.string.expesense_not_create));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                expensesView.showInfo(context.getString(R.string.expesense_not_create));
            }
        }
    }

    @Override
    public void onNetConnectionError() {
        expensesView.onNetConnectionError();

    }

    /**
     * The reply reaches onResponse and, when it holds an "expense" array, replaces the view's
     * list.
     */
    public void getExpensesList(String company, String empId, String createdDate) {
        JSONObject json = new JSONObject();

        try {
            json.put("empId", empId);
            json.put("company", company);
            json.put("createdDate", createdDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = json.toString();
        ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/expense/getExpenseList", data, "POST", this);
        apiTask.execute();
    }

    /**
     * Month values are zero-based, so one is added: day 5 with monthOfYear 2 gives "5-3-" followed
     * by the year, with no zero padding.
     */
    public void pickDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String datestr = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        expensesView.showMessage(datestr);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    /**
     * The employee and company ids come from stored preferences, not from the arguments. approved
     * is sent as the number 0, which onResponse shows as Pending, and the photo key is added only
     * for a non-empty base64. A null base64 throws inside the try and is caught, so no request is
     * sent.
     */
    public void postExpenses(String category, String expameseDesc, String expameseAmount, String expenseDate, String base64) {
        JSONObject json = new JSONObject();
        String fname = (String) AppUtils.getPreference(context, "F_NAME", 2);
        String lname = (String) AppUtils.getPreference(context, "L_NAME", 2);
        String empId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        String company = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);

        try {
            json.put("expense_amount", expameseAmount);
            json.put("category", category);
            json.put("date_expense", expenseDate);
            json.put("approved", 0);
            json.put("approved_by", "");
            json.put("employee_id", empId);
            json.put("company_id", company);
            if (!base64.equals("")) {
                json.put("expense_photo", base64);
            }
            json.put("description", expameseDesc);

            String data = json.toString();
            ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/expense", data, "POST", this);
            apiTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * approved_by_id comes from the stored USER_ID preference, approveExpens carries the numeric
     * code that onResponse maps to a label, and date_expense is taken from
     * AppUtils.getCurrentDate() at call time. A "success" msg in the reply shows the success
     * message.
     */
    public void updateExpense(String expenseId, String company, String empId, String currentDate, String comment, int approveExpens) {

        String currentId = (String) AppUtils.getPreference(context, "USER_ID", 2);

        JSONObject json = new JSONObject();
        try {
            json.put("expense_id", expenseId);
            json.put("company_id", company);
            json.put("employee_id", empId);
            json.put("approved_by_id", currentId);
            json.put("comment", comment);
            json.put("approved", approveExpens);
            String createdDate = AppUtils.getCurrentDate();
            json.put("date_expense", createdDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = json.toString();
        ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/expense/updateExpense", data, "POST", this);
        apiTask.execute();
    }
}
