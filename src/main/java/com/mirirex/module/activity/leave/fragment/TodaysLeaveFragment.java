/*
 * Fetches leave requests with Retrofit on every resume and every pull-to-refresh. Whether the
 * hosting activity's intent has extras picks both the request fields and the adapter. Adapter
 * callbacks open a notes dialog, and its Submit posts JSON through ApiTask. The reply comes back
 * to onResponse, which closes the dialog and reloads on success. Company and user ids are read in
 * onViewCreated and must be set before the first load that onResume starts.
 */
package com.mirirex.module.activity.leave.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.mirirex.R;
import com.mirirex.module.activity.leave.CreateLeaveActivity;
import com.mirirex.module.adapter.datamodel.LeaveList;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * New leave requests (status "0"), to approve, reject or cancel. With intent extras (memberId,
 * fromDate, toDate) it is the member's leave history instead: every status in that range, shown
 * by LeaveListAdapter_1.
 */
public class TodaysLeaveFragment extends Fragment implements ApiTask.ResponseListener,
        LeaveListAdapter.LeaveActionListener, LeaveListAdapter_1.LeaveActionListener,
        SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeToRefresh;
    AVLoadingIndicatorView aviLoader;
    ApiInterface apiInterface;
    String companyId;
    String userId;
    /**
     * The notes dialog opened most recently; onResponse dismisses this one after a successful
     * submit.
     */
    Dialog descriptionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todays_leave, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        aviLoader = (AVLoadingIndicatorView) view.findViewById(R.id.aviLoader);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read each time the view is created; loadLeaveList sends these as the company and
        // employee ids.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        setHasOptionsMenu(true);
        // Pull-to-refresh goes to onRefresh below.
        swipeToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a request created in CreateLeaveActivity is
        // listed once the user comes back.
        loadLeaveList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);
        // The history view (extras) offers no new request.
        menu.findItem(R.id.action_add_new_client).setVisible(getActivity().getIntent().getExtras() == null);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_new_client) {
            startActivity(new Intent(getContext(), CreateLeaveActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadLeaveList() {
        // Hidden again in both Retrofit callbacks, so a finished request always removes the
        // loader.
        aviLoader.show();
        final Response requestModel = new Response();
        requestModel.setCompany_id(companyId);
        requestModel.setEmp_id(userId);
        // Read once and captured for the callbacks, so the same extras pick both the request and
        // the adapter.
        final Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            requestModel.setFrom_date(bundle.getString("fromDate"));
            requestModel.setTo_date(bundle.getString("toDate"));
            requestModel.setMemberId(bundle.getString("memberId"));
            // An empty status with the extras' member id requests history; otherwise the request
            // has status "0" and an empty member id.
            requestModel.setStatus("");
        } else {
            requestModel.setMemberId("");
            requestModel.setStatus("0");
        }
        apiInterface.getLeaveRequestList(requestModel).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> res) {
                ArrayList<LeaveList> leaveLists = new ArrayList<>();
                // A null body or null list keeps the empty list, so the adapter never receives
                // null.
                if (res.body() != null && res.body().getLeaveLists() != null) {
                    leaveLists = res.body().getLeaveLists();
                }
                aviLoader.hide();
                showLeaveList(leaveLists, bundle != null);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                aviLoader.hide();
                // A network failure shows an empty list without any message.
                showLeaveList(new ArrayList<LeaveList>(), bundle != null);
            }
        });
    }

    private void showLeaveList(ArrayList<LeaveList> leaveLists, boolean history) {
        // A new layout manager and adapter are set on every load, so the old rows are replaced,
        // not merged.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (history) {
            recyclerView.setAdapter(new LeaveListAdapter_1(getContext(), leaveLists, this));
        } else {
            // The "0" matches the status requested outside the history mode.
            recyclerView.setAdapter(new LeaveListAdapter("0", getContext(), leaveLists, this));
        }
    }

    /**
     * Asks for notes, then sends approve (flag "1"), reject (flag "2") or cancel (action 2).
     */
    private void showDescriptionDialog(final LeaveList leaveList, final int action) {
        // A new dialog on every action; this field is overwritten, so only the latest dialog can
        // be dismissed by onResponse.
        descriptionDialog = new Dialog(getContext());
        descriptionDialog.setContentView(R.layout.leave_description_dialog);
        descriptionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        descriptionDialog.show();
        final EditText description = (EditText) descriptionDialog.findViewById(R.id.mEdiTextDescription);
        ((ProgressBar) descriptionDialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
        descriptionDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descriptionDialog.dismiss();
            }
        });
        Button submit = (Button) descriptionDialog.findViewById(R.id.btnSave);
        submit.setText("Submit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String notes = description.getText().toString().trim();
                // Notes that are empty or only whitespace (trimmed to "") show a prompt and send
                // nothing.
                if (notes.equals("")) {
                    AppUtils.showMessage(getContext(), "Enter description.");
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    String url;
                    // The cancel body uses capitalised keys and the approve/reject body lower-case
                    // ones, each matching its own endpoint. For example, onReject passes 1, which
                    // takes the else branch and gives approval_flag "2".
                    if (action == 2) {
                        json.put("Leave_request_id", leaveList.getLeave_request_id());
                        json.put("Company_id", companyId);
                        json.put("Emp_id", userId);
                        json.put("Notes", notes);
                        url = "https://leave-api.example:6443/eTrack_agro/webapi/leave/cancelLeaveRequest";
                    } else {
                        json.put("leave_request_id", leaveList.getLeave_request_id());
                        json.put("company_id", companyId);
                        json.put("emp_id", userId);
                        json.put("approval_flag", action == 0 ? "1" : "2");
                        json.put("notes", notes);
                        url = "https://leave-api.example:6443/eTrack_agro/webapi/leave/approveRejectLeaveRequestCancellation";
                    }
                    // This fragment is the listener, so the reply arrives at onResponse or
                    // onNetConnectionError.
                    new ApiTask(url, json.toString(), "POST", TodaysLeaveFragment.this).execute();
                } catch (JSONException e) {
                    // A JSON error is only logged; nothing is sent and the dialog stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onApprove(Object leaveList) {
        // The adapters hand back Object; the cast expects the row's LeaveList.
        showDescriptionDialog((LeaveList) leaveList, 0);
    }

    @Override
    public void onReject(Object leaveList) {
        showDescriptionDialog((LeaveList) leaveList, 1);
    }

    @Override
    public void onCancel(Object leaveList) {
        showDescriptionDialog((LeaveList) leaveList, 2);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onResponse(String result) {
        // Only the exact reply "Failed" counts as failure and leaves the dialog open for another
        // try. Any other reply is shown as the message, closes the dialog and reloads the list.
        if (result.equals("Failed")) {
            AppUtils.showMessage(getContext(), getString(R.string.try_again));
        } else {
            AppUtils.showMessage(getContext(), result);
            descriptionDialog.dismiss();
            loadLeaveList();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; aviLoader shows progress for the reload instead.
        swipeToRefresh.setRefreshing(false);
        loadLeaveList();
    }
}
