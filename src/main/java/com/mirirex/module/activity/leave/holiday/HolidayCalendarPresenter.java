/*
 * Both public methods go through getCalendars, which checks connectivity first and then sends a
 * request carrying only the company id. The boolean it receives chooses which listener method gets
 * the list and how a failure is reported. Replies arrive later through Retrofit callbacks, so the
 * listener must still be usable when they come.
 */
package com.mirirex.module.activity.leave.holiday;

import android.content.Context;

import com.mirirex.module.adapter.datamodel.CalenderMaster;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * Loads the company's holiday calendars and hands them to the listener.
 */
public class HolidayCalendarPresenter {
    private Context context;
    private CalendarListener listener;
    /**
     * Created once per presenter and reused for every request.
     */
    private ApiInterface apiInterface;

    public HolidayCalendarPresenter(Context context, CalendarListener listener) {
        this.context = context;
        this.listener = listener;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    /** Answers through onCalendarLoaded; a failure gives an empty list. */
    public void loadCalendar(String companyId) {
        getCalendars(companyId, false);
    }

    /** Answers through onCalendarsLoaded; a failure goes to onFailure. */
    public void fetchCalendars(String companyId) {
        getCalendars(companyId, true);
    }

    private void getCalendars(String companyId, final boolean fetch) {
        if (!AppUtils.isNetworkAvailable(context)) {
            // Without a network no request is sent and neither load callback runs.
            listener.onNetConnectionError();
            return;
        }
        Response request = new Response();
        request.setCompany_id(companyId);
        apiInterface.getCalenderList(request).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<CalenderMaster> calendars = new ArrayList<>();
                // A null body or null list becomes an empty list, so listeners never receive null.
                if (response.body() != null && response.body().getCalenderMasters() != null) {
                    calendars = response.body().getCalenderMasters();
                }
                if (fetch) {
                    listener.onCalendarsLoaded(calendars);
                } else {
                    listener.onCalendarLoaded(calendars);
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                if (fetch) {
                    // Throwable.getMessage may be null, so onFailure can be passed null.
                    listener.onFailure(t.getMessage());
                } else {
                    listener.onCalendarLoaded(new ArrayList<CalenderMaster>());
                }
            }
        });
    }
}
