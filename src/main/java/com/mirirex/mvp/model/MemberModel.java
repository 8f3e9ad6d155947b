/*
 * Requests a member list for one employee and company through Retrofit and passes the result to a
 * MembersCallback.
 */
package com.mirirex.mvp.model;

import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import app.mvp.view.MembersCallback;

import retrofit2.Call;
import retrofit2.Callback;

public class MemberModel {
    ApiInterface apiInterface;
    private MembersCallback membersView;

    public MemberModel(MembersCallback membersCallback) {
        membersView = membersCallback;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * The call is asynchronous, and enqueue returns before either callback runs. A null body or a
     * failed call gives setMembers an empty list. A body whose members list is null calls nothing,
     * so the view keeps its earlier list.
     */
    public void showMemberList(String empId, String companyId) {

        Response response = new Response();
        response.setEmpId(empId);
        response.setCompany(companyId);

        apiInterface.getMemberList(response).enqueue(new Callback<Response>() {

            @Override
            public void onResponse(Call<Response> myCall, retrofit2.Response<Response> myResponse) {

                if (myResponse.body() == null) {
                    membersView.setMembers(new ArrayList<Members>());
                } else if (myResponse.body().getMembersArrayList() != null) {
                    ArrayList<Members> members = myResponse.body().getMembersArrayList();
                    membersView.setMembers(members);
                }
            }

            @Override
            public void onFailure(Call<Response> myCall, Throwable t) {
                ArrayList<Members> members = new ArrayList<Members>();
                membersView.setMembers(members);
            }
        });
    }

}
