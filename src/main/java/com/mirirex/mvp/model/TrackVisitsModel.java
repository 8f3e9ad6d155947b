/*
 * Loads teams, a team's members and one member's visits for a date from the server, and hands each
 * result to its own view callback. Each public method fills a Response request, enqueues it on the
 * Retrofit interface built in the constructor, and returns at once, so the view is updated only
 * later from the callback. The team and member loads report an empty list both for a missing body
 * and for a network failure. The visit load reports a failure through onNetConnectionError
 * instead.
 */
package com.mirirex.mvp.model;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.module.adapter.datamodel.VisitMap;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import app.mvp.view.DailyVisitsCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Teams, their members and one member's visits of a day, for the visits map.
 */
public class TrackVisitsModel {
    /**
     * Created once in the constructor and shared by all three requests.
     */
    private ApiInterface apiInterface;
    /**
     * Each callback is reached by one method only: visitsView by getVisitMap, teamMemberView by
     * getTeamMemberList, teamView by showTeamList.
     */
    private DailyVisitsCallback visitsView;
    private TeamMemberCallback teamMemberView;
    private TeamCallback teamView;

    public TrackVisitsModel(DailyVisitsCallback visitsView, TeamMemberCallback teamMemberView, TeamCallback teamView) {
        this.visitsView = visitsView;
        this.teamMemberView = teamMemberView;
        this.teamView = teamView;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void showTeamList(String userId, String companyId) {
        try {
            Response request = new Response();
            request.setManagerid(userId);
            request.setCompanyid(companyId);
            apiInterface.getTeamList(request).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Starts empty so the view always gets a list, never null. A missing body or a
                    // missing team list leaves it empty.
                    ArrayList<Team> teams = new ArrayList<>();
                    if (response.body() != null && response.body().getTeamArrayList() != null)
                        teams = response.body().getTeamArrayList();
                    teamView.setTeams(teams);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network or response-conversion failure gives the same empty list as an
                    // empty reply, so the view cannot tell them apart.
                    teamView.setTeams(new ArrayList<Team>());
                }
            });
        } catch (Exception e) {
            // Only errors raised while building or enqueueing the request land here. Anything
            // thrown inside the callbacks happens later, outside this try.
            Log.e("Exception ", e.getMessage());
        }
    }

    public void getTeamMemberList(String companyId, String teamId) {
        try {
            Response request = new Response();
            request.setCompanyid(companyId);
            request.setTeamid(teamId);
            apiInterface.getTeamMemberList(request).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Same fallback as for teams: a null body or a null member list reaches the
                    // view as an empty list.
                    ArrayList<TeamMembers> members = new ArrayList<>();
                    if (response.body() != null && response.body().getTeamMembersArrayList() != null)
                        members = response.body().getTeamMembersArrayList();
                    teamMemberView.setMemberList(members);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    teamMemberView.setMemberList(new ArrayList<TeamMembers>());
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * The member's attendance and visits of the given date, from the daily route.
     */
    public void getVisitMap(String companyId, String userId, String date, String memberId) {
        try {
            Response request = new Response();
            request.setCompanyId(companyId);
            request.setManagerid(userId);
            request.setDate(date);
            request.setEmpId(memberId);
            apiInterface.getRouteMap(request).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // A null body or a null visit list reaches the view as an empty list of
                    // visits.
                    ArrayList<VisitMap> visitMaps = new ArrayList<>();
                    if (response.body() != null && response.body().getVisitMapArrayList() != null)
                        visitMaps = response.body().getVisitMapArrayList();
                    visitsView.setVisitMaps(visitMaps);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // Unlike the team and member loads, a failure here is not turned into an empty
                    // list, so the view is told of the connection error instead of receiving an
                    // empty map.
                    visitsView.onNetConnectionError();
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }
}
