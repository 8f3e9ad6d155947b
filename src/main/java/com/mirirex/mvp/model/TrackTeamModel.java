/*
 * Fetches team tracking entries and a manager's team list through Retrofit and sends each result
 * to its own view callback. Tracking goes to TrackingTeamCallback and teams go to TeamCallback. A
 * missing body or a failed call yields an empty list, but a body whose list is null ends the
 * callback with no view update at all.
 */
package com.mirirex.mvp.model;

import android.content.Context;
import android.util.Log;

import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TrackingTeam;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import app.mvp.view.TeamCallback;
import app.mvp.view.TrackingTeamCallback;

import retrofit2.Call;
import retrofit2.Callback;

public class TrackTeamModel {

    private ApiInterface apiInterface;

    private Context context;
    private TrackingTeamCallback trackTeamView;
    /**
     * Team lists go here, and tracking entries go to trackTeamView.
     */
    private TeamCallback teamView;

    public TrackTeamModel(Context context, TrackingTeamCallback trackTeamView, TeamCallback teamView) {
        this.context = context;
        this.trackTeamView = trackTeamView;
        this.teamView = teamView;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void createNewTeam() {

    }

    /**
     * Asynchronous: it returns at once, and setTrackingTeams is called later from a callback, if
     * at all.
     */
    public void getTeamTrackList(String companyId, String teamId, String userId) {

        try {
            final Response request = new Response();
            request.setCompany(companyId);
            request.setTeamId(teamId);
            request.setEmpId(userId);

            apiInterface.getTeamTrackList(request).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    try {
                        ArrayList<TrackingTeam> trackingTeamArrayList;
                        if (response.body() != null) {
                            // For example, a body of {} gives a null list, so the method returns
                            // and the view keeps its old data, while a null body gives an empty
                            // list.
                            if (response.body().getTeamTrackArrayList() == null) return;
                            trackingTeamArrayList = response.body().getTeamTrackArrayList();

                        } else {
                            trackingTeamArrayList = new ArrayList<>();
                        }
                        trackTeamView.setTrackingTeams(trackingTeamArrayList);
                    } catch (Exception e) {
                        // Exceptions thrown by the view while handling the list are printed and
                        // swallowed here.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network failure clears the view with an empty tracking list.
                    ArrayList<TrackingTeam> trackingTeamArrayList = new ArrayList<>();
                    trackTeamView.setTrackingTeams(trackingTeamArrayList);
                }


            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Same request as the team-list fetch in TeamModel, but a body without a list leaves the view
     * untouched.
     */
    public void showTeamList(String userId, String companyId) {
        try {
            final Response request = new Response();
            request.setCompanyid(companyId);
            request.setManagerid(userId);
            apiInterface.getTeamList(request).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    try {
                        ArrayList<Team> teamArrayList;
                        TeamCallback activity;
                        if (response.body() != null) {
                            // Returns without calling setTeams, unlike the null-body branch, which
                            // sends an empty list.
                            if (response.body().getTeamArrayList() == null) return;
                            teamArrayList = response.body().getTeamArrayList();

                            activity = teamView;
                        } else {
                            teamArrayList = new ArrayList<>();
                            activity = teamView;
                        }
                        // Both branches set activity to teamView, so setTeams always goes to the
                        // same view.
                        activity.setTeams(teamArrayList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A failed call clears the view with an empty team list.
                    ArrayList<Team> teamArrayList = new ArrayList<>();
                    teamView.setTeams(teamArrayList);
                }


            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }
}
