/*
 * Fetches and lists the route visits of one member over a date range. onCreate reads the company
 * and user ids from preferences and the member and range from the intent extras, then sends them
 * in one request. Both the success and the failure callback end in showRouteVisits, which fills
 * the list or shows the not-found text.
 */
package com.mirirex.module.activity.reports.route_join;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.ManagerRouteAdapter;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.EmployeeRouteVisitList;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.ResponsePojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * The route visits of the member ("id") in the range ("fromDate", "toDate") picked in
 * HistoryJoinFragment.
 */
public class JoinHistoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView txtDataNotFount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ROUTE VISITS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        // Hidden until a reply arrives, so the not-found text does not flash while the request is
        // in flight.
        txtDataNotFount.setVisibility(View.GONE);

        // The launching intent must carry extras holding "fromDate", "toDate" and "id";
        // getExtras() returns null when there are none, and a missing key gives a null string.
        Bundle extras = getIntent().getExtras();
        Response request = new Response();
        // getPreference returns Object, which is cast to String here, so the stored value must be
        // a string or the cast throws.
        request.setCompanyId((String) AppUtils.getPreference(this, "COMPANY_ID", 2));
        request.setEmpId((String) AppUtils.getPreference(this, "USER_ID", 2));
        request.setFrom_date(extras.getString("fromDate"));
        request.setTo_date(extras.getString("toDate"));
        request.setMemberId(extras.getString("id"));
        ApiClient.getRetrofit().create(ApiInterface.class).getManagerRouteList(request).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> call, retrofit2.Response<ResponsePojo> response) {
                // A reply with no body, such as an HTTP error, or with no visit list is shown as
                // an empty result, so the not-found text appears.
                if (response.body() != null && response.body().getEmployeeRouteVisitLists() != null) {
                    showRouteVisits(response.body().getEmployeeRouteVisitLists());
                } else {
                    showRouteVisits(new ArrayList<EmployeeRouteVisitList>());
                }
            }

            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                // Network or conversion failures end the same way as an empty reply and show the
                // not-found text.
                showRouteVisits(new ArrayList<EmployeeRouteVisitList>());
            }
        });
    }

    /**
     * Retrofit runs its Android callbacks on the main thread, so this method may touch views. An
     * empty list still gets an adapter, with zero rows under the not-found text.
     */
    private void showRouteVisits(ArrayList<EmployeeRouteVisitList> routeVisits) {
        txtDataNotFount.setVisibility(routeVisits.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ManagerRouteAdapter(this, routeVisits));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
