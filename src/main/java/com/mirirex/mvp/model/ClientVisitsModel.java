/*
 * Fetches one page of client visits filtered by employee, company, first letter and status, and
 * hands it to a ClientVisitCallback. getAlphabets supplies the letters a screen can offer as
 * filters. Every reply or failure ends in setClientVisits with a non-null list.
 */
package com.mirirex.mvp.model;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.Alphabets;
import com.mirirex.module.adapter.datamodel.ClientVisit;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import app.mvp.view.ClientVisitCallback;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Loads the clients' visits a letter and a page at a time and passes them to the ClientVisitCallback.
 */
public class ClientVisitsModel {

    //ClientVisitCallback
    private ClientVisitCallback clientVisitView;

    //Api Interface Variable
    ApiInterface apiInterface;

    public ClientVisitsModel(ClientVisitCallback clientVisitView) {
        this.clientVisitView = clientVisitView;
        // The Retrofit service is created once for each model and reused by every getClientList
        // call.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public ArrayList<Alphabets> getAlphabets() {
        ArrayList<Alphabets> tempAlphabetsList = new ArrayList<Alphabets>();
        // Char arithmetic walks from 'A' to 'Z', giving 26 entries; alphabet + "" turns each char
        // into a one-letter String.
        for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
            tempAlphabetsList.add(new Alphabets(alphabet + ""));
        }
        return tempAlphabetsList;
    }

    public void getClientList(String userId, String companyId, String letter, String clientStatus, String status, String pageNum) {
        try {
            Response response = new Response();
            response.setEmpId(userId);
            response.setCompanyId(companyId);
            response.setClient_status(clientStatus);
            response.setLetter(letter);
            response.setStatus(status);
            response.setPageNum(pageNum);

            // enqueue returns at once; on Android, Retrofit runs these callbacks on the main
            // thread, so the view can update its widgets there.
            apiInterface.getVisitDataNew(response).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    ArrayList<ClientVisit> clientVisits = null;
                    if (response.body() != null) {
                        clientVisits = response.body().getClientVisitArrayList();
                    }
                    // A missing body or list becomes an empty list, so the view needs no null
                    // check.
                    clientVisitView.setClientVisits(clientVisits == null ? new ArrayList<ClientVisit>() : clientVisits);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network failure also gives an empty list, so the view cannot tell a failed
                    // call from a page with no visits.
                    clientVisitView.setClientVisits(new ArrayList<ClientVisit>());
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the request end here; they are
            // logged and the view gets no callback.
            Log.e("Exception ", e.getMessage());
        }
    }
}
