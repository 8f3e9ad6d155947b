/*
 * Removes employees from a team and keeps the member list current. removeFromTeam posts the
 * company and employee ids and remembers companyId for later removals. onResponse checks each
 * reply in three independent passes: a delete confirmation, a subordinate list that is rebuilt and
 * bound to the RecyclerView, and a top-level status that hides the dialog. One reply can therefore
 * trigger more than one of them. The adapter calls back into this class when a row is checked and
 * when a row's remove action is used. recyclerView, dialog and mEditTextMemberName must hold views
 * before the code that uses them runs.
 */
package com.mirirex.mvp.model;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mirirex.module.adapter.TeamManagerMembersList;
import com.mirirex.module.adapter.datamodel.EmployeeTeamMembersList;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.RemoveMemberCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveMemberFromTeamModel implements ApiTask.ResponseListener, TeamManagerMembersList.onMemberChecked,
        TeamManagerMembersList.onMemberRemoved {
    Context context;
    RemoveMemberCallback removeMemberFromTeam;
    RecyclerView recyclerView;
    /**
     * Holds the list most recently bound. onRemoveMember uses adapter positions as indexes into
     * it, so it must be the same list the adapter shows.
     */
    ArrayList<EmployeeTeamMembersList> arrayList = new ArrayList<>();
    Dialog dialog;
    EditText mEditTextMemberName;
    String companyId, userId, teamMemberId;

    public RemoveMemberFromTeamModel(Context mContext, RemoveMemberCallback removeMemberFromTeam) {
        this.context = mContext;
        this.removeMemberFromTeam = removeMemberFromTeam;
    }

    /**
     * Replaces the held list and attaches a new adapter and layout manager on every call. This
     * object is passed as both the check listener and the remove listener.
     */
    private void bindList(ArrayList<EmployeeTeamMembersList> arrayList) {
        this.arrayList = arrayList;
        TeamManagerMembersList membersList = new TeamManagerMembersList(context, arrayList, this,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(membersList);
    }

    private void searchName(String item) {
        if (item.equals("") && item.isEmpty()) {
            bindList(arrayList);
        } else {
            ArrayList<EmployeeTeamMembersList> filteredList = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getFname().toLowerCase().equalsIgnoreCase(item)) {
                    filteredList.add(arrayList.get(i));
                }
            }
            bindList(filteredList);
        }
    }

    /**
     * Both ids are kept in fields. companyId is reused by onRemoveMember, and userId is
     * overwritten on each removal.
     */
    public void removeFromTeam(String companyId, String userId) {
        this.companyId = companyId;
        this.userId = userId;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company", companyId);
            jsonObject.put("empId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postData = jsonObject.toString();
        ApiTask mTask = new ApiTask("https://server.example:6443/tracker/webapi/postteam/removeEmployeeFromTeam", postData, "POST", this);
        mTask.execute();
    }

    @Override
    public void onNetConnectionError() {

    }

    @Override
    public void onResponse(String result) {
        // First pass: only status "1" in the first deleteStatusMessage entry reports success. Any
        // other status is ignored.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("deleteStatusMessage")) {
                JSONArray jsonArray = jsonObject.getJSONArray("deleteStatusMessage");
                JSONObject obj = jsonArray.getJSONObject(0);
                String status = obj.getString("status");
                if (status.equals("1")) {
                    removeMemberFromTeam.onRemoveMemberSuccess();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Second pass: the reply is parsed again. If subordinateFromSuperEmp is absent, nothing is
        // rebound. If any entry lacks id, fname, lname or status, the whole list is dropped and
        // nothing is bound.
        try {
            JSONObject jsonObject = new JSONObject(result);
            ArrayList<EmployeeTeamMembersList> arrayList = new ArrayList<>();
            if (jsonObject.has("subordinateFromSuperEmp")) {
                JSONArray jsonArray = jsonObject.getJSONArray("subordinateFromSuperEmp");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    String id = json_data.getString("id");
                    String fname = json_data.getString("fname");
                    String lname = json_data.getString("lname");
                    String status = json_data.getString("status");
                    EmployeeTeamMembersList object = new EmployeeTeamMembersList();
                    object.setId(id);
                    object.setFname(fname);
                    object.setLname(lname);
                    object.setStatus(status);
                    arrayList.add(object);
                }
                // Binding replaces arrayList, so later remove positions refer to this new list.
                bindList(arrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Third pass: any non-empty top-level status hides the dialog, whatever its value.
            if (jsonObject.has("status")) {
                String status = jsonObject.getString("status");
                if (!status.equals("")) {
                    dialog.hide();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChecked(String userId, String userName) {
        // Records the checked member's id and puts their name into the name field.
        teamMemberId = userId;
        mEditTextMemberName.setText(userName);
    }

    @Override
    public void onRemoveMember(int pos) {
        // Sends the companyId saved by the last removeFromTeam call, so that call must have run
        // for it to be set.
        removeFromTeam(companyId, arrayList.get(pos).getId());
    }
}
