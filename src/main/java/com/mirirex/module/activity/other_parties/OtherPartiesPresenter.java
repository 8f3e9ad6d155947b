/*
 * Connects a party screen to the server. Reads go through a Retrofit ApiInterface and end in
 * onPartyTypesLoaded or onPartyDetailsLoaded. Create and update build a JSON body and send it
 * through ApiTask, whose string result comes back in onResponse. Every read path calls the view
 * exactly once and falls back to an empty list or a single placeholder type. editMode is the only
 * state shared between calls: createParty or updateParty sets it and onResponse reads it, so when
 * saves overlap the last call decides the message for both.
 */
package com.mirirex.module.activity.other_parties;

import com.mirirex.module.adapter.datamodel.PartyDetails;
import com.mirirex.module.adapter.datamodel.PartyType;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiTask;
import retrofit2.Call;
import retrofit2.Callback;

public class OtherPartiesPresenter implements ApiTask.ResponseListener {
    /**
     * Receives every result; set once in the constructor.
     */
    AddOtherPartiesView view;
    /**
     * Set to 1 by updateParty and to 0 by createParty; decides which success message onResponse shows.
     */
    private int editMode = 0;

    /**
     * Built in the constructor from ApiClient.getRetrofit() and used by all three read requests.
     */
    ApiInterface apiInterface;
    public OtherPartiesPresenter(AddOtherPartiesView view) {
        this.view=view;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

    }

    /**
     * Fallback for list and detail requests, so the view still gets its callback and can hide its
     * loader.
     */
    private void sendEmptyPartyList() {
        ArrayList<PartyDetails> partyDetailsArrayList = new ArrayList<>();
       view.onPartyDetailsLoaded(partyDetailsArrayList);
    }

    /**
     * Fallback when types cannot be loaded: a one-item list whose name and id are both the prompt
     * text, so the view still has a first entry to show.
     */
    private void sendDefaultPartyTypes() {
        ArrayList<PartyType> partyTypeArrayList = new ArrayList<>();
        PartyType selectType = new PartyType();
        selectType.setParty_type("Select party type");
        selectType.setParty_type_id("Select party type");
        partyTypeArrayList.add(0, selectType);
        view.onPartyTypesLoaded(partyTypeArrayList);
    }

    public void createParty(String companyId, String partytypeId,
                            String name, String villageId,
                            String address, String contactNo,
                            String gender, String age,
                            String acresOwned, String acresCultivated,
                            String kharifCrops, String rabiCrops,
                            String summerCrops, String othercultivated,
                            String empId) {
        try {
            // Reset before the body is built, so the later onResponse reports an add.
            editMode = 0;
            // Every value goes in as a String under the server's field names; only companyId and
            // empId are camelCase. A JSONException drops to the catch and no request is sent, so
            // the view gets no callback.
            JSONObject requestObject = new JSONObject();
            requestObject.put("companyId", companyId);
            requestObject.put("party_type_id", partytypeId);
            requestObject.put("name", name);
            requestObject.put("village_id", villageId);
            requestObject.put("address", address);
            requestObject.put("contact_no", contactNo );
            requestObject.put("gender", gender);
            requestObject.put("age", age);
            requestObject.put("acres_owned", acresOwned);
            requestObject.put("acres_cultivated", acresCultivated);
            requestObject.put("kharif_crops_cultivated", kharifCrops);
            requestObject.put("rabi_crops_cultivated", rabiCrops);
            requestObject.put("summer_crops_cultivated", summerCrops);
            requestObject.put("other_cultivated", othercultivated);
            requestObject.put("empId", empId);

            String url = "https://api.example:6443/eTrack_agro/webapi/party/createParty";
            String method = "POST";

            String requestJsonBody = requestObject.toString();
            ApiTask apiTask = new ApiTask(url, requestJsonBody, method, this);
            apiTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    public void updateParty(String id, String companyId, String partyCatId, String name, String villageId, String address, String contactNo,
                            String gender, String age, String area_owned, String acres_cultivated, String kharif_crops, String rabi_crops,
                            String summer_crops, String other_crops, String empId) {

        try {
            // Marks the pending save as an update for onResponse.
            editMode = 1;
            JSONObject requestObject = new JSONObject();
            requestObject.put("companyId", companyId);
            requestObject.put("party_type_id", partyCatId);
            requestObject.put("name", name);
            requestObject.put("village_id", villageId);
            requestObject.put("address", address);
            requestObject.put("contact_no", contactNo);
            requestObject.put("gender", gender);
            requestObject.put("age", age);
            requestObject.put("acres_owned", area_owned);
            requestObject.put("acres_cultivated", acres_cultivated);
            requestObject.put("kharif_crops_cultivated", kharif_crops);
            requestObject.put("rabi_crops_cultivated", rabi_crops);
            requestObject.put("summer_crops_cultivated", summer_crops);
            requestObject.put("other_cultivated", other_crops);
            requestObject.put("empId", empId);
            // The only field that create does not send: the id of the row being updated.
            requestObject.put("id", id);

            String url = "https://api.example:6443/eTrack_agro/webapi/party/updateParty";
            String method = "POST";

            String requestJsonBody = requestObject.toString();

            ApiTask apiTask = new ApiTask(url, requestJsonBody, method, this);
            apiTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    public void getPartyTypes(String companyId) {
        // The request carries only the company id.
        Response request = new Response();
        request.setCompanyId(companyId);
        apiInterface.getPartyType(request).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> ApiCall, Throwable throwable) {
                sendDefaultPartyTypes();
            }

            @Override
            public void onResponse(Call<Response> ApiCall, retrofit2.Response<Response> ApiResponse) {
                // body() is null for a non-2xx HTTP status as well as for an empty body; both,
                // like a missing list, fall back to the placeholder type.
                Response response = ApiResponse.body();
                if (response != null) {
                    ArrayList<PartyType> partyTypeArrayList = response.getPartyTypeArrayList();
                    if (partyTypeArrayList != null) {
                        view.onPartyTypesLoaded(partyTypeArrayList);
                        return;
                    }
                }
                sendDefaultPartyTypes();
            }
        });
    }

    public void getPartyList(String companyId, String empId) {
        // The list is scoped by both the company id and the employee id.
        Response request = new Response();
        request.setCompanyId(companyId);
        request.setEmpId(empId);
        // A network failure, an empty body or a missing list sends an empty list.
        apiInterface.getPartyList(request).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> ApiCall, Throwable throwable) {
                sendEmptyPartyList();
            }

            @Override
            public void onResponse(Call<Response> ApiCall, retrofit2.Response<Response> ApiResponse) {
                Response response = ApiResponse.body();
                if (response != null) {
                    ArrayList<PartyDetails> partyDetailsArrayList  = response.getPartyDetailsArrayList();
                    if (partyDetailsArrayList != null) {
                        view.onPartyDetailsLoaded(partyDetailsArrayList);
                        return;
                    }
                }
                sendEmptyPartyList();
            }
        });
    }

    public void getPartyDetails(String companyId, String partyRowId) {
        Response request = new Response();
        request.setCompanyId(companyId);
        request.setId(partyRowId);
        // The result goes to the same onPartyDetailsLoaded as getPartyList, so the view receives
        // the one party's details as a list, and a failure sends an empty list there too.
        apiInterface.getPartyDetails(request).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> ApiCall, Throwable throwable) {

                sendEmptyPartyList();
            }

            @Override
            public void onResponse(Call<Response> ApiCall, retrofit2.Response<Response> ApiResponse) {
                Response response = ApiResponse.body();
                if (response != null) {
                    ArrayList<PartyDetails> partyDetailsArrayList = response.getPartyDetailsArrayList();
                    if (partyDetailsArrayList != null) {
                        view.onPartyDetailsLoaded(partyDetailsArrayList);
                        return;
                    }
                }
                sendEmptyPartyList();
            }
        });
    }

    @Override
    public void onResponse(String result) {
        try {
            if (result.equals("Success")) {
                if (editMode == 1) {
                    view.showSaveSuccess("Party updated successfully.");
                } else {
                    view.showSaveSuccess("Party added successfully.");
                }
            } else {
                view.showError("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A connection error reported by ApiTask produces no view callback.
     */
    @Override
    public void onNetConnectionError() {

    }
}
