/*
 * Loads orders from the server and hands them to the OrderListView passed to the constructor. Both
 * request methods copy their filter arguments into an OrderResponse and send it asynchronously
 * through a Retrofit ApiInterface; they differ only in the endpoint they call. Each outcome ends
 * in setOrderList. On success the view receives the parsed list. It receives an empty list when
 * the body or its list is missing, when the call fails, or when building or queuing the request
 * throws.
 */
package com.mirirex.module.activity.order.orderList;

import android.util.Log;

import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.OrderResponse;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderListPresenterImpl implements OrderListPresenter {

    private static final String TAG = OrderListPresenterImpl.class.getSimpleName();
    OrderListView orderListView;
    ApiInterface apiInterface;

    public OrderListPresenterImpl(OrderListView orderListView) {
        this.orderListView = orderListView;
        // The API client is built per presenter from the Retrofit instance that ApiClient returns.
        this.apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    // Inserts grouping commas into the integer part: first group of three, then groups of two
    private String addCommaInAmount(String value){
        // Worked on "1234567.89": characters are copied right to left and firstTime turns true at
        // the '.'. After that, k drops by one per integer digit. A comma goes in when k reaches
        // -1, after 567, and at each odd negative k after that (-3, -5 and so on), giving
        // "12,34,567.89".
        String newValue = "";
        int k = 3;
        boolean firstTime = false;
        for (int i = value.length()-1; i >= 0; i--) {
            if(firstTime){
                k--;
                if(k == -1 )   {
                    newValue = "," + newValue ;
                }
                if(k < -1 && k%2 == -1 ){
                    newValue = "," + newValue ;
                }
            }else{
                // A value without '.' never sets firstTime, so "1234567", for example, comes back
                // unchanged.
                if(value.charAt(i) == '.'){
                    firstTime = true;
                }
            }
            newValue = value.charAt(i) + newValue;
        }
        return newValue;
    }


    @Override
    public void getOrderList(String user_id, String company_id, String client_id, String from_date, String to_date, String status, String dropdown) {

        try {

            // The filters travel in an OrderResponse as the request body, with dropdown sent as
            // the member field.
            OrderResponse orderResponse = new OrderResponse();

            orderResponse.setEmployee_id(user_id);
            orderResponse.setCompany_id(company_id);
            orderResponse.setClient_id(client_id);
            orderResponse.setFrom_date(from_date);
            orderResponse.setTo_date(to_date);
            orderResponse.setStatus(status);
            orderResponse.setMember(dropdown);

            Call<Response>  call = apiInterface.getOrderList(orderResponse);
            // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
            // thread, so setOrderList may update views.
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    ArrayList<Order> orders;

                    // A null body, as with a non-2xx reply, or a missing list gives an empty list,
                    // so the view never receives null from this path.
                    if (response.body() != null && response.body().getOrderArrayList() != null ){
                        orders = response.body().getOrderArrayList();
                    } else {
                        orders = new ArrayList<>();
                    }

                    orderListView.setOrderList(orders);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    ArrayList<Order> orders = new ArrayList<>();
                    orderListView.setOrderList(orders);
                }
            });
        } catch (Exception e){
            // Errors while building or queuing the request are logged and also yield an empty
            // list.
            Log.e("Exception " , e.getMessage());
            ArrayList<Order> orders = new ArrayList<>();
            orderListView.setOrderList(orders);
        }
    }

    @Override
    public void getOrderListWithoutDate(String user_id, String company_id, String client_id, String from_date, String to_date, String status, String dropdown) {

        try {

            OrderResponse orderResponse = new OrderResponse();

            orderResponse.setEmployee_id(user_id);
            orderResponse.setCompany_id(company_id);
            orderResponse.setClient_id(client_id);
            orderResponse.setFrom_date(from_date);
            orderResponse.setTo_date(to_date);
            orderResponse.setStatus(status);
            orderResponse.setMember(dropdown);

            // Same request body and handling as getOrderList; only this endpoint differs.
            Call<Response> call = apiInterface.getOrderListWithoutDate(orderResponse);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    ArrayList<Order> orders;

                    if (response.body() != null && response.body().getOrderArrayList() != null) {
                        orders = response.body().getOrderArrayList();
                    } else {
                        orders = new ArrayList<>();
                    }

                    orderListView.setOrderList(orders);
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    ArrayList<Order> orders = new ArrayList<>();
                    orderListView.setOrderList(orders);
                }
            });
        } catch (Exception e){
            Log.e("Exception " , e.getMessage());
            ArrayList<Order> orders = new ArrayList<>();
            orderListView.setOrderList(orders);
        }
    }
}
