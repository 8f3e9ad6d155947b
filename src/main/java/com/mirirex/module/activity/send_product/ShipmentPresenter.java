/*
 * Wraps the Retrofit service for shipment calls and reports every outcome to a single
 * ShipmentListener. getShipments answers through onShipmentsLoaded with a non-null list in every
 * case. acceptShipment and createShipment answer through onShipmentSaved with the reply text, or
 * null.
 */
package com.mirirex.module.activity.send_product;

import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.ResponsePojo;
import com.mirirex.retrofit.Shipment;
import com.mirirex.retrofit.UserInput;

import java.util.ArrayList;

import network.ApiTask;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Loads shipments, accepts one and creates one for the listener.
 */
public class ShipmentPresenter {
    ShipmentListener listener;
    ApiInterface apiInterface;

    public ShipmentPresenter(ShipmentListener listener) {
        this.listener = listener;
        // One service instance is created per presenter and reused by getShipments and
        // acceptShipment.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void getShipments(String userId, String companyId, String locationId, String fromDate, String toDate, String status) {
        // Values are copied as given, so an empty location id or a null status goes straight into
        // the request.
        UserInput input = new UserInput();
        input.setEmp_id(userId);
        input.setCompany_id(companyId);
        input.setLocation_id(locationId);
        input.setFrom_date(fromDate);
        input.setTo_date(toDate);
        input.setStatus(status);
        apiInterface.getShipmentList(input).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> call, retrofit2.Response<ResponsePojo> response) {
                // A missing body or a missing list becomes an empty list, the same as a failure
                // below, so the listener cannot tell an empty result from an error.
                if (response.body() != null && response.body().getShipmentList() != null) {
                    listener.onShipmentsLoaded(response.body().getShipmentList());
                } else {
                    listener.onShipmentsLoaded(new ArrayList<Shipment>());
                }
            }

            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                listener.onShipmentsLoaded(new ArrayList<Shipment>());
            }
        });
    }

    public void acceptShipment(String companyId, Shipment shipment) {
        // The company id is written onto the caller's own Shipment object before it is sent.
        shipment.setCompany_id(companyId);
        apiInterface.acceptShipment(shipment).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, so in that case the
                // listener gets null, just as on a failure.
                listener.onShipmentSaved(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                listener.onShipmentSaved(null);
            }
        });
    }

    /**
     * Posts the shipment body built by the create screen; the reply text reaches onShipmentSaved.
     */
    public void createShipment(String body) {
        String url = "https://api.example:6443/eTrack_agro/webapi/shipment/createShipment";
        // Unlike the other two calls, this one goes through ApiTask to a fixed full address. A
        // connection error is reported as null.
        new ApiTask(url, body, "POST", new ApiTask.ResponseListener() {
            @Override
            public void onResponse(String result) {
                listener.onShipmentSaved(result);
            }

            @Override
            public void onNetConnectionError() {
                listener.onShipmentSaved(null);
            }
        }).execute();
    }
}
