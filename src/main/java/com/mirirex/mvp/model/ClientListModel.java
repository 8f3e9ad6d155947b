/*
 * Loads client locations for a LocationCallback view and supplies an A–Z letter list for
 * filtering. Each getClientList overload builds a Response request and sends it asynchronously
 * through Retrofit. Every reply path ends in clientListView.clientList with a non-null list, which
 * is empty on a missing body, a missing list or a failure. The paged overloads choose the endpoint
 * from clientStatus: "1" and "2" go to the lead/opportunity endpoint and read its dedicated list,
 * and any other value goes to the team-page endpoint. The alphabet list is kept in a field once
 * getAlphabets has built it.
 */
package com.mirirex.mvp.model;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.Alphabets;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import app.mvp.view.LocationCallback;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds no data apart from the alphabet list; client lists are handed straight to the view and not
 * stored.
 */
public class ClientListModel {

    //LocationCallback
    private LocationCallback clientListView;

    //ArrayList<Alphabets>
    ArrayList<Alphabets> alphabets;

    //Api Interface Variable
    ApiInterface apiInterface;

    public ClientListModel(LocationCallback clientListView) {
        this.clientListView = clientListView;

        //ApiInterface
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * Returns null until getAlphabets has run at least once.
     */
    public ArrayList<Alphabets> getAlphabetsList(){
        return alphabets;
    }

    /**
     * Builds a new list of the 26 capital letters A to Z, one Alphabets entry per letter, in
     * order. It stores that list in the field and returns it.
     */
    public ArrayList<Alphabets> getAlphabets(){
        ArrayList<Alphabets> tempAlphabetsList = new ArrayList<Alphabets>();

        for (char alphabet = 'A'; alphabet <= 'Z'; alphabet++) {
            tempAlphabetsList.add(new Alphabets(alphabet + ""));
            // Runs on every pass with the same list object, so after the loop the field refers to
            // the returned 26-entry list.
            setAlphabets(tempAlphabetsList);
        }
        return tempAlphabetsList;
    }

    public void setAlphabets(ArrayList<Alphabets> alphabets) {
        this.alphabets = alphabets;
    }


    //API call to get client list
    public void getClientList(String userId, String companyId){

        // Unfiltered variant: sends only employee and company ids, and reads the general location
        // list from the reply.
        try {
            Response response = new Response();
            response.setEmpId(userId);
            response.setCompanyId(companyId);

            apiInterface.getClientList(response).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, retrofit2.Response<User> response) {

                    ArrayList<Location> locationList;

                    // A missing body or a missing list becomes an empty list, so the view never
                    // receives null.
                    if (response.body() != null){
                        locationList = response.body().getLocationArrayList();
                        if (locationList == null){
                            locationList = new ArrayList<>();
                        }
                    } else {
                        locationList = new ArrayList<>();
                    }

                    clientListView.clientList(locationList);
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // String.valueOf keeps logging safe when the throwable has no message.
                    Log.e("error=>", String.valueOf(t.getMessage()));
                    ArrayList<Location> locationList = new ArrayList<>();

                    clientListView.clientList(locationList);
                }
            });

        } catch (Exception e) {
            Log.e("Exception ",e.getMessage());
        }

    }

    /**
     * Paged, filtered variant. Letter, client status and page number are sent as given.
     */
    public void getClientList( String userId, String companyId, String letter, String clientStatus, String status, String pageNum) {

        try {
            Response response = new Response();
            response.setEmpId(userId);
            response.setCompanyId(companyId);
            response.setClient_status(clientStatus);
            response.setLetter(letter);
            // The request's status is set to an empty string whatever value is passed in.
            response.setStatus("");
            response.setPageNum(pageNum);

            Log.e("Count", "Called");
            // Compared with the constant first, so a null clientStatus falls through to the
            // team-page endpoint.
            if ("1".equals(clientStatus) || "2".equals(clientStatus)){
                apiInterface.getClientsInLeadOpportunity(response).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, retrofit2.Response<User> response) {

                        ArrayList<Location> locationList;

                        if (response.body() != null) {
                            // Lead and opportunity replies carry their clients under a separate
                            // list, which this branch reads instead of the general location list.
                            locationList = response.body().getLeadOpportunityClientList();
                            if (locationList == null) {
                                locationList = new ArrayList<>();
                            }
                        } else {
                            locationList = new ArrayList<>();
                        }

                        clientListView.clientList(locationList);

                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("error=>", String.valueOf(t.getMessage()));
                        ArrayList<Location> locationList = new ArrayList<>();

                        clientListView.clientList(locationList);
                    }
                });
            } else {
                // Any other status, including null or empty, uses the team-page endpoint and the
                // general location list.
                apiInterface.getClientsInTeamPage(response).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, retrofit2.Response<User> response) {

                        ArrayList<Location> locationList;

                        if (response.body() != null) {
                            locationList = response.body().getLocationArrayList();
                            if (locationList == null) {
                                locationList = new ArrayList<>();
                            }
                        } else {
                            locationList = new ArrayList<>();
                        }

                        clientListView.clientList(locationList);

                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("error=>", String.valueOf(t.getMessage()));
                        ArrayList<Location> locationList = new ArrayList<>();

                        clientListView.clientList(locationList);
                    }
                });
            }

        } catch (Exception e) {
            Log.e("Exception ",e.getMessage());
        }

    }

    /**
     * Same request and routing as the overload above. The extra tag is used only as the log
     * message.
     */
    public void getClientList(String tag, String userId, String companyId, String letter, String clientStatus, String status, String pageNum) {

        try {
            Response response = new Response();
            response.setEmpId(userId);
            response.setCompanyId(companyId);
            response.setClient_status(clientStatus);
            response.setLetter(letter);
            response.setStatus("");
            response.setPageNum(pageNum);

            Log.e("Count", tag);
            if ("1".equals(clientStatus) || "2".equals(clientStatus)){
                apiInterface.getClientsInLeadOpportunity(response).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, retrofit2.Response<User> response) {

                        ArrayList<Location> locationList;

                        if (response.body() != null) {
                            locationList = response.body().getLeadOpportunityClientList();
                            if (locationList == null) {
                                locationList = new ArrayList<>();
                            }
                        } else {
                            locationList = new ArrayList<>();
                        }

                        clientListView.clientList(locationList);

                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("error=>", String.valueOf(t.getMessage()));
                        ArrayList<Location> locationList = new ArrayList<>();

                        clientListView.clientList(locationList);
                    }
                });
            } else {
                apiInterface.getClientsInTeamPage(response).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, retrofit2.Response<User> response) {

                        ArrayList<Location> locationList;

                        if (response.body() != null) {
                            locationList = response.body().getLocationArrayList();
                            if (locationList == null) {
                                locationList = new ArrayList<>();
                            }
                        } else {
                            locationList = new ArrayList<>();
                        }

                        clientListView.clientList(locationList);

                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("error=>", String.valueOf(t.getMessage()));
                        ArrayList<Location> locationList = new ArrayList<>();

                        clientListView.clientList(locationList);
                    }
                });
            }

        } catch (Exception e) {
            Log.e("Exception ",e.getMessage());
        }

    }

}
