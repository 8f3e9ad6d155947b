/*
 * Fetches a client location's payments for a date range from a Retrofit service and hands the
 * result to a PaymentListView. fetchPayments packs the ids and dates into a Response request
 * object and enqueues the call. Every outcome ends in exactly one showPaymentList call: a success
 * with a body, a null body, or a failed call. Both failure cases deliver an empty list.
 */
package com.mirirex.module.activity.collections;

import com.mirirex.module.adapter.datamodel.PaymentList;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class PaymentListPresenter {
    PaymentListView view;
    ApiInterface apiService;

    public PaymentListPresenter(PaymentListView view) {
        this.view = view;
        // The service proxy is created once per presenter and reused for every fetch.
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void fetchPayments(String userId, String companyId, String locationId, String fromDate, String toDate) {
        // The Response type doubles as the request body, and locationId goes into its client_id
        // field.
        Response response = new Response();
        response.setCompany_id(companyId);
        response.setClient_id(locationId);
        response.setFrom_date(fromDate);
        response.setTo_date(toDate);
        // enqueue runs the call off the calling thread. On Android, Retrofit posts the callbacks
        // to the main thread, so the view can be updated directly inside them.
        apiService.getPaymentList(response).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable th) {
                deliverEmptyPayments();
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Retrofit returns a null body for non-2xx responses, so those reach the view as
                // an empty list too.
                if (response.body() != null) {
                    ArrayList<PaymentList> paymentListArrayList = response.body().getPaymentListArrayList();
                    view.showPaymentList(paymentListArrayList);
                } else {
                    deliverEmptyPayments();
                }
            }
        });
    }

    /**
     * Gives the view an empty list so it clears old rows and can show its no-data state.
     */
    void deliverEmptyPayments() {
        ArrayList<PaymentList> paymentListArrayList = new ArrayList<>();
        view.showPaymentList(paymentListArrayList);
    }
}
