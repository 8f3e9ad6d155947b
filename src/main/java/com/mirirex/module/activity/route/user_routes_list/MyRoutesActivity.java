/*
 * Loads the employee's routes each time the screen comes to the front and merges the clients of
 * every route group into one list. The list is shown with a not-found text when it is empty. A tap
 * reported through DistributorSelectListener starts RouteMapActivity with the route's name. That
 * screen then picks the route whose name matches.
 */
package com.mirirex.module.activity.route.user_routes_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.route.route_map.RouteMapActivity;
import com.mirirex.module.adapter.MyRouteAdapter;
import com.mirirex.module.adapter.datamodel.MyRoutes;
import com.mirirex.module.adapter.datamodel.MyRoutesClient;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import utils.AppUtils;
import utils.DistributorSelectListener;

/**
 * The signed-in employee's routes for today. A route's icon opens it on the route map.
 */
public class MyRoutesActivity extends BaseActivity implements DistributorSelectListener {

    Toolbar toolbar;

    RecyclerView recyclerView;

    TextView txtDataNotFount;

    AVLoadingIndicatorView aviLoader;

    ApiInterface apiInterface;
    /**
     * Read once in onCreate; loadRoutes sends userId both as the employee and as the member.
     */
    String userId, companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_routes);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        aviLoader = findViewById(R.id.aviLoader);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Routes".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list each time the user comes
        // back, for example from the route map.
        loadRoutes();
    }

    /**
     * Used for both the reply and the failure, so the list and the not-found text always match the
     * latest request. A new adapter replaces the old one each time.
     */
    private void showRoutes(ArrayList<MyRoutesClient> routes) {
        txtDataNotFount.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
        MyRouteAdapter adapter = new MyRouteAdapter(this, routes, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for the routes of this employee alone (member id = own id) that have a client on
     * today's date.
     */
    private void loadRoutes() {
        aviLoader.show();
        Response requestBody = new Response();
        requestBody.setCompanyId(companyId);
        requestBody.setEmpId(userId);
        requestBody.setMemberId(userId);
        requestBody.setDate(AppUtils.getCurrentDate());

        apiInterface.getMyRouteList(requestBody).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                aviLoader.hide();
                ArrayList<MyRoutesClient> routes = new ArrayList<>();
                if (response.body() != null && response.body().getMyRoutesArrayList() != null) {
                    // The reply groups clients under routes. The groups are merged in reply order
                    // and a group without a list adds nothing; for example, groups of 2 and 3
                    // clients give 5 rows.
                    for (MyRoutes myRoutes : response.body().getMyRoutesArrayList()) {
                        if (myRoutes.getArrayList() != null) {
                            routes.addAll(myRoutes.getArrayList());
                        }
                    }
                }
                showRoutes(routes);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                aviLoader.hide();
                // A failed request shows the same empty state as a reply with no routes.
                showRoutes(new ArrayList<MyRoutesClient>());
            }
        });
    }

    /**
     * Opens the route map on the picked route.
     */
    @Override
    public void onDistributorSelected(Object object) {
        // Only the route name goes to the map screen, which looks the route up by that name in its
        // own list.
        MyRoutesClient route = (MyRoutesClient) object;
        Intent intent = new Intent(this, RouteMapActivity.class);
        intent.putExtra("route_name", route.getRoute_name());
        startActivity(intent);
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
