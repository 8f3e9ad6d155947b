/*
 * Talks to the order backend for the order screens. The constructor builds a Retrofit
 * ApiInterface, and loadClientList and loadProductList enqueue asynchronous calls that hand the
 * resulting lists to the OrderView. placeOrder turns checked products into a JSON order and posts
 * it through ApiTask, with the presenter itself as the task's listener, so the result returns
 * through onResponse or onNetConnectionError. A transport failure on either list call reaches the
 * view as an empty list, not as an error.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.util.Log;

import com.mirirex.module.activity.order.neworder.OrderView;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.Product;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import network.ApiTask;
import network.ApiTask.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class CreateOrderPresenter implements ResponseListener {

    private ApiInterface apiService;
    private OrderView orderView;

    public CreateOrderPresenter(OrderView orderView) {
        this.orderView = orderView;
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void loadClientList(String empId, String companyId) {
        try {

            // Despite its class name this object is the request body, carrying the employee and
            // company ids. The callback's response type is written as retrofit2.Response because
            // this imported Response holds the short name.
            final Response response = new Response();
            response.setEmpId(empId);
            response.setCompanyId(companyId);

            Call<User> call = apiService.getClientList(response);
            call.enqueue(new Callback<User>() {
                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    ArrayList<Location> locationArrayList = new ArrayList<>();
                    orderView.onClientListLoaded(locationArrayList);
                }

                @Override
                public void onResponse(Call<User> call, retrofit2.Response<User> response) {
                    // A response without a body, as Retrofit gives for an unsuccessful status,
                    // produces no view callback at all.
                    if (response.body() != null) {
                        ArrayList<Location> locationArrayList = response.body().getLocationArrayList();
                        orderView.onClientListLoaded(locationArrayList);
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    public void loadProductList(String clientId, String companyId) {
        ProductCatalog productCatalog = new ProductCatalog();
        productCatalog.setClientId(clientId);
        productCatalog.setCompanyId(companyId);

        // Same pattern as the client list, but the request body is a ProductCatalog carrying the
        // client and company ids.
        Call<Product> call = apiService.getProductListNew(productCatalog);
        call.enqueue(new Callback<Product>() {
            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                ArrayList<ProductCatalog> productCatalogArrayList = new ArrayList<>();
                orderView.onProductListLoaded(productCatalogArrayList);
            }

            @Override
            public void onResponse(Call<Product> call, retrofit2.Response<Product> response) {
                try {
                    if (response.body() != null)
                        Log.e("Product =>", response.body().getProductCatalogs().toString());
                    ArrayList<ProductCatalog> productCatalogArrayList;
                    // A missing body gives the view an empty list. A body whose catalog list is
                    // null ends with no view callback. Otherwise the server's list is passed on as
                    // is.
                    if (response.body() != null) {
                        productCatalogArrayList = response.body().getProductCatalogs();

                        if (productCatalogArrayList == null)
                            return;
                    } else
                        productCatalogArrayList = new ArrayList<>();

                    orderView.onProductListLoaded(productCatalogArrayList);
                } catch (Exception e) {
                    Log.e("Exception ", e.getMessage());
                }
            }
        });
    }

    /**
     * Builds one order object with header fields and an order_details_arr of line items, then
     * posts it asynchronously; the outcome arrives later in onResponse. Nothing is sent when a
     * checked product lacks a quantity, or when no product is checked, and in that second case the
     * view is not told.
     */
    public void placeOrder(String employeeId, String companyId, String clientId, ArrayList<ProductCatalog> productCatalogArrayList, int ready_stock_flag) {
        int flag = 0;
        JSONObject json = new JSONObject();
        try {
            json.put("employee_id", employeeId);
            json.put("company_id", companyId);
            json.put("client_id", clientId);
            json.put("ready_stock_flag", ready_stock_flag);

            // only checked products are sent; a checked product without quantity blocks the order
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < productCatalogArrayList.size(); i++) {
                if (productCatalogArrayList.get(i).isProductChecked()) {
                    // Example: A is checked with qty "5", B is checked with qty "", and C is
                    // unchecked. A becomes one line item, B calls onQuantityMissing once and sets
                    // flag, and the order is then dropped at the check below.
                    if (productCatalogArrayList.get(i).getOrder_qty() != null &&
                            !productCatalogArrayList.get(i).getOrder_qty().equals("")) {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("company_id", companyId);
                        jsonObject.put("product_id", productCatalogArrayList.get(i).getProductId());
                        jsonObject.put("order_qty", productCatalogArrayList.get(i).getOrder_qty());
                        jsonObject.put("item_price", productCatalogArrayList.get(i).getPrice());
                        jsonObject.put("item_total", productCatalogArrayList.get(i).getItem_total());
                        jsonObject.put("discount_percent", productCatalogArrayList.get(i).getDiscount_percent());
                        jsonObject.put("discount_total", productCatalogArrayList.get(i).getDiscount_total());
                        jsonObject.put("tax_percent", productCatalogArrayList.get(i).getGst());
                        jsonObject.put("tax_total", productCatalogArrayList.get(i).getTax_total());
                        jsonObject.put("sale_price_total", productCatalogArrayList.get(i).getSale_price_total());

                        jsonArray.put(jsonObject);
                    } else {
                        flag = 1;
                        orderView.onQuantityMissing();
                    }
                }

                // Puts the same growing array under the same key on each pass, so after the loop
                // the key holds all line items. With an empty product list the key is never set,
                // but the length check then returns anyway.
                json.put("order_details_arr", jsonArray);
            }

            if (flag == 1 || jsonArray.length() == 0)
                return;

            String jsonStr = json.toString();
            String url = "https://server.example:6443/api/webapi/order/create";
            // Runs with this presenter as listener, so the server's result string ends in
            // onResponse below.
            ApiTask task = new ApiTask(url, jsonStr, "POST", this);
            task.execute();
        } catch (JSONException e) {
            e.printStackTrace();
            orderView.onOrderError();
        }
    }

    @Override
    public void onNetConnectionError() {
        orderView.onNetConnectionError();
    }

    @Override
    public void onResponse(String result) {
        // Only the exact string "Success" counts as success; any other text, including other
        // casing, is reported as an order error.
        if (result.equals("Success"))
            orderView.onOrderSuccess();
        else
            orderView.onOrderError();
    }
}
