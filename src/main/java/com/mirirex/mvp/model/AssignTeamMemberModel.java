/*
 * Sends a batch of team-member assignments to the server and tells the view when the server
 * accepts them. addNewMemberToTeam serialises the whole list into one JSON array and posts it
 * through ApiTask. The reply comes back to onResponse on this same object, and only an exact
 * "Success" message leads to a view callback.
 */
package com.mirirex.mvp.model;

import android.content.Context;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.AssignTeamMember;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.MessageCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignTeamMemberModel implements ApiTask.ResponseListener {

    //Context
    Context context;

    //TeamMemberView
    MessageCallback teamMemberView;

    public AssignTeamMemberModel(Context context, MessageCallback teamMemberView) {
        this.context = context;
        this.teamMemberView = teamMemberView;
    }

    //Creating new-member to the team
    public void addNewMemberToTeam(ArrayList<AssignTeamMember> teamMemberList){

        // Builds one JSON object per list entry, in list order, each with operation, company,
        // team, member and manager ids. An empty list posts "[]".
        JSONArray jsonParentArray = new JSONArray();

        try {

            for (int i = 0; i < teamMemberList.size(); i++){

                JSONObject jsonParentObject = new JSONObject();

                //Team Info
                jsonParentObject.put("operation", teamMemberList.get(i).getOperation());
                jsonParentObject.put("companyid", teamMemberList.get(i).getCompanyid());
                jsonParentObject.put("teamid", teamMemberList.get(i).getTeamId());
                jsonParentObject.put("teammemberid", teamMemberList.get(i).getTeammemberid());
                jsonParentObject.put("managerid", teamMemberList.get(i).getManagerid());

                //Adding to json array object parent
                jsonParentArray.put(jsonParentObject);

            }

            String param = jsonParentArray.toString();

            //URL
            String url = "https://api.server.example:6443/eTrack_agro/webapi/postteam/setTeamMember";

            //ApiTask
            ApiTask apiTask = new ApiTask(url, param, "POST", this);
            // Returns before the server answers. The outcome is handled in onResponse.
            apiTask.execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connection failures are dropped here, so the view is not told about them.
     */
    @Override
    public void onNetConnectionError() {

    }

    @Override
    public void onResponse(String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            // A reply without a "message" key throws a JSONException, which is only printed.
            String message = jsonObject.getString("message");

            // The match is case-sensitive and exact. Any other message, such as "success",
            // produces no callback.
            if (message.equals("Success")){
                teamMemberView.showError(context.getString(R.string.members_added_success));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
