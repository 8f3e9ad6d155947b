/*
 * Fetches the members of one team through Retrofit and passes the resulting list to the
 * TeamMemberCallback view. A missing body or a failed call yields an empty list.
 */
package com.mirirex.mvp.model;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import app.mvp.view.TeamMemberCallback;

import retrofit2.Call;
import retrofit2.Callback;

public class TeamMemberListModel {

  private ApiInterface apiInterface;

  private TeamMemberCallback teamMemberListView;

  public TeamMemberListModel(TeamMemberCallback teamMemberListView) {
    this.teamMemberListView = teamMemberListView;
    apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
  }

  /**
   * Asynchronous: it returns at once, and setMemberList is called later from one of the callbacks.
   */
  public void getTeamMemberList(String companyId,String teamId) {

    try {
      final Response request = new Response();
      request.setCompanyid(companyId);
      request.setTeamid(teamId);

      apiInterface.getTeamMemberList(request).enqueue(new Callback<Response>() {
        @Override
        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
          ArrayList<TeamMembers> teamMembersArrayList = null;
          // With a body, the list is passed as returned by getTeamMembersArrayList, without the
          // empty-list fallback used for a missing body.
          if (response.body() != null)
            teamMembersArrayList = response.body().getTeamMembersArrayList();
          else teamMembersArrayList = new ArrayList<>();
          teamMemberListView.setMemberList(teamMembersArrayList);
        }

        @Override
        public void onFailure(Call<Response> call, Throwable t) {
          // A network failure shows as an empty member list.
          ArrayList<TeamMembers> teamMembersArrayList = new ArrayList<>();
          teamMemberListView.setMemberList(teamMembersArrayList);
        }


      });
    } catch (Exception e) {
      // Only exceptions raised while building or enqueueing the request reach here; the view then
      // gets no callback.
      Log.e("Exception ", e.getMessage());
    }
  }
}
