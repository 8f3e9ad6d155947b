/*
 * Reads the MyTask from the intent and asks VillagePresenter for the village's parties.
 * showVillageParties keeps that list in the field that saveMeeting later walks. Only the party
 * list is ever requested, so the other VillageSelectListener callbacks except showError do
 * nothing. Save builds the JSON body and posts it with ApiTask. onResponse closes the screen only
 * when the reply mentions success.
 */
package com.mirirex.module.activity.meetings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.mirirex.R;
import com.mirirex.module.activity.village.VillagePresenter;
import com.mirirex.module.activity.village.VillageSelectListener;
import com.mirirex.module.adapter.AddPartyMembersAdapter;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

/**
 * The party task's meeting: the village's parties of the task's party type, each checked one marked
 * present (AddPartyMembersAdapter keeps it on the party), Save posts them as the meeting's attendees
 * (meeting/createMeeting).
 */
public class MeetingAttendanceListActivity extends BaseActivity implements VillageSelectListener,
        AddPartyMembersAdapter.onMemberChecked, ApiTask.ResponseListener {

    private RecyclerView recyclerView;
    private Button mButtonSave;
    private MyTask task;
    /**
     * Starts empty, so pressing Save before the parties arrive posts an empty member array.
     */
    private ArrayList<VillagePartyList> parties = new ArrayList<>();
    private String companyId, empId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_attendance_list);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mButtonSave = (Button) findViewById(R.id.mButtonSave);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The intent must carry the task; its village and party type choose which parties are
        // listed.
        task = (MyTask) getIntent().getExtras().getSerializable("DATA_KEY");
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        empId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        // The answer arrives at showVillageParties, or at showError.
        new VillagePresenter(this).loadVillagePartyList(companyId, empId, task.getVillage_id(), task.getParty_type_id());
        mButtonSave.setOnClickListener(v -> saveMeeting());
    }

    private void saveMeeting() {
        try {
            JSONObject request = new JSONObject();
            request.put("companyId", companyId);
            request.put("empId", empId);
            request.put("village_id", task.getVillage_id());
            request.put("taskId", task.getTaskId());
            JSONArray members = new JSONArray();
            // Only selected parties are sent; with none selected the request still goes out with
            // an empty "meetingdetails" array.
            for (VillagePartyList party : parties) {
                if (party.isSelected()) {
                    // Each attendee entry holds only the party id, under "memberId".
                    members.put(new JSONObject().put("memberId", party.getParty_id()));
                }
            }
            request.put("meetingdetails", members);
            new ApiTask("https://api.example:6443/eTrack_agro/webapi/meeting/createMeeting", request.toString(), "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVillageParties(ArrayList<VillagePartyList> villagePartyLists) {
        // The adapter is given this same list, so the selection flags on its items are what
        // saveMeeting reads.
        parties = villagePartyLists;
        recyclerView.setAdapter(new AddPartyMembersAdapter(this, parties, this));
    }

    @Override
    public void onChecked(String partyId) {
    }

    @Override
    public void onRemoveMember(int position) {
    }

    @Override
    public void onResponse(String response) {
        // Any reply containing "success" counts as saved; every other reply, including an error
        // text, keeps the screen open.
        AppUtils.showToast(this, response.contains("success") ? "Meeting saved" : "Please try again.");
        if (response.contains("success")) {
            finish();
        }
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    public void showVillages(ArrayList<Villages> villages) {
    }

    @Override
    public void showError(String error) {
        AppUtils.showToast(this, error);
    }

    @Override
    public void showSaveSuccess(String message) {
    }

    @Override
    public void showStates(ArrayList<StateList> stateList) {
    }
}
