/*
 * Both kinds of post, a new job type and a task, report back to the single onResponse. The
 * jobTypePending flag decides which confirmation the view gets: it is set just before a job type
 * post and cleared by the next reply or network error. The job type dialog is kept in a field so
 * that a successful reply can close it.
 */
package com.mirirex.mvp.model;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mirirex.module.adapter.datamodel.JobType;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import network.ApiTask;

import app.mvp.view.JobCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The task assignment model: the job types and the employee's clients through Retrofit, the date
 * and time pickers of the task form, a new job type and the task itself posted with ApiTask. The
 * picked date reaches the view through showNotice, the start time through showError and the end
 * time through showWarning.
 */
public class DailyAssignTaskModel implements ApiTask.ResponseListener {

    private Context context;
    private JobCallback view;
    private ApiInterface apiInterface;
    private String companyId;
    /**
     * The last dialog opened by createJobType; each call replaces it, and onResponse dismisses it
     * once a job type is saved.
     */
    private Dialog dialog;
    /**
     * True only between a job type post and the next onResponse or onNetConnectionError.
     */
    private boolean jobTypePending;

    public DailyAssignTaskModel(Context context, JobCallback view) {
        this.context = context;
        this.view = view;
        // Read once here and used only by getJobTypeList; getLocation, createJobType and
        // assignTask take the company id as an argument instead.
        this.companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void getJobTypeList() {
        apiInterface.getJobType(companyId).enqueue(new Callback<ArrayList<JobType>>() {
            @Override
            public void onResponse(Call<ArrayList<JobType>> call, Response<ArrayList<JobType>> response) {
                // A null body becomes an empty list, so on any response setJobTypes gets a list; a
                // failed call goes to onNetConnectionError instead.
                view.setJobTypes(response.body() != null ? response.body() : new ArrayList<JobType>());
            }

            @Override
            public void onFailure(Call<ArrayList<JobType>> call, Throwable t) {
                view.onNetConnectionError();
            }
        });
    }

    public void getTaskTypeList() {
        // Sends the same request, with the same callbacks, as getJobTypeList.
        getJobTypeList();
    }

    public void getLocation(String userId, String companyId, String search) {
        // Passes companyId first and userId second, the reverse of this method's parameter order.
        apiInterface.getStoreListByEmployee(companyId, userId).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // When the body or its list is null the view gets nothing, unlike getJobTypeList,
                // which sends an empty list.
                if (response.body() != null && response.body().getLocationByEmployeeList() != null) {
                    view.setLocations(response.body().getLocationByEmployeeList());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                view.onNetConnectionError();
            }
        });
    }

    public void onDateEditTextTouch(EditText editText) {
        Calendar c = Calendar.getInstance();
        // Opens on today's date. Months run from 0 to 11, hence month + 1, and %04d and %02d pad
        // with zeros, so month 0 and day 7 give -01-07 after the year. Locale.US keeps the digits
        // ASCII whatever the device locale is.
        new DatePickerDialog(context, (picker, year, month, day) ->
                view.showNotice(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onStartTimeEdiTextTouch(EditText editText) {
        Calendar c = Calendar.getInstance();
        // Opens at the current time in 24-hour mode, set by the true argument; hour 9 and minute 5
        // are sent as 09:05.
        new TimePickerDialog(context, (picker, hour, minute) ->
                view.showError(String.format(Locale.US, "%02d:%02d", hour, minute)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    public void onEndTimeEditTextTouch(EditText editText) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(context, (picker, hour, minute) ->
                view.showWarning(String.format(Locale.US, "%02d:%02d", hour, minute)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    /**
     * Asks for a job type's name and posts it; the view's showPrompt then reloads the list.
     */
    public void createJobType(final String companyId) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(context);
        name.setHint("Job type");
        android.widget.Button save = new android.widget.Button(context);
        save.setText("Save");
        layout.addView(name);
        layout.addView(save);
        dialog.setContentView(layout);
        // Stretches the dialog to the full screen width, with a height that wraps the field and
        // button, and pins it to the top of the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.TOP;
        dialog.show();
        save.setOnClickListener(v -> {
            // A blank or whitespace-only name shows an error on the field, posts nothing and
            // leaves the dialog open.
            if (name.getText().toString().trim().isEmpty()) {
                name.setError("Enter job type");
                return;
            }
            try {
                JSONObject object = new JSONObject();
                object.put("companyId", companyId);
                object.put("name", name.getText().toString().trim());
                jobTypePending = true;
                // execute starts the request, and the reply comes back through this model's
                // onResponse or onNetConnectionError.
                new ApiTask("https://api.example:6443/eTrack_agro/webapi/postcompany/createJob", object.toString(), "POST", this).execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts a task for an employee (assignedTo) at a client's place; partyFlag, partyTypeId, partyId
     * (the villager) and villageId are blank for a client task.
     */
    public void assignTask(String taskType, String assignedTo, String companyId, String assignedBy, String teamMemberName,
                           String clientName, String clientType, String jobTypeId, String address, String locationId,
                           String date, String startTime, String endTime, String description, String branchId,
                           String partyFlag, String partyTypeId, String partyId, String villageId) {
        try {
            // org.json drops a key whose value is null, so null arguments are left out of the
            // body, while blank strings are sent as they are.
            JSONObject object = new JSONObject();
            object.put("taskType", taskType);
            object.put("empId", assignedTo);
            object.put("companyId", companyId);
            object.put("assignedBy", assignedBy);
            object.put("empName", teamMemberName);
            object.put("name", clientName);
            object.put("clientType", clientType);
            object.put("jobTypeId", jobTypeId);
            object.put("address", address);
            object.put("locationId", locationId);
            object.put("date", date);
            object.put("scheduleInTime", startTime);
            object.put("scheduleOut", endTime);
            object.put("jobDesc", description);
            object.put("branchId", branchId);
            object.put("party_flag", partyFlag);
            object.put("party_type_id", partyTypeId);
            object.put("party_id", partyId);
            object.put("village_id", villageId);
            // Leaves jobTypePending as it is, so the reply is handled as a task unless a job type
            // post is still waiting.
            new ApiTask("https://api.example:6443/eTrack_agro/webapi/beatPlan", object.toString(), "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "success" in the reply: a job type is confirmed with showPrompt (its dialog closed), a task
     * with showSuccess; anything else is shown as a toast.
     */
    @Override
    public void onResponse(String response) {
        try {
            // The flag is read and cleared before parsing, so even an unparseable reply leaves it
            // false for the next post.
            boolean forJobType = jobTypePending;
            jobTypePending = false;
            // optString gives "" when the message key is missing, and that case falls through to a
            // toast with empty text.
            String message = new JSONObject(response).optString("message");
            if (message.equals("success") && forJobType) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                view.showPrompt("Job type added");
            } else if (message.equals("success")) {
                view.showSuccess("Task assigned");
            } else {
                // Any other message, a failed job type post included, is shown as it stands, and
                // the job type dialog stays open.
                view.showToast(message);
            }
        } catch (JSONException e) {
            // A reply that is not a JSON object ends here.
            view.showToast("Please try again.");
        }
    }

    @Override
    public void onNetConnectionError() {
        // Cleared so that the next reply is not taken for a job type.
        jobTypePending = false;
        view.onNetConnectionError();
    }
}
