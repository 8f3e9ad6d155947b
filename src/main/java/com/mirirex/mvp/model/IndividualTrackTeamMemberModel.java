/*
 * Fetches teams, team members and member locations, and routes each result to one of three
 * callbacks given at construction. Team and member lists go through Retrofit ApiInterface calls
 * and are passed straight to teamView or teamMemberListView. Both location requests post JSON
 * through ApiTask with this object as listener, so their replies share onResponse. onResponse
 * builds IndividualTrackTeamMembers entries for individualTrackMemberView.
 */
package com.mirirex.mvp.model;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TrackMembersCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class IndividualTrackTeamMemberModel implements ApiTask.ResponseListener {
    TeamMemberCallback teamMemberListView;
    TrackMembersCallback individualTrackMemberView;
    TeamCallback teamView;
    ApiInterface apiInterface;

    /**
     * Each method reports to only one of these callbacks; showTeamList, for example, uses
     * teamViewi alone.
     */
    public IndividualTrackTeamMemberModel(TrackMembersCallback trackMemberInterface, TeamMemberCallback teamMemberView,TeamCallback teamViewi) {
        individualTrackMemberView = trackMemberInterface;
        teamMemberListView = teamMemberView;
        teamView = teamViewi;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    }

    /**
     * A null body delivers an empty member list, and a failed call does the same. A body whose
     * member list is null delivers nothing, so the view keeps what it showed.
     */
    public void getTeamMemberList(String companyId, String teamId) {
        try {
            Response response = new Response();
            response.setCompanyid(companyId);
            response.setTeamid(teamId);

            apiInterface.getTeamMemberList(response).enqueue(new Callback<Response>() {

                @Override
                public void onResponse(Call<Response> myCall, retrofit2.Response<Response> myResponse) {

                    if (myResponse.body() == null) {
                        teamMemberListView.setMemberList(new ArrayList<TeamMembers>());
                    } else if (myResponse.body().getTeamMembersArrayList() != null) {
                        ArrayList<TeamMembers> membersAr = myResponse.body().getTeamMembersArrayList();
                        teamMemberListView.setMemberList(membersAr);
                    }
                }

                @Override
                public void onFailure(Call<Response> myCall, Throwable t) {
                    ArrayList<TeamMembers> membersAr = new ArrayList<>();
                    teamMemberListView.setMemberList(membersAr);
                }
            });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while building or enqueuing the call, not
            // exceptions thrown later inside the callbacks.
            Log.e("Exception ", e.getMessage());
        }

    }

    /**
     * Teams are requested by company and by superUserId as manager id. The empty-list rules for a
     * null body and for a failed call match getTeamMemberList.
     */
    public void showTeamList(String superUserId, String companyId) {

        try {
            Response response = new Response();
            response.setCompanyid(companyId);
            response.setManagerid(superUserId);
            apiInterface.getTeamList(response).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> myCall, retrofit2.Response<Response> myResponse) {

                    if (myResponse.body() == null) {
                        teamView.setTeams(new ArrayList<Team>());
                    } else if (myResponse.body().getTeamArrayList() != null) {

                        ArrayList<Team> teamr = myResponse.body().getTeamArrayList();

                        teamView.setTeams(teamr);
                    }
                }

                @Override
                public void onFailure(Call<Response> myCall, Throwable t) {
                    ArrayList<Team> teamr = new ArrayList<>();
                    teamView.setTeams(teamr);
                }
            });

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }

    }

    public void createNewTeam() {

    }

    /**
     * Posts only company and superEmpId to the same endpoint as getTeamMemberLocation, which adds
     * empId; onResponse parses both replies the same way.
     */
    public void getAllNumberOfList(String company, String superEmpId) {
        JSONObject json = new JSONObject();
        try {
            json.put("company", company);
            json.put("superEmpId", superEmpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = json.toString();
        ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/tracking/getIndividualEmployeeLocation", data, "POST", this);
        apiTask.execute();
    }

    public void getTeamMemberLocation(String company, String superEmpId, String empId) {
        JSONObject json = new JSONObject();
        try {
            json.put("company", company);
            json.put("empId", empId);
            json.put("superEmpId", superEmpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = json.toString();
        ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/tracking/getIndividualEmployeeLocation", data, "POST", this);
        apiTask.execute();
    }

    @Override
    public void onResponse(String result) {
        // The reply must hold an "employeeIndividualLocation" array, and every entry must carry
        // all seven keys. A missing key throws, the catch only prints it, and setTrackMembers is
        // never called. Latitude and longitude stay as strings.
        ArrayList<IndividualTrackTeamMembers> teamList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray jsonArray = json.getJSONArray("employeeIndividualLocation");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject e = jsonArray.getJSONObject(i);
                String teamName = e.getString("teamName");
                String empId = e.getString("empId");
                String companyId = e.getString("companyId");
                String lattitude = e.getString("lattitude");
                String empName = e.getString("empName");
                String lastKnownTime = e.getString("lastKnownTime");
                String longitude = e.getString("longitude");

                IndividualTrackTeamMembers trackTeamMembers = new IndividualTrackTeamMembers();
                trackTeamMembers.setTeamName(teamName);
                trackTeamMembers.setEmpId(empId);
                trackTeamMembers.setCompanyId(companyId);
                trackTeamMembers.setLattitude(lattitude);
                trackTeamMembers.setEmpName(empName);
                trackTeamMembers.setLastKnownTime(lastKnownTime);
                trackTeamMembers.setLongitude(longitude);

                teamList.add(trackTeamMembers);
            }
            // An empty array still reaches the view, as an empty list.
            individualTrackMemberView.setTrackMembers(teamList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetConnectionError() {
        // Connection errors from either location request go to the tracking view only.
        individualTrackMemberView.onNetConnectionError();
    }
}
