/*
 * Lists the company's leads, fetched through ClientListModel, and reloads them on each resume, on
 * pull-to-refresh and after each server reply. Row callbacks open the edit screen or the stage
 * history, convert the lead to an opportunity after a confirmation, or open a dialog that fills a
 * stage spinner from the server and posts the chosen stage with a description as an artifact. Both
 * posts go through ApiTask with this activity as listener, so onResponse tells them apart by the
 * reply: the bare text Success is taken as the artifact reply, and a JSON object whose Message is
 * Success as the conversion.
 */
package com.mirirex.module.activity.addclient.lead;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.addclient.opportunity.UpdateOpportunityClientActivity;
import com.mirirex.module.adapter.LeadClientListAdapter;
import com.mirirex.module.adapter.StageListAdapter;
import com.mirirex.module.adapter.datamodel.LeadStageName;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.mvp.view.LocationCallback;
import network.ApiTask;
import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * The leads tile: the company's leads (client status 1), each with its stage, history, edit and
 * conversion to an opportunity.
 */
public class LeadClientListActivity extends BaseActivity implements LocationCallback, LeadClientListAdapter.onClientClick,
        ApiTask.ResponseListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeToRefresh;
    TextView lblDataNotFound;
    private ClientListModel clientListModel;
    /**
     * Read from preferences once in onCreate and sent with each request.
     */
    private String companyId, userId;
    /**
     * Holds only the latest stage dialog, so onResponse can close it after a successful artifact
     * post.
     */
    private Dialog stageDialog;
    /**
     * Empty means no stage is chosen; it changes only when a spinner reports a selection, and
     * opening a new dialog does not reset it.
     */
    private String selectedStageId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_client_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Leads".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeToRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setOnRefreshListener(this);
        lblDataNotFound = (TextView) findViewById(R.id.lblDataNotFound);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        // The model reports back through this activity's LocationCallback, which delivers
        // clientList.
        clientListModel = new ClientListModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the reload
        // on returning from the edit or history screen.
        clientListModel.getClientList(userId, companyId, "", "1", "", "");
    }

    @Override
    public void onRefresh() {
        // The refresh spinner stops at once rather than when the list arrives.
        swipeToRefresh.setRefreshing(false);
        clientListModel.getClientList(userId, companyId, "", "1", "", "");
    }

    @Override
    public void clientList(ArrayList<Location> locations) {
        // The whole adapter is rebuilt for each list.
        lblDataNotFound.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new LeadClientListAdapter(this, locations, this));
    }

    @Override
    public void onClickClientEdit(Object object) {
        Intent i = new Intent(this, UpdateOpportunityClientActivity.class);
        Bundle b = new Bundle();
        // The edit and history screens both receive the lead as a Location under "DATA_KEY".
        b.putSerializable("DATA_KEY", (Location) object);
        i.putExtras(b);
        startActivity(i);
    }

    @Override
    public void onLeadHistory(Object object) {
        Intent intent = new Intent(this, StageHistoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA_KEY", (Location) object);
        // The history screen also gets its title as a plain string.
        bundle.putString("title", "Lead History");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks, then sends the lead to the conversion call, which makes it an opportunity.
     */
    @Override
    public void onConvertToOpportunity(Object object) {
        // Declared final so the dialog's click listener can read it.
        final Location location = (Location) object;
        new AlertDialog.Builder(this).setTitle("Alert!").setMessage("Do you want to convert to opportunity?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("companyId", companyId);
                            jsonObject.put("id", location.getId());
                            // json_data is sent empty; only the company id and lead id identify
                            // the conversion.
                            jsonObject.put("json_data", "");
                            // Nothing is sent unless the user taps Yes; No only closes the dialog.
                            new ApiTask("https://api.example:6443/eTrack_agro/webapi/opportunityconversion/saveopportunityconversion",
                                    jsonObject.toString(), "POST", LeadClientListActivity.this).execute();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
    }

    /**
     * The stage dialog: pick the lead's next stage, describe it and submit it as an artifact.
     */
    @Override
    public void onStage(Object object) {
        final Location location = (Location) object;
        stageDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.stage_dialog, null, false);
        stageDialog.setContentView(dialogView);
        // The layout is set after setContentView so the dialog spans the full width instead of
        // wrapping its content.
        stageDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final Spinner stageSpinner = (Spinner) stageDialog.findViewById(R.id.mSpinnerExpenseType);
        final EditText mEditTextDescription = (EditText) stageDialog.findViewById(R.id.mEdiTextTeamName);
        Button btnSave = (Button) stageDialog.findViewById(R.id.btnSave);
        Button btnCancel = (Button) stageDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stageDialog.dismiss();
            }
        });
        // The dialog's save button is relabelled for this use.
        btnSave.setText("Submit");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder at position 0 maps to an empty id, so a save with no real stage
                // picked is refused.
                if (selectedStageId.isEmpty()) {
                    AppUtils.showMessage(LeadClientListActivity.this, "Please select stage");
                    return;
                }
                try {
                    JSONObject params = new JSONObject();
                    params.put("client_id", location.getId());
                    params.put("employee_id", userId);
                    params.put("company_id", companyId);
                    params.put("stage_id", selectedStageId);
                    // No images go with this artifact: the image array is sent empty.
                    params.put("artifact_image_details", new JSONArray());
                    params.put("description", mEditTextDescription.getText().toString());
                    // The dialog stays open until onResponse sees Success.
                    new ApiTask("https://api.example:6443/eTrack_agro/webapi/artifact/createArtifact", params.toString(), "POST",
                            LeadClientListActivity.this).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        Response response = new Response();
        response.setCompanyid(companyId);
        response.setLevel("1");
        // Stages are requested with the company id and level "1"; the dialog shows at once and the
        // spinner stays empty until the reply arrives.
        ApiClient.getRetrofit().create(ApiInterface.class).getLeadStage(response).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<LeadStageName> data = response.body() == null ? null : response.body().getLeadStageNames();
                // A failure or a missing list still gives the spinner its placeholder entry.
                showLeadStages(stageSpinner, data == null ? new ArrayList<LeadStageName>() : data);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                showLeadStages(stageSpinner, new ArrayList<LeadStageName>());
            }
        });
        stageDialog.show();
    }

    private void showLeadStages(Spinner stageSpinner, final ArrayList<LeadStageName> leadStageNames) {
        // Adds the placeholder at index 0, shifting the real stages by one: with stages A and B,
        // position 1 selects A and position 2 selects B. The passed list itself is changed.
        leadStageNames.add(0, new LeadStageName("0", "Select stage"));
        stageSpinner.setAdapter(new StageListAdapter(this, leadStageNames));
        stageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder clears the id, so saving is refused until a real stage
                // is picked.
                selectedStageId = i == 0 ? "" : leadStageNames.get(i).getStage_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onResponse(String result) {
        // A result exactly equal to Success is taken as the artifact reply; anything else is
        // parsed as JSON for the conversion reply.
        if (result.equals("Success")) {
            if (stageDialog != null)
                stageDialog.dismiss();
            AppUtils.showMessage(this, "Artifact updated successfully.");
        } else {
            try {
                JSONObject jsonResult = new JSONObject(result);
                // optString gives an empty string when Message is missing, which falls through to
                // try again; text that isn't JSON reaches the catch with the same message.
                if ("Success".equals(jsonResult.optString("Message"))) {
                    AppUtils.showMessage(this, "Lead converted to opportunity successfully.");
                } else {
                    AppUtils.showMessage(this, getString(R.string.try_again));
                }
            } catch (JSONException e) {
                AppUtils.showMessage(this, getString(R.string.try_again));
            }
        }
        // Reloads after each reply, success or not, so the list shows whatever the server now
        // holds.
        clientListModel.getClientList(userId, companyId, "", "1", "", "");
    }

    @Override
    public void onNetConnectionError() {
        // Only a message is shown: the list is not reloaded and any stage dialog stays open.
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
