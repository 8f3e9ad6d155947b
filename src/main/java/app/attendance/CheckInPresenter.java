/*
 * Runs the check-in and check-out steps of a scheduled task and the remark dialog that collects
 * check-out details, and reports each outcome to a TaskActionListener. checkIn and checkOut send
 * through Retrofit when a connection is present, and queue a MyTask through OfflineCheckInSync or
 * OfflineCheckOutSync when there is none or a network failure occurs. checkOut can instead post to
 * completeTask through CompleteTaskPostTask. showRemarkDialog must run before checkOut, because it
 * binds the widgets that checkOut and the callbacks read and resets the status choice held in
 * checkOutStatus and statusSelected. The overrides at the end receive the results of the
 * background tasks this class starts with itself as listener.
 */
package app.attendance;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mirirex.R;
import com.mirirex.module.activity.meetings.MeetingAttendanceListActivity;
import com.mirirex.module.activity.productcatalog.ChangeProductBalanceActivity;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import network.ApiTask;
import network.CompleteTaskPostTask;

import sync.OfflineCheckInSync;
import sync.OfflineCheckOutSync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import app.tasks.TaskActionListener;

import utils.AppUtils;

public class CheckInPresenter implements CompleteTaskPostTask.CompleteListener, ApiTask.ResponseListener
        , OfflineCheckOutSync.ResponseListener, OfflineCheckInSync.NetworkErrorListener {
    /**
     * Used for preferences, strings, dialogs and intents; the speech button casts it to Activity,
     * so a dialog shown from a non-Activity context fails there with ClassCastException.
     */
    Context context;
    /**
     * userId and empId both hold the USER_ID preference. companyId holds COMPANY_ID and feeds only
     * the meeting request; checkIn and checkOut use their own companyId parameter instead.
     */
    String userId, companyId, empId;
    TaskActionListener view;

    /**
     * These dialog widgets stay null until showRemarkDialog binds them, and each new dialog
     * rebinds them; checkOut, setRemarkText and showSaveButtons read whichever dialog was built
     * last.
     */
    Button cancelButton, updateBalanceButton, newOrderButton, meetingAttendsButton;
    TextView statusLabel, errorText;
    EditText remarkEditText, peopleInVisitEdit;
    RadioButton closedRadio, pendingRadio;
    Button saveButton;
    ProgressBar progressBar;
    /**
     * Null until a radio is picked or checkOut defaults it. Each remark dialog resets it to
     * null and statusSelected to false.
     */
    String checkOutStatus = null;
    boolean statusSelected = false;
    /**
     * Read again from COMPANY_TYPE in each showRemarkDialog; it picks the visible widgets and
     * which checkOut branch runs when no status radio was picked.
     */
    int companyType;
    /**
     * Holds the last dialog built; it stays non-null after dismissal, so setRemarkText still
     * writes into that dialog's field.
     */
    Dialog dialog;
    /**
     * Set true only by the meeting attendance button and reset only in the constructor, so once
     * set, every later save on this presenter skips the createMeeting request.
     */
    boolean meetingStarted = false;

    ApiInterface api;
    /**
     * Speech recognition language: the default locale string (for example "en_US") until the Hindi
     * or Marathi radio sets "hi" or "mr".
     */
    String language = String.valueOf(Locale.getDefault());
    ImageView speechImage;

    public CheckInPresenter(Context context, TaskActionListener view) {
        this.context = context;
        this.view = view;
        AppUtils.getPreference(context, "COMPANY_TYPE", 1);
        userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
        empId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        // One Retrofit proxy shared by the online paths of checkIn and checkOut.
        api = ApiClient.getRetrofit().create(ApiInterface.class);
        meetingStarted = false;
    }


    /**
     * With a network connection, check-in goes through Retrofit; without one it is queued via
     * OfflineCheckInSync. An online network failure is queued the same way; any other failure is
     * dropped. tasks must be non-null.
     */
    public void checkIn(String taskId, String locationId, String companyId, final String recordId, String date, final String taskDesc,
                        final String filePath, final double latitude1, final double longitude1, final MyTask tasks) {
        // This local shadows the field but reads the same USER_ID preference; the online request
        // uses it, while the offline tasks use the field.
        final String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
        try {
            if (AppUtils.isNetworkAvailable(context)) {
                Response response = new Response();
                response.setLocationId(locationId);
                response.setCompanyId(companyId);
                response.setId(userId);
                response.setStatus("CheckIn");
                response.setLatitude(String.valueOf(latitude1));
                response.setLongitude(String.valueOf(longitude1));
                response.setImage(filePath);
                response.setTaskId(taskId);
                // Only the online request carries the party flag, party type id and village id;
                // neither queued MyTask below sets them.
                response.setPartyFlag(tasks.getParty_flag());
                response.setPartyId(tasks.getParty_type_id());
                response.setVillageId(tasks.getVillage_id());
                api.taskCheckIn(response).enqueue(new Callback<Response>() {
                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        if (t instanceof IOException) {
                            // The queued task matches the offline branch below: the same
                            // coordinates go into both the general latitude/longitude pair and the
                            // check-in pair.
                            MyTask task = new MyTask();
                            task.setLocationId(locationId);
                            task.setCompanyId(companyId);
                            task.setEmpId(CheckInPresenter.this.userId);
                            task.setDate(date);
                            task.setStatus("CheckIn");
                            task.setLatitude(String.valueOf(latitude1));
                            task.setLongitude(String.valueOf(longitude1));
                            task.setInCapturedImage(filePath);
                            task.setTaskId(taskId);
                            task.setCheckIn_lat(String.valueOf(latitude1));
                            task.setCheckIn_long(String.valueOf(longitude1));

                            new OfflineCheckInSync(context, task, CheckInPresenter.this).execute();
                        }
                    }

                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response1) {
                        // An error reply leaves body() null, so nothing is reported. Only the
                        // first betaPlanInfos entry decides the outcome.
                        if (response1.body() != null) {
                            String status = response1.body().getBetaPlanInfos().get(0).getStatus();

                            if (status.equals("CheckIn")) {
                                view.onTaskStatusChanged(context.getString(R.string.check_in_attendance_marked));
                            } else if (status.equals("CheckOut")) {
                                view.onTaskDeleted(context.getString(R.string.check_out_attendance_marked));
                            } else if (status.equals("Failed")) {
                                // A "Failed" status shows the server's message and asks the view
                                // to refresh; no offline queueing happens.
                                String message = response1.body().getBetaPlanInfos().get(0).getMessage();
                                AppUtils.showToast(context, message);
                                view.onRefreshRequested();
                            }
                            // Tested outside the if/else chain, so it runs on its own; the chain
                            // above already ruled out the other statuses.
                            if (status.equals("Completed")) {
                                view.onTaskSelected("");
                            }
                        }
                    }
                });
            } else {
                MyTask task = new MyTask();
                task.setLocationId(locationId);
                task.setCompanyId(companyId);
                task.setEmpId(this.userId);
                task.setDate(date);
                task.setStatus("CheckIn");
                task.setLatitude(String.valueOf(latitude1));
                task.setLongitude(String.valueOf(longitude1));
                task.setInCapturedImage(filePath);
                task.setTaskId(taskId);
                task.setCheckIn_lat(String.valueOf(latitude1));
                task.setCheckIn_long(String.valueOf(longitude1));
                new OfflineCheckInSync(context, task, this).execute();
            }
        } catch (Exception e) {
            // Any exception thrown while building or sending is only printed; the view gets no
            // callback.
            e.printStackTrace();
        }
    }


    /**
     * Builds a full-width, top-anchored dialog and binds its widgets into the fields. It sets
     * visibility from companyType and the task's party flag, clears any earlier status choice and
     * wires Save to call checkOut with this method's own arguments. task must be non-null, since
     * its party flag is read both here and in the Save handler.
     */
    public void showRemarkDialog(final String clientName, final String taskId, final String locationId,
                                 final String companyId, final String recordId,
                                 final String date, final String taskDesc,
                                 final String taskStatus, final String filePath, final double latitude1,
                                 final double longitude1, final MyTask task) {
        dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.remark_layout, null, false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.TOP;
        // Back presses cannot close the dialog; only the cancel button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        remarkEditText = (EditText) dialog.findViewById(R.id.mEditTextRemark);
        saveButton = (Button) dialog.findViewById(R.id.mButtonSave);
        meetingAttendsButton = (Button) dialog.findViewById(R.id.mButtonMeetingAttends);
        cancelButton = (Button) dialog.findViewById(R.id.mButtonCancel);
        statusLabel = (TextView) dialog.findViewById(R.id.lblStatus);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar2);
        errorText = (TextView) dialog.findViewById(R.id.txtError);
        closedRadio = (RadioButton) dialog.findViewById(R.id.radioClosed);
        pendingRadio = (RadioButton) dialog.findViewById(R.id.radioPending);
        updateBalanceButton = (Button) dialog.findViewById(R.id.mButtonUpdateBalance);
        newOrderButton = (Button) dialog.findViewById(R.id.mButtonNewOrder);
        speechImage = (ImageView) dialog.findViewById(R.id.imageView2);
        peopleInVisitEdit = (EditText) dialog.findViewById(R.id.mEditTextNoPeopleInVisit);

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup3);
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(R.id.mRadioEnglish);
        // English is checked on every opening; the listener is attached afterwards.
        radioButton.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Example: picking Marathi sets language to "mr", which the next speech request
                // sends as EXTRA_LANGUAGE.
                switch (i) {
                    case R.id.mRadioEnglish:
                        language = String.valueOf(Locale.getDefault());
                        break;

                    case R.id.mRadioHindi:
                        language = "hi";
                        break;

                    case R.id.mRadioMarathi:
                        language = "mr";
                        break;
                }
            }
        });

        speechImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.speech_prompt));
                try {
                    ((Activity) context).startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException a) {
                    // Devices with no speech recognizer throw ActivityNotFoundException and get a
                    // toast instead.
                    Toast.makeText(context, context.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }

            }
        });

        companyType = (int) AppUtils.getPreference(context, "COMPANY_TYPE", 1);

        // The first block sets only the new-order button and the people-in-visit field; the second
        // sets the status widgets. Example: type 3 shows new order and update balance and hides
        // the radios; type 0 shows the radios and the people-in-visit field.
        if (companyType == 0) {
            newOrderButton.setVisibility(View.GONE);
            peopleInVisitEdit.setVisibility(View.VISIBLE);
        } else {
            newOrderButton.setVisibility(View.VISIBLE);
            peopleInVisitEdit.setVisibility(View.GONE);
        }

        if (companyType == 3) {
            closedRadio.setVisibility(View.GONE);
            pendingRadio.setVisibility(View.GONE);
            statusLabel.setVisibility(View.GONE);
            newOrderButton.setVisibility(View.VISIBLE);
            updateBalanceButton.setVisibility(View.VISIBLE);
        } else if (companyType == 4 || companyType == 5) {
            closedRadio.setVisibility(View.GONE);
            pendingRadio.setVisibility(View.GONE);
            statusLabel.setVisibility(View.GONE);
            updateBalanceButton.setVisibility(View.GONE);
        } else {
            updateBalanceButton.setVisibility(View.GONE);
            statusLabel.setVisibility(View.VISIBLE);
            closedRadio.setVisibility(View.VISIBLE);
            pendingRadio.setVisibility(View.VISIBLE);
        }


        updateBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent productCategoryIntent = new Intent(context, ChangeProductBalanceActivity.class);
                Bundle b = new Bundle();
                // The balance screen receives locationId as "id" and clientName as "name".
                b.putString("id", locationId);
                b.putString("name", clientName);
                productCategoryIntent.putExtras(b);
                context.startActivity(productCategoryIntent);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The "dialog" preference is cleared to false along with the dismissal, and the
                // view is told to clear its data.
                AppUtils.setPreference(context, "dialog", false);
                CheckInPresenter.this.view.onDataCleared();
            }
        });

        // Both radios start unchecked, and checkOutStatus and statusSelected are reset so no
        // choice carries over from earlier dialogs on the same presenter.
        closedRadio.setChecked(false);
        pendingRadio.setChecked(false);
        checkOutStatus = null;
        statusSelected = false;

        closedRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The callback also fires when the radio is unchecked; the isChecked test ignores
                // that case, so checkOutStatus keeps the last status actually picked.
                if (closedRadio.isChecked()) {
                    checkOutStatus = "CheckOut";
                    statusSelected = true;
                }
            }
        });

        pendingRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (pendingRadio.isChecked()) {
                    checkOutStatus = "NotCompleted";
                    statusSelected = true;
                }
            }
        });
        errorText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The meeting request is sent only when the attendance screen was never opened
                // from this presenter and the task's party flag is "1".
                if (!meetingStarted) {
                    if (task.getParty_flag().equals("1")) {
                        try {
                            // A one-element list holding the task's party, already marked
                            // selected, so the loop emits one member. Example body:
                            // {"companyId":…, "empId":…, "village_id":…, "taskId":…,
                            // "meetingdetails":[{"memberId":party_id}]}.
                            ArrayList<VillagePartyList> villagePartyList = new ArrayList<>();
                            VillagePartyList villagePartyLists = new VillagePartyList();
                            villagePartyLists.setParty_id(task.getParty_id());
                            villagePartyLists.setSelected(true);
                            villagePartyList.add(villagePartyLists);
                            JSONObject jsonObjectRequestMain = new JSONObject();
                            // Uses the COMPANY_ID preference field, not the companyId argument
                            // that checkOut receives.
                            jsonObjectRequestMain.put("companyId", CheckInPresenter.this.companyId);
                            jsonObjectRequestMain.put("empId", empId);
                            jsonObjectRequestMain.put("village_id", task.getVillage_id());
                            jsonObjectRequestMain.put("taskId", task.getTaskId());
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < villagePartyList.size(); i++) {
                                if (villagePartyList.get(i).isSelected()) {
                                    JSONObject jsonObjectRequest = new JSONObject();
                                    jsonObjectRequest.put("memberId", villagePartyList.get(i).getParty_id());
                                    jsonArray.put(jsonObjectRequest);
                                }
                            }
                            jsonObjectRequestMain.put("meetingdetails", jsonArray);
                            String requestObject = jsonObjectRequestMain.toString();
                            // Runs in the background with this presenter as listener; checkOut
                            // starts right after without waiting, so their replies can arrive in
                            // either order.
                            new ApiTask("https://api.example:6443/eTrack_agro/webapi/meeting/createMeeting", requestObject, "POST", CheckInPresenter.this).execute();

                        } catch (JSONException e) {
                            // A JSON error here skips only the meeting request; checkOut still
                            // runs.
                            e.printStackTrace();
                        }
                    }
                }
                // checkOut runs on every Save press, whether or not a meeting request was sent.
                checkOut(clientName, taskId, locationId, companyId, recordId, date, taskDesc, taskStatus, filePath, latitude1, longitude1, task);
            }
        });

        // This runs after the companyType blocks, so it decides the new-order button's final
        // visibility. Example: type 0 with party flag "0" ends with new order visible.
        if (task.getParty_flag().equals("1")) {
            newOrderButton.setVisibility(View.GONE);
            meetingAttendsButton.setVisibility(View.VISIBLE);

            meetingAttendsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before launching, so later saves on this presenter skip createMeeting.
                    meetingStarted = true;
                    Intent meetingAttendIntent = new Intent(context, MeetingAttendanceListActivity.class);
                    Bundle b = new Bundle();
                    // The whole task goes to the attendance screen under "DATA_KEY".
                    b.putSerializable("DATA_KEY", task);
                    meetingAttendIntent.putExtras(b);
                    context.startActivity(meetingAttendIntent);

                }
            });
        } else {
            meetingAttendsButton.setVisibility(View.GONE);
            newOrderButton.setVisibility(View.VISIBLE);

            newOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starting a new order is left to the view, given the location id and client
                    // name.
                    CheckInPresenter.this.view.onTaskUpdated(locationId, clientName);
                }
            });
        }

    }

    /**
     * Reads the remark from the open dialog, so remarkEditText must already be bound by
     * showRemarkDialog. When CHECKOUT_BUTTON is "1" the check-out goes through taskCheckIn; any
     * other value takes the completeTask path, which depends on statusSelected and companyType.
     */
    public void checkOut(final String clientName, final String taskId, final String locationId, final String companyId
            , String recordId, final String date, final String taskDesc, final String taskStatus,
                         final String filePath, final double latitude1, final double longitude1, final MyTask task) {

        final String remark;

        remark = remarkEditText.getText().toString();

        // The preference must come back as a non-null String, because equals is called on it.
        String isCheckOutButton = (String) AppUtils.getPreference(context, "CHECKOUT_BUTTON", 2);

        if (isCheckOutButton.equals("1")) {
            // With no radio picked, the status defaults to "CheckOut". Example: company type 3
            // hides the radios, so it always sends "CheckOut" here.
            if (checkOutStatus == null)
                checkOutStatus = "CheckOut";
            try {

                // This path does not check connectivity first; with no connection the call fails
                // with IOException and is queued in onFailure.
                Response response = new Response();
                response.setLocationId(locationId);
                response.setCompanyId(companyId);
                response.setId(userId);
                response.setRemark(remark);
                response.setDate(AppUtils.getCurrentDate());
                response.setStatus(checkOutStatus);
                response.setLatitude(String.valueOf(latitude1));
                response.setLongitude(String.valueOf(longitude1));
                response.setImage(filePath);
                response.setTaskId(taskId);
                response.setPeople_in_visit("");
                api.taskCheckIn(response).enqueue(new Callback<Response>() {
                    @Override
                    public void onFailure(Call<Response> call, Throwable t) {
                        // The callback reads checkOutStatus from the field when the failure
                        // arrives, not the value it had at send time.
                        if (t instanceof IOException) {
                            MyTask task = new MyTask();
                            task.setLocationId(locationId);
                            task.setCompanyId(companyId);
                            // The queued task takes recordId as its employee id, while the online
                            // request sends userId as its id.
                            task.setEmpId(recordId);
                            task.setRemark(remark);
                            task.setDate(AppUtils.getCurrentDate());
                            task.setStatus(checkOutStatus);
                            task.setOut_latitude(String.valueOf(latitude1));
                            task.setOut_longitude(String.valueOf(longitude1));
                            task.setOutCapturedImage(filePath);
                            task.setTaskId(taskId);
                            task.setCheckOut_lat(String.valueOf(latitude1));
                            task.setCheckOut_long(String.valueOf(longitude1));
                            task.setPeople_in_visit("");
                            new OfflineCheckOutSync(context, task, CheckInPresenter.this).execute();
                        }
                    }

                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response1) {
                        if (response1.body() != null) {
                            String status = response1.body().getBetaPlanInfos().get(0).getStatus();
                            if (status.equals("CheckIn")) {
                                view.onTaskStatusChanged(context.getString(R.string.check_in_attendance_marked));
                            } else if (status.equals("CheckOut") || status.equals("NotCompleted")) {
                                view.onTaskDeleted(context.getString(R.string.check_out_attendance_marked));
                            }
                            if (status.equals("Completed")) {
                                view.onTaskSelected("");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (statusSelected) {

                // Save and cancel are hidden while the request runs; showSaveButtons brings them
                // back on a connection error or an unparsable reply.
                errorText.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                if (!AppUtils.isNetworkAvailable(context)) {
                    MyTask offlineTask = new MyTask();
                    offlineTask.setLocationId(locationId);
                    offlineTask.setCompanyId(companyId);
                    offlineTask.setEmpId(recordId);
                    offlineTask.setRemark(remark);
                    offlineTask.setDate(AppUtils.getCurrentDate());
                    offlineTask.setStatus(checkOutStatus);
                    offlineTask.setOut_latitude(String.valueOf(latitude1));
                    offlineTask.setOut_longitude(String.valueOf(longitude1));
                    offlineTask.setOutCapturedImage(filePath);
                    offlineTask.setTaskId(taskId);
                    offlineTask.setCheckOut_lat(String.valueOf(latitude1));
                    offlineTask.setCheckOut_long(String.valueOf(longitude1));
                    offlineTask.setPeople_in_visit("");
                    // This presenter is the listener, so a queued check-out reports back through
                    // onCheckOutMarked or onNetConnectionError.
                    new OfflineCheckOutSync(context, offlineTask, this).execute();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("companyId", companyId);
                        jsonObject.put("task_id", taskId);
                        jsonObject.put("id", userId);
                        jsonObject.put("remark", remark);
                        // The status field is sent only when a radio was picked; the branch below
                        // omits it.
                        jsonObject.put("status", checkOutStatus);
                        jsonObject.put("latitude", latitude1);
                        jsonObject.put("longitude", longitude1);
                        String jSon = jsonObject.toString();
                        new CompleteTaskPostTask("https://api.example:6443/eTrack_agro/webapi/beatPlan/completeTask", jSon, "POST", this).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (companyType == 1 || companyType == 2 || companyType == 3 ||
                    companyType == 4 || companyType == 5) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("companyId", companyId);
                    jsonObject.put("task_id", taskId);
                    jsonObject.put("id", userId);
                    jsonObject.put("remark", remark);
                    jsonObject.put("latitude", latitude1);
                    jsonObject.put("longitude", longitude1);
                    String jSon = jsonObject.toString();
                    new CompleteTaskPostTask("https://api.example:6443/eTrack_agro/webapi/beatPlan/completeTask", jSon, "POST", this).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else
                AppUtils.showToast(context, context.getString(R.string.selectd_status));
        }
    }

    /**
     * Replaces the remark text of the last dialog built; calls before any dialog exists are
     * ignored.
     */
    public void setRemarkText(String text) {
        if (dialog != null) {
            remarkEditText.setText(text);
        }
    }

    @Override
    public void onCheckOutMarked() {
        // Called when an offline check-out has been handled; the task is removed with the
        // check-out message.
        view.onTaskDeleted(context.getString(R.string.check_out_attendance_marked));
    }

    @Override
    public void onNetConnectionError() {
        // Buttons are restored first so the user can retry after the progress bar replaced them.
        showSaveButtons();
        view.onNetConnectionError();
    }

    private void showSaveButtons() {
        // A null saveButton means no dialog has been built yet, so there is nothing to restore.
        if (saveButton != null) {
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(String response) {

        // A substring test on the raw text, run before any parsing. Example: a reply containing
        // "NotCompleted" and not "failure" selects the empty task even though the loop below has
        // no case for that status. response must be non-null.
        if (response.contains("sucess") || ((!response.contains("failure") && response.contains("NotCompleted")))) {
            view.onTaskSelected("");
        }

        try {
            // Malformed text, a missing "betaPlanInfo" array or an entry without "status" throws
            // JSONException and lands in the catch.
            JSONObject jsonObject1 = new JSONObject(response);
            if (!response.equals("")) {
                JSONArray betaPlanInfoArray = jsonObject1.getJSONArray("betaPlanInfo");

                // Every entry is handled in order, so a reply with several entries can trigger
                // several view callbacks.
                for (int i = 0; i < betaPlanInfoArray.length(); i++) {
                    JSONObject betaObj = betaPlanInfoArray.getJSONObject(i);
                    String status = betaObj.getString("status");
                    if (status.equals("CheckIn")) {

                        view.onTaskStatusChanged(context.getString(R.string.check_in_attendance_marked));
                    } else if (status.equals("CheckOut")) {
                        view.onTaskDeleted(context.getString(R.string.check_out_attendance_marked));
                    }
                    if (status.equals("Completed")) {

                        // This can call onTaskSelected a second time when the substring test above
                        // has already matched.
                        view.onTaskSelected("");
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // An unparsable reply restores the save and cancel buttons so the user can retry.
            showSaveButtons();
        }
    }
}
