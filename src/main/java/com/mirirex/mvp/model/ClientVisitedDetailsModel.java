/*
 * Loads the visit details for one client location and lets the user pick a visit date. The
 * constructor reads the logged-in user's id from preferences once. getOnClientVisitedDetails sends
 * that id with the company and location ids through Retrofit and passes the resulting list to the
 * view. pickDate opens a date picker set to today and reports the chosen date to the view as a
 * day-month-year string.
 */
package com.mirirex.mvp.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import com.mirirex.module.adapter.datamodel.VisitedDetails;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

import app.mvp.view.VisitedDetailsCallback;

import retrofit2.Call;
import retrofit2.Callback;

public class ClientVisitedDetailsModel {

    //Context
    Context context;

    //VisitedDetailsCallback
    VisitedDetailsCallback clientVisitedDetailsView;

    private ApiInterface apiInterface;

    /**
     * Read once in the constructor; a preference changed later is not picked up by this instance.
     */
    String userId;

    private int mYear, mMonth, mDay, mHour, mMinute;

    public ClientVisitedDetailsModel(Context context, VisitedDetailsCallback clientVisitedDetailsView) {
        this.context = context;
        this.clientVisitedDetailsView = clientVisitedDetailsView;

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        userId = (String) AppUtils.getPreference(context, "USER_ID", 2);
    }

    /**
     * Asynchronous: returns at once, and the view hears back in one of the two callbacks below.
     */
    public void getOnClientVisitedDetails(String companyId, String locationId) {
        try {
            Response response = new Response();
            response.setCompanyId(companyId);
            response.setLocationId(locationId);
            // The stored user id is sent as the request's sid field.
            response.setSid(userId);

            apiInterface.getVisitFullDetails(response).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                    ArrayList<VisitedDetails> getVisitedDetailsList;

                    // A non-null body's list is passed on as returned, with no null check. Only a
                    // missing body is turned into an empty list.
                    if (response.body() != null) {
                        getVisitedDetailsList = response.body().getVisitedDetailsArrayList();
                    } else {
                        getVisitedDetailsList = new ArrayList<>();
                    }

                    clientVisitedDetailsView.setVisitedDetails(getVisitedDetailsList);

                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {

                    // A network or conversion failure reaches the view as an empty list.
                    ArrayList<VisitedDetails> getVisitedDetailsList = new ArrayList<>();

                    clientVisitedDetailsView.setVisitedDetails(getVisitedDetailsList);
                }
            });


        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }


    /**
     * The picker starts on today's date. Only year, month and day are filled in.
     */
    public void pickDate() {
        //Code for the Date picker dialog
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1. No zero-padding is added, so
                        // day 5 with monthOfYear 2 gives "5-3-" followed by the year.
                        String visitedDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        clientVisitedDetailsView.showPickedDate(visitedDate);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

}
