/*
 * Shows an employee route list next to a Google map. onCreate finds the views, reads the stored
 * user and company ids and starts the map. Once the map is ready the route list is fetched. Each
 * route picked, by a tap or by matching the intent extra, sends a second request whose client
 * coordinates become markers. The resume, pause and destroy overrides forward the activity
 * lifecycle to the MapView.
 */
package com.mirirex.module.activity.route.route_map;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mirirex.R;
import com.mirirex.module.adapter.AllRoutesListAdapter;
import com.mirirex.module.adapter.datamodel.EmployeeRouteList;
import com.mirirex.module.adapter.datamodel.RouteMapModel;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.ResponsePojo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

import utils.AppUtils;

/**
 * Lists the routes of the employee and of those under them; picking one shows its clients as
 * markers on the map. Started with a "route_name" extra, that route is picked once the list loads.
 */
public class RouteMapActivity extends BaseActivity implements OnMapReadyCallback, AllRoutesListAdapter.OnRouteAttach {

    Toolbar toolbar;

    MapView mapView;

    RecyclerView recyclerView;

    TextView txtDataNotFount;

    AVLoadingIndicatorView aviLoader;

    /**
     * Null until onMapReady. loadRoutes is started only from there, so both callbacks that draw on
     * the map run after it is set.
     */
    GoogleMap googleMap;
    ApiInterface apiInterface;
    /**
     * Read from preferences in onCreate and sent as empId and companyId with both requests.
     */
    String userId, companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_map);
        toolbar = findViewById(R.id.toolbar);
        mapView = findViewById(R.id.mapView);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        aviLoader = findViewById(R.id.aviLoader);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Route Map".toUpperCase());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);

        // The MapView must get onCreate with the saved state before getMapAsync; onMapReady
        // follows on the main thread.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // MapView requires its host to forward these lifecycle steps so it can pause, resume and
        // free the map along with the activity.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The routes are asked for once the map is there, so a picked route always has a map to show
     * on.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        loadRoutes();
    }

    private void loadRoutes() {
        aviLoader.show();
        // Only the company and employee ids are sent; the reply's employee route list fills the
        // adapter.
        Response requestBody = new Response();
        requestBody.setCompanyId(companyId);
        requestBody.setEmpId(userId);

        apiInterface.getEmpRoutes(requestBody).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> call, retrofit2.Response<ResponsePojo> response) {
                aviLoader.hide();
                // Starts empty, so a missing body or list shows the not-found text instead of
                // throwing.
                ArrayList<EmployeeRouteList> routes = new ArrayList<>();
                if (response.body() != null && response.body().getEmployeeRouteLists() != null) {
                    routes = response.body().getEmployeeRouteLists();
                }
                txtDataNotFount.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(RouteMapActivity.this));
                recyclerView.setAdapter(new AllRoutesListAdapter(RouteMapActivity.this, routes, RouteMapActivity.this));

                // The extra is null when the screen was opened without a route name; then no route
                // name equals it and nothing is picked. Every matching route starts its own
                // request, so with duplicate names the reply that arrives last decides the
                // markers.
                String routeName = getIntent().getStringExtra("route_name");
                for (EmployeeRouteList route : routes) {
                    if (route.getRoute_name().equals(routeName)) {
                        onAttachRoute(route);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                // On failure only the not-found text changes; the list keeps whatever adapter it
                // had.
                aviLoader.hide();
                txtDataNotFount.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the markers with the clients of the picked route and fits the camera around them.
     */
    @Override
    public void onAttachRoute(Object routeSelection) {
        // The adapter passes back the EmployeeRouteList it showed; any other object would fail
        // this cast.
        EmployeeRouteList route = (EmployeeRouteList) routeSelection;
        aviLoader.show();
        Response requestBody = new Response();
        requestBody.setCompanyId(companyId);
        requestBody.setEmpId(userId);
        requestBody.setRouteId(route.getRoute_id());

        apiInterface.getRouteMap(requestBody).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                aviLoader.hide();
                // Old markers are cleared before the reply is checked, so a route with no clients
                // leaves an empty map plus the toast.
                googleMap.clear();
                if (response.body() == null || response.body().getRouteMapModels() == null
                        || response.body().getRouteMapModels().isEmpty()) {
                    AppUtils.showToast(RouteMapActivity.this, "No clients on this route");
                    return;
                }
                // The bounds grow to take in each client. With a single client the box shrinks to
                // that one point.
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                for (RouteMapModel client : response.body().getRouteMapModels()) {
                    // Latitude and longitude arrive as decimal strings and are parsed here, so
                    // each must be numeric.
                    LatLng latLng = new LatLng(Double.parseDouble(client.getLatitude()), Double.parseDouble(client.getLongitude()));
                    googleMap.addMarker(new MarkerOptions().position(latLng).title(client.getClient_name()));
                    bounds.include(latLng);
                }
                // The 100 is padding in pixels kept between the bounds and the map edge, so
                // markers on the edge are not cut off.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                aviLoader.hide();
                // Any failure, not only a lost connection, shows the no-internet message; the map
                // has not been cleared in this case.
                AppUtils.showToast(RouteMapActivity.this, getString(R.string.no_internet_connection));
            }
        });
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
