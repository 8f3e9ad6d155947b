/*
 * Shows today's orders for the stored user and company, and lets the user search, refresh,
 * complete an order, record a payment, or open an order's details or shipment screen. onResume
 * calls getOrderList, which asks the presenter for data; setOrderList, the OrderListView callback,
 * keeps the list in orders and binds a new adapter. The adapter calls back into this activity
 * through onOrderSelected, onOrderComplete, onPayment and onShipment. Completing and paying send
 * JSON through ApiTask, and onResponse then reloads the list. The payment dialog's views and its
 * selected order are kept in fields, so onClick and onResponse can reach them later.
 */
package com.mirirex.module.activity.order.orderList;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.order.OrderDetailsActivity;
import com.mirirex.module.activity.order.neworder.CreateOrderActivity;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import network.ApiTask;
import org.json.JSONException;
import org.json.JSONObject;
import utils.AppUtils;

public class OrderListActivity extends BaseActivity implements OrderListView, OrderListAdapter.onOrderClick,
        ApiTask.ResponseListener, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener,
        View.OnClickListener {

    private static final String TAG = "OrderListPreseTTT";

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    LinearLayout toolbarContainer;
    @BindView(R.id.mEditTextClientName)
    EditText mEditTextClientName;
    @BindView(R.id.recyclerViewClientList)
    RecyclerView recyclerViewClientList;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.mButtonSave)
    Button mButtonSave;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;

    OrderListPresenterImpl orderListPresenter;
    /**
     * The last list delivered by setOrderList. Searching filters a copy and leaves this list
     * whole. It is null until the first delivery, and searchOrders returns early in that case.
     */
    private ArrayList<Order> orders;
    private ArrayList<Order> filteredOrders;
    /**
     * The order whose payment dialog is open. onClick reads its ids and its outstanding amount
     * from here.
     */
    private Order order;
    /**
     * A new dialog is built on each onPayment call. onResponse dismisses it on "Payment Success"
     * and restores its buttons on any other result.
     */
    private Dialog dialog;
    private LinearLayout layoutButton;
    private ProgressBar dialogProgressBar;
    EditText mEditTextAmount;
    EditText mEditTextPaymentMode;

    /**
     * Read once in onCreate, then sent with every list request and every POST body.
     */
    String companyId;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        orderListPresenter = new OrderListPresenterImpl(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ORDER LIST");
        tvToolbarTitle.setText("Order List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);

        // Only the order list is used on this screen, so the client-name field and the client list
        // are hidden.
        mEditTextClientName.setVisibility(View.GONE);
        recyclerViewClientList.setVisibility(View.GONE);

        // Installs the scroll listener that allows swipe-to-refresh only while the list is at its
        // top.
        recyclerViewScrollEvent();
        swipeToRefresh.setRefreshing(false);
        mButtonSave.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);

        txtDataNotFount.setVisibility(View.GONE);
    }

    /**
     * Inflates client_menu and sends search text changes to this activity. The add-new item is
     * hidden while the search view is expanded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.client_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        final MenuItem addNewItem = menu.findItem(R.id.action_add_new_client);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            searchView.setFitsSystemWindows(true);
            // the query text field sits inside the search view's nested layouts
            LinearLayout editFrame = (LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2);
            // The child indexes depend on the internal layout order of the support SearchView. If
            // that order differs, these casts throw.
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);
            searchTextView.setHintTextColor(getResources().getColor(R.color.white));
            searchTextView.setTextColor(getResources().getColor(R.color.white));

            // Hiding the add item while search is open leaves the search field as the only action
            // in the toolbar.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    addNewItem.setVisible(false);
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    addNewItem.setVisible(true);
                    return true;
                }
            });

            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        }
        // searchView stays null when the menu has no search item, so searchable info is attached
        // only when a search view exists.
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home goes back and returns true. The add item opens CreateOrderActivity and then still falls
     * through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            } else if (id == R.id.action_add_new_client) {
                startActivity(new Intent(OrderListActivity.this, CreateOrderActivity.class));
            }
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.mButtonSave)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * A new adapter is built on each call, from either the full list or a filtered one, instead of
     * updating the current adapter.
     */
    private void bindOrderList(ArrayList<Order> orderProductsLists) {
        OrderListAdapter adapter = new OrderListAdapter(this, orderProductsLists, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * POSTs the company id and the order id. The reply reaches onResponse, where "Success" shows a
     * toast and reloads the list.
     */
    private void completeOrder(Object data) {
        ApiTask apiTask;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", companyId);
            jsonObject.put("id", ((Order) data).getId());
            String dataToSave = jsonObject.toString();
            String url = "https://server.example:6443/eTrack_agro/webapi/order/completeOrder";
            apiTask = new ApiTask(url, dataToSave, "POST", this);
            apiTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loader started by onRefresh, shows the not-found text only for an empty list, then
     * binds the list.
     */
    @Override
    public void setOrderList(ArrayList<Order> orderProductsList) {
        orders = orderProductsList;

        aviLoader.hide();
        if (orderProductsList.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }
        bindOrderList(orderProductsList);
    }

    /**
     * The details screen gets the order as a Parcelable under the key "order".
     */
    @Override
    public void onOrderSelected(Object data) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", (Order) data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * An empty orders list shows a toast instead of sending a request.
     */
    @Override
    public void onOrderComplete(Object data) {
        if (orders.isEmpty()) {
            AppUtils.showToast(this, "Create order first.");
        } else {
            completeOrder(data);
        }
    }

    /**
     * Builds the payment dialog and keeps its progress bar, button row and inputs in fields for
     * onClick and onResponse. This activity receives clicks from both of its buttons.
     */
    @Override
    public void onPayment(Object data) {
        order = (Order) data;

        dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View myDialogView = inflater.inflate(R.layout.dialog_payment, null, false);
        dialog.setContentView(myDialogView);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;

        // Back and outside taps are ignored, so only Cancel or a "Payment Success" response closes
        // the dialog.
        dialog.setCancelable(false);

        dialogProgressBar = dialog.findViewById(R.id.progressBar);
        layoutButton = dialog.findViewById(R.id.linearLayout);

        mEditTextAmount = dialog.findViewById(R.id.mEditTextAmount);
        mEditTextPaymentMode = dialog.findViewById(R.id.mEditTextPaymentMode);

        Button savePayment = dialog.findViewById(R.id.mButtonSave1);
        Button cancel = dialog.findViewById(R.id.mButtonCancel);

        savePayment.setOnClickListener(this);
        cancel.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Handles only the payment dialog's Save and Cancel buttons.
     */
    @Override
    public void onClick(View view) {
        double orderAmount;

        switch (view.getId()) {

            case R.id.mButtonSave1:
                try {

                    // Uses the order total when outstandings is an empty string, and the
                    // outstandings otherwise. Commas are removed before parsing, e.g. "1,250.50"
                    // becomes 1250.5.
                    orderAmount = order.getTotal_payment_outstandings().equals("") ? Double.parseDouble(getTotalAmount(order.getOrder_price_total())) :
                            Double.parseDouble(getTotalAmount(order.getTotal_payment_outstandings()));
                    // An empty or non-numeric amount throws here. The catch below shows a message,
                    // and nothing is sent.
                    double amount = Double.parseDouble(mEditTextAmount.getText().toString());
                    String paymentMode = mEditTextPaymentMode.getText().toString();

                    String message = null;

                    // Checks run in this order and the first failure wins. For example, an
                    // outstanding amount of 1250.5 and an entered 1300 produce the limit message,
                    // and no request is sent.
                    if (amount == 0) message = "Enter amount.";
                    else if (paymentMode.equals("")) message = "Enter payment mode.";
                    else if (amount > orderAmount)
                        message = "Amount should be less than or equal outstanding amount.";

                    if (message != null) {
                        AppUtils.showToast(this, message);
                    } else {

                        // Hides the buttons and shows progress while the request runs, so the
                        // payment cannot be sent twice. onResponse restores them on failure.
                        layoutButton.setVisibility(View.GONE);
                        dialogProgressBar.setVisibility(View.VISIBLE);

                        ApiTask apiTask;
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("company_id", companyId);
                        jsonObject.put("client_id", order.getClient_id());
                        jsonObject.put("order_id", order.getId());
                        jsonObject.put("emp_id", userId);
                        jsonObject.put("recived_payment", amount);
                        jsonObject.put("mode_of_payment", paymentMode);
                        jsonObject.put("date_of_payment", AppUtils.getCurrentDate());

                        String dataToSave = jsonObject.toString();
                        String url = "https://server.example:6443/eTrack_agro/webapi/payment/createPayment";
                        apiTask = new ApiTask(url, dataToSave, "POST", this);
                        apiTask.execute();
                    }
                } catch (NumberFormatException e) {
                    AppUtils.showToast(this, "Enter amount.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mButtonCancel:
                dialog.dismiss();
                break;
        }
    }

    /**
     * Passes the order under "DATA_KEY" and an explicit null under "order_details".
     */
    @Override
    public void onShipment(Object data) {

        Order orderProduct = (Order) data;
        Intent intent = new Intent(OrderListActivity.this, CreateShipmentOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA_KEY", orderProduct);
        bundle.putParcelable("order_details", null);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Handles three outcomes. "Success" shows a toast, "Payment Success" closes the dialog, and
     * both then reload the list. Any other result shows a retry message and returns without
     * reloading.
     */
    @Override
    public void onResponse(String result) {
        if (result.equals("Success")) {
            AppUtils.showToast(this, "Order completed successfully.");
        } else if (result.equals("Payment Success")) {
            dialog.dismiss();
        } else {
            // dialog is null if no payment dialog was ever opened, for example after a failed
            // completeOrder request.
            if (dialog != null && dialog.isShowing()) {
                layoutButton.setVisibility(View.VISIBLE);
                dialogProgressBar.setVisibility(View.GONE);
            }
            AppUtils.showToast(this, getString(R.string.try_again));
            return;
        }
        getOrderList();
    }

    /**
     * Today's orders of the user; OrderSummaryDetailsActivity lists the order report's range instead.
     */
    protected void getOrderList() {
        // The current date is passed as both ends of the range, and the empty strings leave the
        // other filter arguments blank.
        orderListPresenter.getOrderList(userId, companyId, "",
                AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), "", "");
    }

    /**
     * Reloading on every resume covers the first load, since onCreate does not fetch, and shows
     * fresh data after returning from the create or details screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderList();
    }

    /**
     * Returning false lets SearchView perform its default submit action. Filtering itself is done
     * in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters live on every text change.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (query == null && query.isEmpty()) {
            bindOrderList(orders);
        } else {
            searchOrders(query);
        }
        return false;
    }

    /**
     * Matches the query case-insensitively as a substring of the order reference, then the
     * location name, then the status. The else-if chain adds each order at most once. For example,
     * "pen" matches status "Pending". An empty query rebinds the full list.
     */
    private void searchOrders(String query) {

        try {
            filteredOrders = new ArrayList<>();
            ArrayList<Order> liveOrder = null;

            if (query == null || query.isEmpty()) {
                if (orders == null) {
                    return;
                } else {
                    liveOrder = orders;
                }
            } else {
                if (orders == null) {
                    return;
                }

                for (int i = 0; i < orders.size(); i++) {

                    if (orders.get(i).getOrder_ref().toLowerCase().contains(query.toLowerCase())) {
                        filteredOrders.add(orders.get(i));
                    } else if (orders.get(i).getLocation_name().toLowerCase().contains(query.toLowerCase())) {
                        filteredOrders.add(orders.get(i));
                    } else if (orders.get(i).getStatus().toLowerCase().contains(query.toLowerCase())) {
                        filteredOrders.add(orders.get(i));
                    }
                }
                liveOrder = filteredOrders;
            }
            bindOrderList(liveOrder);

        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Nested scrolling is turned off, and each scroll re-checks whether swipe-to-refresh should be
     * allowed.
     */
    private void recyclerViewScrollEvent() {
        try {

            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Once the list is scrolled, the first child's top is negative, e.g. -40,
                    // which disables swipe so a pull-down scrolls the list instead. An empty list
                    // gives 0 and keeps swipe enabled.
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                    0 : recyclerView.getChildAt(0).getTop();
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Copies every character except commas, e.g. "1,00,000" becomes "100000". An empty input
     * returns an empty string.
     */
    private String getTotalAmount(String totalPrice) {
        String originalString = "";
        for (int i = 0; i < totalPrice.length(); i++) {
            char ch = totalPrice.charAt(i);
            if (ch == ',') {
                continue;
            }
            originalString += totalPrice.charAt(i);
        }
        return originalString;
    }

    @Override
    public void onRefresh() {
        aviLoader.show();
        // The swipe spinner stops at once. The aviLoader shown above stays visible until
        // setOrderList hides it.
        swipeToRefresh.setRefreshing(false);
        getOrderList();
    }

    /**
     * Called when no connection is available. It shows the no-internet message.
     */
    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(OrderListActivity.this, getString(R.string.no_internet_connection));
    }
}
