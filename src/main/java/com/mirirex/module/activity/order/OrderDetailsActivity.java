/*
 * Shows the line items of an order passed in the intent, filters them by product name, and posts
 * either a completion or a quantity update for that order. onCreate reads the order and the
 * company type, then getOrderDetails loads the items through Retrofit into orderDetails.
 * bindOrderDetails chooses one of two adapters by companyType. The save button or an adapter's
 * onOrderComplete call leads to submitOrder, which posts JSON through ApiTask, and onResponse
 * closes the screen when the reply is "Success". The shipment button opens
 * CreateShipmentOrderActivity with the order.
 */
package com.mirirex.module.activity.order;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.order.orderList.CreateShipmentOrderActivity;
import com.mirirex.module.activity.order.orderList.Order;
import com.mirirex.module.activity.order_new.order_list_new.OrderDetailsAdapterNew;
import com.mirirex.module.adapter.datamodel.OrderDetails;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import network.ApiTask;
import utils.AppUtils;

public class OrderDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OrderDetailsAdapter.OrderDetailsListener, ApiTask.ResponseListener,
        SearchView.OnQueryTextListener, OrderDetailsAdapterNew.OrderDetailsListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.mButtonSave)
    TextView mButtonSave;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    ApiInterface api;
    /**
     * Read from the "order" extra in onCreate. getOrderDetails and submitOrder both dereference
     * it, so it must be present.
     */
    Order order;
    @BindView(R.id.mButtonShipment)
    TextView mButtonShipment;
    @BindView(R.id.mTextViewClientName)
    TextView mTextViewClientName;
    @BindView(R.id.mTextViewOrderRefNumber)
    TextView mTextViewOrderRefNumber;
    //Shared
    String companyId;
    /**
     * Set by onOrderComplete before submitOrder runs.
     */
    OrderDetails selectedDetails;

    /**
     * Full item list from the last response that had a body. It stays null until then. It is the
     * source for search, and when companyType is 5 it is also the source of the update payload.
     */
    ArrayList<OrderDetails> orderDetails;


    /**
     * Save submits the order. Shipment passes the whole order as a Parcelable under DATA_KEY.
     */
    @OnClick({R.id.mButtonSave, R.id.mButtonShipment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButtonSave:
                submitOrder(order, selectedDetails);
                break;
            case R.id.mButtonShipment:
                Intent intent = new Intent(this, CreateShipmentOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA_KEY", order);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Read once in onCreate. The value 5 selects the adapter, the request built in submitOrder,
     * and whether the shipment button is shown.
     */
    private int companyType;

    /**
     * Throws ClassCastException if data is not an Order. When companyType is 5, the method needs
     * orderDetails to be loaded and sends one entry per item. Otherwise it sends only company_id
     * and the order id. A JSONException is only printed, and in that case nothing is posted.
     */
    private void submitOrder(Object data, Object od) {
        Order order = (Order) data;
        String postUrl = "";
        if (companyType == 5) {
            if (orderDetails == null) {
                AppUtils.showMessage(OrderDetailsActivity.this, getString(R.string.try_again));
                return;
            }
            postUrl = "https://api.example:6443/eTrack_agro/webapi/order/updateOrderDetails";
            try {
                JSONObject mainObj = new JSONObject();
                mainObj.put("company_id", companyId);
                mainObj.put("id", order.getId());
                JSONArray arr = new JSONArray();
                for (int i = 0; i < orderDetails.size(); i++) {
                    JSONObject temp = new JSONObject();
                    temp.put("company_id", companyId);
                    temp.put("id", orderDetails.get(i).getId());
                    temp.put("order_id", order.getId());
                    // A delivered quantity of "0" falls back to the ordered quantity. For example,
                    // deliver "0" with order "12" sends "12", while deliver "5" sends "5".
                    temp.put("deliver_qty", orderDetails.get(i).getDeliver_qty().equals("0") ?
                            orderDetails.get(i).getOrder_qty() : orderDetails.get(i).getDeliver_qty());
                    arr.put(temp);
                }
                mainObj.put("order_details_arr", arr);

                String postBody;
                postBody = mainObj.toString();
                // ApiTask runs the POST with this activity as its ResponseListener, so the outcome
                // arrives in onResponse or onNetConnectionError.
                new ApiTask(postUrl, postBody, "POST", this).execute();

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            postUrl = "https://api.example:6443/eTrack_agro/webapi/order/completeOrder";

            JSONObject postData = new JSONObject();
            try {
                postData.put("company_id", companyId);
                postData.put("id", order.getId());
                String postBody;
                postBody = postData.toString();
                new ApiTask(postUrl, postBody, "POST", this).execute();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * A new adapter and layout manager are set on every call. This is the only place where
     * companyType 5 chooses OrderDetailsAdapterNew over OrderDetailsAdapter.
     */
    private void bindOrderDetails(ArrayList<OrderDetails> list) {
        RecyclerView.Adapter adapter;
        if (companyType == 5) {
            adapter = new OrderDetailsAdapterNew(this, list, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = new OrderDetailsAdapter(this, list, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

        }


    }

    /**
     * The request carries the order's own id and company id, not the companyId preference. On
     * failure, an empty list is bound, the label shown and the loader hidden, but orderDetails
     * keeps its previous value for search and submit. A response without a body changes nothing
     * except hiding the loader.
     */
    public void getOrderDetails() {
        try {
            Response response = new Response();
            response.setId(order.getId());
            response.setCompany_id(order.getCompany_id());
            Call<Response> call = api.getOrderDetails(response);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    Log.e("Error=>", String.valueOf(t.getMessage()));
                    ArrayList<OrderDetails> list = new ArrayList<>();
                    bindOrderDetails(list);
                    lblDataNotFound.setVisibility(View.VISIBLE);
                    aviLoader.hide();
                }

                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    if (response.body() != null) {
                        orderDetails = response.body().getOrderDetailsArrayList();
                        if (orderDetails.isEmpty()) {
                            aviLoader.hide();
                            lblDataNotFound.setVisibility(View.VISIBLE);
                        } else {
                            lblDataNotFound.setVisibility(View.GONE);
                        }
                        bindOrderDetails(orderDetails);
                        aviLoader.hide();
                    }
                    aviLoader.hide();

                }

            });


        } catch (Exception e) {

            Log.e("Exception ", e.getMessage());
            ArrayList<OrderDetails> list = new ArrayList<>();
            bindOrderDetails(list);
            lblDataNotFound.setVisibility(View.VISIBLE);
            aviLoader.hide();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Read with type argument 1 and cast to int. It must be set before getOrderDetails runs,
        // because bindOrderDetails reads it.
        companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ORDER DETAILS");
        tvToolbarTitle.setText("Order Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        api = ApiClient.getRetrofit().create(ApiInterface.class);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                order = bundle.getParcelable("order");
                mTextViewClientName.setText(order.getLocation_name());
                mTextViewOrderRefNumber.setText(order.getOrder_ref());
                // A status of "1" disables and greys both action buttons, so the order cannot be
                // submitted or shipped from here again.
                if (order.getStatus().equals("1")) {
                    mButtonShipment.setEnabled(false);
                    mButtonShipment.setBackgroundColor(getResources().getColor(R.color.user_designation));
                    mButtonSave.setEnabled(false);
                    mButtonSave.setBackgroundColor(getResources().getColor(R.color.user_designation));

                }
            }
        }
        // When companyType is 5, the shipment button is hidden entirely.
        if (companyType == 5) {
            mButtonShipment.setVisibility(View.GONE);
        }
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        String userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        // The request is only enqueued here. Retrofit delivers its callback on the main thread
        // later, so aviLoader.show below still runs before any hide. companyId is read above
        // because submitOrder needs it.
        getOrderDetails();
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);
        aviLoader.show();
        lblDataNotFound.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // searchView
        getMenuInflater().inflate(R.menu.client_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Same styling as the members list: hides add-client, walks the SearchView by fixed child
        // positions, and toggles the toolbar colour on expand and collapse.
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem clientAddMenu = menu.findItem(R.id.action_add_new_client);
        clientAddMenu.setVisible(false);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            EditText searchEditText =
                    searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(getResources().getColor(R.color.white));


            LinearLayout searchBar = ((LinearLayout) searchView.getChildAt(0));
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            AutoCompleteTextView searchInput =
                    (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);

            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                    return true;
                }
            });

            searchInput.setHintTextColor(getResources().getColor(R.color.color333333));
            searchInput.setTextColor(getResources().getColor(R.color.color333333));


            final ImageView searchButton = searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchClose.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(this, searchClose, R.color.color333333);

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    onBackPressed();
                    return true;
                } catch (Exception e) {
                    Log.e("Exception ", e.getMessage());
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onOrderComplete(Object data) {
        selectedDetails = (OrderDetails) data;
        submitOrder(order, selectedDetails);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (orderDetails != null) {
            if (query.equals("")) {
                bindOrderDetails(orderDetails);
            } else {
                ArrayList<OrderDetails> filteredList = new ArrayList<>();

                for (int cntr = 0; cntr < orderDetails.size(); cntr++) {
                    if (orderDetails.get(cntr).getProduct_name().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(orderDetails.get(cntr));
                    }
                }
                bindOrderDetails(filteredList);
            }
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(false);
        aviLoader.show();
        getOrderDetails();
    }

    @Override
    public void onResponse(String response) {
        if (response.equals("Success")) {
            AppUtils.showMessage(OrderDetailsActivity.this, "Order completed successfully.");
            onBackPressed();
        } else {
            AppUtils.showMessage(OrderDetailsActivity.this, getString(R.string.try_again));
        }
    }

    @Override
    public void onShipment(Object data) {
        OrderDetails od = (OrderDetails) data;
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(OrderDetailsActivity.this, getString(R.string.no_internet_connection));
    }
}
