/*
 * Sends warehouse create and update requests and loads a company's warehouse list, reporting each
 * outcome to a `WareHouseStockView`. Create and update go through `ApiTask` with a hand-built JSON
 * body, and their reply comes back through `onResponse(String)`. The list is fetched through a
 * Retrofit call whose callbacks pass the result to the view. `saveWareHouse` stores the operation
 * type, and `onResponse` reads it to decide which success text to expect. A second save started
 * before the first reply arrives therefore changes how the first reply is judged.
 */
package com.mirirex.module.activity.warehouse;

import android.util.Log;

import com.mirirex.module.adapter.datamodel.WareHouses;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiTask;
import retrofit2.Call;
import retrofit2.Callback;

public class WareHouseStockPresenter implements ApiTask.ResponseListener {

    WareHouseStockView view;
    ApiInterface apiService;
    /**
     * 0 selects the create URL and the "Warehouse Added" check; any other value selects the update
     * path.
     */
    private int operationType;

    public WareHouseStockPresenter(WareHouseStockView view) {
        this.view = view;
        // Creates the Retrofit service from the shared client once per presenter.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /**
     * Gives the view a new empty list, so a failed or empty load still replaces whatever it showed
     * before.
     */
    private void setEmptyList() {
        ArrayList<WareHouses> wareHouses = new ArrayList<>();
        view.setWareHouseList(wareHouses);
    }

    public void saveWareHouse(int opType,String Id, String address, String lattitude, String longitude,
                              String empId, String name, String companyId) {
        operationType = opType;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", address);
            jsonObject.put("latitude", lattitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("emp_id", empId);
            jsonObject.put("name", name);
            jsonObject.put("company_id", companyId);

            // Only `opType` 1 sends the id. Other non-zero values reach the update URL without it.
            if (opType == 1)
                jsonObject.put("id", Id);

            String requestJson = jsonObject.toString();

            if (opType == 0)
                new ApiTask("https://server.example:6443/eTrack_agro/webapi/warehouse/saveWarehouse", requestJson, "POST", this).execute();
            else
                new ApiTask("https://server.example:6443/eTrack_agro/webapi/warehouse/updateWarehouse", requestJson, "POST", this).execute();

        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the view gets no callback.
            e.printStackTrace();
        }
    }

    public void loadWareHouseList(String comp_id, String emp_id) {

        try {
            // The request body reuses the `Response` model, filled only with the company and
            // employee ids.
            com.mirirex.retrofit.Response response = new com.mirirex.retrofit.Response();

            response.setCompany_id(comp_id);
            response.setEmp_id(emp_id);

            Call<com.mirirex.retrofit.Response> call = apiService.getWareHouseList(response);
            call.enqueue(new Callback<com.mirirex.retrofit.Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                    // A null body, which includes non-2xx replies, is shown as an empty list.
                    if (response.body() != null) {
                        ArrayList<WareHouses> wareHouseList =  response.body().getWareHousesArrayList();
                        view.setWareHouseList(wareHouseList);
                    } else
                        setEmptyList();
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // A network failure also ends in an empty list, so the view cannot tell it
                    // apart from having no warehouses.
                    setEmptyList();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String output) {
        Log.e("Response=>", output);
        // The reply must match exactly. For example, "Warehouse Added" with `operationType` 0
        // reports success, while any other text, even with extra whitespace, calls `onFailed`.
        if (operationType == 0) {
            if (output.equals("Warehouse Added"))
                view.onSuccessAddedWareHouse("Warehouse added successfully.");
            else
                view.onFailed();
        } else {
            if (output.equals("Update Warehouse Success"))
                view.onSuccessAddedWareHouse("Warehouse updated successfully.");
            else
                view.onFailed();
        }
    }

    @Override
    public void onNetConnectionError() {
        // A connection error is reported the same way for both create and update.
        view.onFailed();
    }
}
