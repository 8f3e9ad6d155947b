/*
 * Loads meetings and meeting details from the remote API and reports them to a MeetingView. Each
 * load builds a Response request object and enqueues it on the Retrofit service created in the
 * constructor. The callback then calls the view exactly once, with either the received list or an
 * empty one.
 */
package com.mirirex.module.activity.meetings;

import com.mirirex.module.adapter.datamodel.MeetingDetails;
import com.mirirex.module.adapter.datamodel.MeetingList;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class MeetingPresenter {

    /**
     * Service proxy created from ApiClient's Retrofit instance; both load methods send their
     * requests through it.
     */
    ApiInterface api;
    MeetingView view;

    public MeetingPresenter(MeetingView view) {
        this.view = view;
        api = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    private void showEmptyList() {
        ArrayList<MeetingList> meetingLists = new ArrayList<>();
        view.showMeetingList(meetingLists);
    }

    /**
     * The request carries only the company id and the meeting id. A null body (which Retrofit
     * gives for non-success HTTP statuses), a body without details, or a transport failure all
     * reach the view as an empty list. The view therefore cannot tell an error from a meeting that
     * has no details.
     */
    public void loadMeetingDetails(String compnyId, String meetingId) {
        Response response = new Response();
        response.setCompanyId(compnyId);
        response.setId(meetingId);
        api.getMeetingDetails(response).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<MeetingDetails> arrayList ;
                if (response.body() != null) {
                    arrayList = response.body().getMeetingDetails();
                    if (arrayList == null) {
                        arrayList = new ArrayList<MeetingDetails>();
                    }

                } else {
                    arrayList = new ArrayList<MeetingDetails>();
                }
                view.showMeetingDetails(arrayList);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<MeetingDetails> details = new ArrayList<MeetingDetails>();
                view.showMeetingDetails(details);
            }
        });
    }

    /**
     * Sends company, employee and date-range filters. As with details, a null body, a null list or
     * onFailure all end in showEmptyList.
     */
    public void loadMeetingList(String companyId, String userId, String fromDate, String toDate) {
        Response response = new Response();
        response.setCompanyId(companyId);
        response.setEmpId(userId);
        response.setFrom_date(fromDate);
        response.setTo_date(toDate);
        api.getMeetingList(response).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if (response.body() != null) {
                    ArrayList<MeetingList> arrayList = response.body().getMeetingLists();
                    if (arrayList != null) {
                        view.showMeetingList(arrayList);
                        return;
                    } else {
                        showEmptyList();
                        return;
                    }
                }
                showEmptyList();
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                showEmptyList();
            }
        });
    }

}
