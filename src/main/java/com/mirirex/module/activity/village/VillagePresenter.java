/*
 * Connects the village screens to the backend and reports every result to the
 * VillageSelectListener given in the constructor. Village, state and party lists are fetched with
 * enqueued Retrofit calls. Each of these load paths gives the view a non-null list, empty on
 * failure, and never calls showError. Saves and updates post JSON through ApiTask, whose reply
 * arrives in onResponse(String) or onNetConnectionError.
 */
package com.mirirex.module.activity.village;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.StateList;
import com.mirirex.module.adapter.datamodel.VillagePartyList;
import com.mirirex.module.adapter.datamodel.Villages;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class VillagePresenter implements VillageListPresenter, ApiTask.ResponseListener {
    VillageSelectListener view;
    ApiInterface apiInterface;
    public VillagePresenter(VillageSelectListener view) {
        this.view = view;
        // The Retrofit service proxy is built once per presenter from ApiClient.getRetrofit() and
        // reused for every load.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    @Override
    public void loadVillages(String companyId, String userId) {
        // A Response object serves as the request body, carrying the company id and employee id.
        Response response = new Response();
        response.setCompanyId(companyId);
        response.setEmpId(userId);
        apiInterface.getVillageList(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                notifyLoadFailed();
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // The list reaches the view only when both the body and its village list are
                // non-null. A null body, which Retrofit gives for HTTP error replies, or a missing
                // list falls through to notifyLoadFailed.
                if (response.body() != null) {
                    ArrayList<Villages> villages = response.body().getVillagesArrayList();
                    if (villages != null) {
                        view.showVillages(villages);
                        return;
                    }
                }
                notifyLoadFailed();
            }
        });
    }

    /**
     * Sends latitude and longitude as strings alongside the other fields. If building the JSON
     * throws, the error is only printed and the view gets no callback.
     */
    public void saveVillage(String villageAddress, String villageLat, String villageLong, String villageName, String companyId, String userId, String mandalName, String distName, String stateName) {
        try {
            JSONObject jsonInput = new JSONObject();
            jsonInput.put("villageAddress", villageAddress);
            jsonInput.put("locationlat", villageLat);
            jsonInput.put("locationlng", villageLong);
            jsonInput.put("villageName", villageName);
            jsonInput.put("companyId", companyId);
            jsonInput.put("empId", userId);
            jsonInput.put("mandal", mandalName);
            jsonInput.put("district", distName);
            jsonInput.put("state", stateName);
            String jsonData = jsonInput.toString();
            // Passing this as the listener routes the server's reply to onResponse(String) or
            // onNetConnectionError below.
            new ApiTask("https://server.example:6443/eTrack_agro/webapi/saveVillage/saveVillage", jsonData, "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadStates(String companyId, String userId) {
        Response response = new Response();
        // Only the company id is sent, set through setCompany_id rather than setCompanyId.
        response.setCompany_id(companyId);
        apiInterface.getStates(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // A network failure becomes an empty list, so showStates always receives a
                // non-null list.
                ArrayList<StateList> states = new ArrayList<>();
                view.showStates(states);
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<StateList> states;
                if (response.body() != null) {
                    states = response.body().getStateListArrayList();
                    if (states == null) {
                        states = new ArrayList<>();
                    }
                } else {
                    states = new ArrayList<>();
                }
                view.showStates(states);
            }
        });
    }

    public void loadVillagePartyList(String companyId, String empId, String villageId, String partyTypeId) {
        Response response = new Response();
        response.setCompanyId(companyId);
        response.setEmpId(empId);
        // villageId is sent as id and partyTypeId as party_type_id.
        response.setId(villageId);
        response.setParty_type_id(partyTypeId);
        apiInterface.getVillagePartyList(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<VillagePartyList> parties = new ArrayList<>();
                view.showVillageParties(parties);
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<VillagePartyList> parties;
                if (response.body() != null) {
                    parties = response.body().getVillagePartyLists();
                    if (parties == null) {
                        parties = new ArrayList<>();
                    }
                } else {
                    parties = new ArrayList<>();
                }
                view.showVillageParties(parties);
            }
        });
    }

    /**
     * Failure and an empty or malformed reply look the same to the view: an empty village list,
     * which shows the not-found text.
     */
    void notifyLoadFailed() {
        ArrayList<Villages> villages = new ArrayList<>();
        view.showVillages(villages);
    }

    /**
     * ApiTask connection errors are reported to the view as an error.
     */
    @Override
    public void onNetConnectionError() {
        view.showError("Please try again.");
    }

    /**
     * Sends the same fields as saveVillage plus id, posted to the update endpoint. The reply is
     * handled by the same onResponse, so the view sees the same success text as for a save.
     */
    public void updateVillage(String villageAddress, String villageLat, String villageLong, String villageName, String companyId, String userId, String mandalName, String distName, String stateName, String hiddenVillageId) {
        try {
            JSONObject jsonInput = new JSONObject();
            jsonInput.put("villageAddress", villageAddress);
            jsonInput.put("locationlat", villageLat);
            jsonInput.put("locationlng", villageLong);
            jsonInput.put("villageName", villageName);
            jsonInput.put("companyId", companyId);
            jsonInput.put("empId", userId);
            jsonInput.put("mandal", mandalName);
            jsonInput.put("district", distName);
            jsonInput.put("state", stateName);
            jsonInput.put("id", hiddenVillageId);
            String jsonData = jsonInput.toString();
            new ApiTask("https://server.example:6443/eTrack_agro/webapi/saveVillage/updateVillage", jsonData, "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        Log.e("Reponse", response);
        try {
            // The reply must be a JSON object whose Message is exactly "Success", compared
            // case-sensitively. For example, {"Message":"Failed"}, a missing Message key or a
            // non-JSON body all lead to showError.
            JSONObject jsonObj = new JSONObject(response);
            String status = jsonObj.getString("Message");
            if (status.equals("Success")) {
                view.showSaveSuccess("Village Added Successfully");
            } else {
                view.showError("Please try again.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.showError("Please try again.");
        }
    }


}
