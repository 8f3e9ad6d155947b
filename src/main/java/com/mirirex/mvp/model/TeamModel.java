/*
 * Creates teams through a modal dialog and lists a manager's teams. createNewTeam shows the
 * dialog, and its Save button posts the team name with company and manager ids from preferences
 * through ApiTask. That reply comes back to onResponse, and connection errors to
 * onNetConnectionError. Both touch the dialog stored in a field, so createNewTeam must have run
 * first. showTeamList is independent and uses Retrofit, always giving the view a list.
 */
package com.mirirex.mvp.model;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;
import network.NetworkCallbacks;

import app.mvp.view.TeamCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class TeamModel implements ApiTask.ResponseListener, NetworkCallbacks.ConnectionErrorCallback {

    private ApiInterface apiInterface;
    private Context context;
    private TeamCallback teamView;
    /**
     * Shared between createNewTeam, onResponse and showSaveButtons; null until createNewTeam runs.
     */
    private Dialog dialog;

    public TeamModel(Context context, TeamCallback teamView) {
        try {
            this.context = context;
            this.teamView = teamView;
            apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());

        }
    }

    /**
     * The dialog is kept in a field because onResponse closes it on success. Calling this again
     * replaces the field, so only the latest dialog is closed.
     */
    public void createNewTeam() {
        try {
            dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.create_team_dialog, null, false);
            dialog.setContentView(view);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
            // The dialog cannot be dismissed by back or an outside touch; only Cancel or a
            // successful save closes it.
            dialog.setCancelable(false);
            dialog.show();
            EditText mEdiTextTeamName = dialog.findViewById(R.id.mEdiTextTeamName);
            ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
            LinearLayout mButtonLayout = dialog.findViewById(R.id.mButtonLayout);
            Button btnSave = dialog.findViewById(R.id.btnSave);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(view1 -> dialog.dismiss());
            // Save runs its checks in order: first network availability, then a non-empty name,
            // and only then the post.
            btnSave.setOnClickListener(view1 -> {
                if (AppUtils.isNetworkAvailable(context)) {
                    String mEdiTextStr = mEdiTextTeamName.getText().toString();
                    // isEmpty does not trim, so a name of only spaces passes and is posted.
                    if (!mEdiTextStr.isEmpty()) {

                        // The buttons stay hidden until onResponse or onNetConnectionError calls
                        // showSaveButtons.
                        progressBar.setVisibility(View.VISIBLE);
                        mButtonLayout.setVisibility(View.GONE);
                        String company = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
                        String userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("teamname", mEdiTextStr);
                            jsonObject.put("companyid", company);
                            jsonObject.put("managerid", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String data = jsonObject.toString();


                        String registerUrl = "https://server.example:6443/app/webapi/postteam/createTeam";
                        // Inside the lambda, this is still the TeamModel, so the reply goes to
                        // this class's onResponse and onNetConnectionError.
                        new ApiTask(registerUrl, data, "POST", this).execute();
                    } else {
                        AppUtils.showToast(context, context.getString(R.string.invalid_team_name));
                    }

                } else AppUtils.showToast(context, context.getResources().getString(R.string.no_internet_connection));
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    @Override
    public void onNetConnectionError() {
        // The buttons are restored before the view is told, so the user can retry in the
        // still-open dialog.
        showSaveButtons();
        teamView.onNetConnectionError();
    }

    /**
     * Looks up views on whatever dialog the field holds. If createNewTeam has not run, dialog is
     * null and this throws.
     */
    private void showSaveButtons() {
        dialog.findViewById(R.id.progressBar).setVisibility(View.GONE);
        dialog.findViewById(R.id.mButtonLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Only a "Message" of exactly "Success" closes the dialog and reports success. Any other
     * reply, or an unparsable one, brings the Save and Cancel buttons back.
     */
    @Override
    public void onResponse(String response) {
        try {
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("Message")) {
                    String status = json.getString("Message");
                    // On success it returns early, so the buttons are not restored on a dialog
                    // that is already dismissed.
                    if (status.equals("Success")) {
                        dialog.dismiss();
                        teamView.showMessage(context.getString(R.string.team_created_success));
                        return;
                    }
                }

            } catch (JSONException err) {
                // A reply that is not JSON falls through to showSaveButtons.
                err.printStackTrace();
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        // Reached for any reply other than "Success", including one without "Message".
        showSaveButtons();
    }

    /**
     * Asynchronous: the team list for this manager and company reaches the view through setTeams.
     */
    public void showTeamList(String userId, String companyId) {
        try {
            final Response request = new Response();
            request.setManagerid(userId);
            request.setCompanyid(companyId);
            apiInterface.getTeamList(request).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    ArrayList<Team> teamArrayList;
                    if (response.body() != null) {
                        teamArrayList = response.body().getTeamArrayList();
                        // A body without a team list is treated like a missing body, so setTeams
                        // never gets null here.
                        if (teamArrayList == null) teamArrayList = new ArrayList<>();
                    } else teamArrayList = new ArrayList<>();
                    teamView.setTeams(teamArrayList);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    ArrayList<Team> teamArrayList = new ArrayList<>();
                    teamView.setTeams(teamArrayList);
                }


            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
            // Even a failure while building the request gives the view an empty list, so every
            // path through this method calls setTeams.
            ArrayList<Team> teamArrayList = new ArrayList<>();
            teamView.setTeams(teamArrayList);

        }
    }
}
