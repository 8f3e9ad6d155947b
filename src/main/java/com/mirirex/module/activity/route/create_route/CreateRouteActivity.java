/*
 * Screen for creating a route or, when started with extras, updating one. It builds a list of
 * Routes rows and shows them through AddRouteAdapter, and the save button sends the route name and
 * rows to CreateRoutePresenterImpl with "1" for create or "2" for update. The CreateRouteView
 * callbacks hide the progress bar, show a toast or leave the screen. In update mode the adapter
 * runs with action 1, so removing a row goes through removeClient, which posts a delete request
 * with ApiTask and drops the row in onResponse only on a "success" status. routesList is shared
 * with the adapter, so both see every change.
 */
package com.mirirex.module.activity.route.create_route;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.Routes;
import com.mirirex.module.adapter.datamodel.RoutesClient;
import com.mirirex.myapp.BaseActivity;

import utils.AppUtils;

import network.ApiTask;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateRouteActivity extends BaseActivity implements CreateRouteView, AddRouteAdapter.AddRouteInterface, ApiTask.ResponseListener {

    private static final String TAG = "CreateRouteActivity";

    @BindView(R.id.etRouteName)
    EditText etRouteName;

    @BindView(R.id.mTextViewAddClient)
    TextView mTextViewAddClient;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.buttonCreateRoute)
    Button buttonCreateRoute;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivAddClient)
    ImageView ivAddClient;

    @BindView(R.id.rvRouteName)
    RelativeLayout rvRouteName;

    CreateRoutePresenterImpl createRoutePresenter;
    String userId, companyId;

    AddRouteAdapter addRouteAdapter;
    ArrayList<Routes> routesList;
    /**
     * Rows passed in for update, in the same order as the Routes rows built from them in onCreate;
     * removeClient relies on that order for its index.
     */
    ArrayList<RoutesClient> routesClientArrayList;
    /**
     * 0 for create and 1 for update; it chooses the presenter call and the adapter's action.
     */
    int lastAction = 0;
    Routes routes;
    /**
     * Position of the row last passed to removeClient. It is also the insertion index in
     * onViewClicked, so added rows go in at index 0 until removeClient sets it.
     */
    int position;
    /**
     * Index in routesClientArrayList of the client last sent for removal.
     */
    int clientPosition;

    /**
     * Builds a new adapter on every call, so all row holders are rebuilt and each one requests the
     * client list again.
     */
    private void bindList(int action, ArrayList<Routes> routeRows) {
        addRouteAdapter = new AddRouteAdapter(action, this, routeRows, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addRouteAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_rout);
        ButterKnife.bind(this);

        routesList = new ArrayList<>();
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        this.getSupportActionBar().setTitle("CREATE ROUTE");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvToolbarTitle.setText("Create Route");
        buttonCreateRoute.setText("Create route");

        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);

        createRoutePresenter = new CreateRoutePresenterImpl(this);

        // Any extras bundle switches to update mode; the bundle is expected to hold the route
        // under "DATA_KEY" and its clients under "list".
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                lastAction = 1;
                getSupportActionBar().setTitle("UPDATE ROUTE");
                buttonCreateRoute.setText("Update route");
                routes = bundle.getParcelable("DATA_KEY");
                etRouteName.setText(routes.getRoute_name());

                routesClientArrayList = (ArrayList<RoutesClient>) bundle.getSerializable("list");

                // Each RoutesClient becomes a Routes row with client name, times, client id and
                // route id; no action or date is set on these rows.
                for (int i = 0; i < routesClientArrayList.size(); i++) {
                    Routes routes = new Routes();
                    routes.setClientName(routesClientArrayList.get(i).getClient_name());
                    routes.setStart_time(routesClientArrayList.get(i).getStart_time());
                    routes.setEnd_time(routesClientArrayList.get(i).getEnd_time());
                    routes.setClient_id(routesClientArrayList.get(i).getClient_id());
                    routes.setRoute_id(routesClientArrayList.get(i).getRoute_id());
                    routesList.add(routes);
                }

                // Action 1 makes the adapter send removals to removeClient.
                bindList(1, routesList);

            }
        }
    }

    @Override
    public void onSuccess(int action) {
        // Leaves the screen first, then shows a toast for action 1 or 2.
        onBackPressed();

        int message = R.string.create_route_success;
        switch (action) {

            // Create route successfully
            case 1:
                message = R.string.create_route_success;
                break;

            // Update route successfully
            case 2:
                message = R.string.update_route_success;
                break;

            default:
                // Any other action shows no toast.
                return;
        }
        AppUtils.showToast(this, getString(message));
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(this, getString(R.string.no_internet_connection));
    }

    @Override
    public void onFailed() {
        AppUtils.showToast(this, "Failed !!");
        onBackPressed();
    }

    @Override
    public void onValidation(int message) {
        AppUtils.showToast(this, getString(message));
    }

    @Override
    public void onError() {
        // Restores the button and hides the progress bar so the user can try again; unlike
        // onFailed, the screen stays open.
        buttonCreateRoute.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        AppUtils.showToast(this, "Error occurred");
    }

    /**
     * Counts rows added to a non-empty list.
     */
    int count = 0;

    @OnClick({R.id.buttonCreateRoute, R.id.mTextViewAddClient})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCreateRoute:

                // Trimmed, so a name made only of spaces counts as empty.
                String routeName = etRouteName.getText().toString().trim();
                if (!TextUtils.isEmpty(routeName)) {

                    // missingClient turns true if any row still lacks a client id, and the save is then
                    // refused.
                    boolean missingClient = false;
                    // Example: with three rows where row 1 has no client, the loop stops at i = 1
                    // and "Select client." is shown. An empty list passes this check.
                    for (int i = 0; i < routesList.size(); i++) {
                        if (routesList.get(i).getClient_id() == null) {
                            missingClient = true;
                            break;
                        }
                    }

                    if (!missingClient) {
                        if (lastAction == 0) {
                            // The button stays hidden and progress shown until onError restores
                            // them.
                            progressBar.setVisibility(View.VISIBLE);
                            buttonCreateRoute.setVisibility(View.GONE);
                            createRoutePresenter.addRoute("", routeName, userId, companyId, "1", routesList);
                        } else if (lastAction == 1) {
                            progressBar.setVisibility(View.VISIBLE);
                            buttonCreateRoute.setVisibility(View.GONE);
                            // Update sends the existing route id; create sends an empty id.
                            createRoutePresenter.addRoute(routes.getRoute_id(), routeName, userId, companyId, "2", routesList);
                        }
                    } else {
                        AppUtils.showToast(this, "Select client.");
                    }
                } else {
                    AppUtils.showToast(this, getString(R.string.enter_route_name));
                }
                break;

            case R.id.mTextViewAddClient:
                // The first row is bound with action 0, even in update mode, so its removal stays
                // local.
                if (routesList.size() == 0 && routesList.isEmpty()) {
                    Routes routes = new Routes();
                    routes.setAction("1");
                    routesList.add(0, routes);
                    this.bindList(0, routesList);
                } else if (routesList.size() < 50) {
                    count = count + 1;
                    Routes routes = new Routes();
                    routes.setAction("1");
                    routesList.add(position, routes);
                    this.bindList(lastAction, routesList);
                    // The insert is signalled on the adapter just created by bindList.
                    addRouteAdapter.notifyItemInserted(position);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so every menu selection is reported as handled.
        return true;
    }

    @Override
    public void removeClient(Object route, int position) {
        // Remembered so that onResponse removes the same row from both lists.
        this.position = position;
        // A row added on this screen has no route id and nothing to remove on the server.
        if (((Routes) route).getRoute_id() == null) {
            // Example: with rows [saved A, new B, saved C], removing B at position 1 only drops it
            // locally.
            routesList.remove(position);
            addRouteAdapter.notifyItemRemoved(position);
            return;
        }
        // Added rows are not in routesClientArrayList, so they are skipped in its index.
        clientPosition = position;
        // Example: removing C at position 2 from [saved A, new B, saved C] brings clientPosition
        // from 2 down to 1, which is C's index in routesClientArrayList.
        for (int i = 0; i < position; i++) {
            if (routesList.get(i).getRoute_id() == null) clientPosition--;
        }
        // Ask the server to remove the client from the route; the list is updated in onResponse.
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the row's mapping id along with the company and employee ids.
            jsonObject.put("route_client_mapping_id", routesClientArrayList.get(clientPosition).getRoute_client_mapping_id());
            jsonObject.put("companyId", companyId);
            jsonObject.put("empId", userId);

            String param = jsonObject.toString();
            String url = "https://server.example:6443/app/webapi/route/deleteRouteClient";
            // This activity is passed as the response listener, so the reply arrives in
            // onResponse.
            ApiTask apiTask = new ApiTask(url, param, "POST", this);
            apiTask.execute();

        } catch (JSONException e) {
            // On a JSON error nothing is sent and the row stays.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        // Only a "status" of "success" removes the row. Any other status, or a body that does not
        // parse, leaves both lists unchanged and shows nothing.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("status")) {
                String status = jsonObject.getString("status");

                if (status.equals("success")) {
                    Log.d(TAG, "onResponse: " + status);
                    AppUtils.showToast(this, "Removed successfully");
                    // Removes by the indices saved in the last removeClient call, keeping
                    // routesClientArrayList and routesList aligned.
                    routesClientArrayList.remove(clientPosition);
                    routesList.remove(position);
                    addRouteAdapter.notifyItemRemoved(position);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
