/*
 * Shows a list of orders inside the order report summary screen, with pull-to-refresh and search,
 * and lets the user open, ship, complete or record a payment for an order. loadOrders runs from
 * onViewCreated, onResume, a swipe or a successful reply, and the presenter returns the list
 * through setOrderList. That list is kept in the orders field so the search box can filter it by
 * location name without another request. Completing an order and saving a payment both post JSON
 * through ApiTask with this fragment as listener, and onResponse reloads the list after either
 * success reply. The toolbar, tabs and pager come from the host activity, which is cast to
 * OrderReportSummaryActivity throughout.
 */
package com.mirirex.module.activity.reports.orderReport.orderFragment;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.order.OrderDetailsActivity;
import com.mirirex.module.activity.order.neworder.CreateOrderActivity;
import com.mirirex.module.activity.order.orderList.CreateShipmentOrderActivity;
import com.mirirex.module.activity.order.orderList.Order;
import com.mirirex.module.activity.order.orderList.OrderListAdapter;
import com.mirirex.module.activity.order.orderList.OrderListPresenterImpl;
import com.mirirex.module.activity.order.orderList.OrderListView;
import com.mirirex.module.activity.reports.orderReport.OrderReportSummaryActivity;
import com.mirirex.module.commom.LockableViewPager;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, the adapter's row-action listener, the refresh listener, the
 * click listener for the payment dialog buttons, the ApiTask response listener and the search
 * query listener, so all these callbacks share the fields below.
 */
public class TodayOrderReportFragment extends Fragment implements OrderListView, OrderListAdapter.onOrderClick, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ApiTask.ResponseListener, SearchView.OnQueryTextListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.mEditTextSearchClient)
    EditText mEditTextSearchClient;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.mSpinnerEmployeeName)
    Spinner mSpinnerEmployeeName;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;

    /**
     * Read from preferences in onCreateView and sent with every order list, complete-order and
     * payment request.
     */
    String companyId, userId;

    OrderListPresenterImpl orderPresenter;

    /**
     * These views belong to the host activity and are looked up in onViewCreated;
     * onCreateOptionsMenu and its expand listener dereference them, so they must be set before the
     * menu is built.
     */
    private Toolbar toolbar;
    private Toolbar animationToolbar;
    private AppBarLayout appBar;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;

    /**
     * Set in onPayment and read again when the dialog's save button builds the payment request.
     */
    private Order selectedOrder;
    /**
     * Replaced with a new dialog on each onPayment call; onResponse uses it to dismiss after
     * success or to restore the form after a failed reply.
     */
    private Dialog paymentDialog;
    private LinearLayout paymentFormLayout;
    private ProgressBar paymentProgressBar;
    EditText amountEditText, paymentModeEditText;

    /**
     * Last full list from the presenter; search always filters this unfiltered list, never the
     * adapter's current contents.
     */
    private ArrayList<Order> orders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_today_order_report, container, false);
        ButterKnife.bind(this, view);

        orderPresenter = new OrderListPresenterImpl(this);

        companyId = (String) AppUtils.getPreference(getActivity(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getActivity(), "USER_ID", 2);

        //hide employee details
        mLayoutSpinner.setVisibility(View.GONE);

        swipeToRefresh.setOnRefreshListener(this);

        // Without this call onCreateOptionsMenu is not invoked and the search and add items never
        // appear.
        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Builds a new adapter and layout manager on every call, so a reload or a filter replaces the
     * whole list rather than updating rows.
     */
    private void showOrders(ArrayList<Order> list) {

        OrderListAdapter orderListAdapter = new OrderListAdapter(getActivity(), list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderListAdapter);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);

        // Get the search menu action
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        // The add-new-client item is reused to start CreateOrderActivity (see
        // onOptionsItemSelected) and is shown only when the host activity has report data.
        final MenuItem addOrderItem = menu.findItem(R.id.action_add_new_client);
        addOrderItem.setVisible(false);
        if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
            addOrderItem.setVisible(true);
        }
        if (menuItem != null) {
            // Navigation on the animated search toolbar closes the search overlay.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);

                }
            });
            SearchView searchView = (SearchView) menuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            // Hint, text and plate colours are restyled dark-on-white to match the white toolbar
            // set when search expands.
            EditText txtSearch = (EditText) searchView.findViewById(R.id.search_src_text);
            txtSearch.setHint("Search..");
            txtSearch.setHintTextColor(Color.DKGRAY);
            txtSearch.setBackgroundColor(getResources().getColor(R.color.white));
            txtSearch.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

            // Reaches the search text field by walking fixed child indexes of the SearchView
            // layout, so it depends on the support library's view order.
            SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);

            View searchplate = (View) searchView.findViewById(R.id.search_edit_frame);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchplate.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // While search is expanded, tab clicks and pager swiping are turned off so the filter
            // stays on this page, and the add item is hidden; collapsing reverses each step.
            menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    // Restores the dashboard colour that expanding replaced with white.
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);

                    if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
                        addOrderItem.setVisible(true);
                    }

                    return true;  // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, true);

                    if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
                        addOrderItem.setVisible(false);
                    }

                    return true;  // Return true to expand action view
                }
            });

            searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            searchAutoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView img = (ImageView) searchView.findViewById(R.id.search_button);
            img.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButton, R.color.color333333);
            // Assumes current activity is the searchable activity
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Does nothing until the first list has arrived. An empty query restores the full list;
        // otherwise it keeps orders whose location name contains the query, ignoring case, e.g.
        // "nor" matches "North Yard".
        if (orders != null) {

            if (newText.equals("")) {

                showOrders(orders);
            } else {

                ArrayList<Order> filteredOrders = new ArrayList<>();

                for (int i = 0; i < orders.size(); i++) {

                    if (orders.get(i).getLocation_name().toLowerCase().contains(newText.toLowerCase())) {
                        filteredOrders.add(orders.get(i));
                    }
                }
                showOrders(filteredOrders);
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        toolbar = getActivity().findViewById(R.id.toolbar);
        animationToolbar = getActivity().findViewById(R.id.toolbar_animation);
        appBar = getActivity().findViewById(R.id.appbar);

        loadOrders();
    }

    @Override
    public void onRefresh() {
        // Stops the pull-to-refresh spinner at once instead of waiting for the reply.
        swipeToRefresh.setRefreshing(false);
        if (!AppUtils.isNetworkAvailable(getContext())) {

            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
            return;
        }

        // Same branching as loadOrders.
        if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
            orderPresenter.getOrderListWithoutDate(userId, companyId, "", "", "", "0", "");
        } else {
            orderPresenter.getOrderList(userId, companyId, "", AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), "0", "");
        }
    }

    /**
     * Shared by onViewCreated, onResume and onResponse; without a network it only shows a toast
     * and leaves the current list as it is.
     */
    private void loadOrders() {
        if (!AppUtils.isNetworkAvailable(getContext())) {

            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
            return;
        }

        // With report data present, all of the user's orders are requested without a date range;
        // otherwise only today's, by passing the current date as both start and end.
        if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
            orderPresenter.getOrderListWithoutDate(userId, companyId, "", "", "", "0", "");
        } else {
            orderPresenter.getOrderList(userId, companyId, "", AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), "0", "");
        }
    }

    @Override
    public void setOrderList(ArrayList<Order> response) {

        // Stores the full response for search before showing it; an empty response shows the
        // not-found label and still installs an empty adapter.
        orders = response;
        if (response.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
        }

        aviLoader.hide();

        showOrders(response);
    }

    @Override
    public void onNetConnectionError() {
    }

    @Override
    public void onOrderSelected(Object order) {

        // Passes the order as a Parcelable under the key "order"; the cast expects the adapter to
        // hand back Order objects.
        Intent intent = new Intent(getContext(), OrderDetailsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("order", (Order) order);

        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void completeOrder(Object order) {

        // Sends only the company id and order id; the reply goes to onResponse, and a JSON error
        // is only printed.
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("company_id", companyId);
            jsonObject.put("id", ((Order) order).getId());

            String postData = jsonObject.toString();

            ApiTask apiTask = new ApiTask("https://api.server.example:6443/eTrack_agro/webapi/order/completeOrder", postData, "POST", TodayOrderReportFragment.this);
            apiTask.execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {

        // Compares the whole reply text: "Success" follows completing an order and "Payment
        // Success" follows a payment, and both fall through to loadOrders. Any other text restores
        // the payment form if its dialog is open and shows a retry toast without reloading.
        if (response.equals("Success")) {
            AppUtils.showToast(getContext(), "Order completed successfully.");
        } else if (response.equals("Payment Success")) {
            paymentDialog.dismiss();
        } else {
            if (paymentDialog != null && paymentDialog.isShowing()) {
                paymentFormLayout.setVisibility(View.VISIBLE);
                paymentProgressBar.setVisibility(View.GONE);
            }
            AppUtils.showToast(getContext(), getString(R.string.try_again));
            return;
        }

        loadOrders();
    }

    @Override
    public void onOrderComplete(Object order) {

        // Refuses when the loaded list is empty, otherwise posts the completion.
        if (orders.isEmpty()) {
            AppUtils.showToast(getContext(), "Create order first.");
        } else {
            completeOrder(order);
        }
    }

    @Override
    public void onShipment(Object order) {

        Intent intent = new Intent(getContext(), CreateShipmentOrderActivity.class);

        Bundle bundle = new Bundle();
        // CreateShipmentOrderActivity receives the order under DATA_KEY and an explicit null under
        // order_details.
        bundle.putParcelable("DATA_KEY", (Order) order);
        bundle.putParcelable("order_details", null);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onPayment(Object order) {

        selectedOrder = (Order) order;

        // Builds a new full-width dialog from dialog_payment on every call, so form views found
        // below always belong to the current dialog.
        paymentDialog = new Dialog(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_payment, null, false);
        paymentDialog.setContentView(dialogView);
        paymentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        paymentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        paymentDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        // Back and outside touches are ignored, so only the cancel button or a "Payment Success"
        // reply closes the dialog.
        paymentDialog.setCancelable(false);

        //progress bar
        paymentProgressBar = paymentDialog.findViewById(R.id.progressBar);
        paymentFormLayout = paymentDialog.findViewById(R.id.linearLayout);
        amountEditText = paymentDialog.findViewById(R.id.mEditTextAmount);
        paymentModeEditText = paymentDialog.findViewById(R.id.mEditTextPaymentMode);
        Button saveButton = paymentDialog.findViewById(R.id.mButtonSave1);
        Button cancelButton = paymentDialog.findViewById(R.id.mButtonCancel);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        paymentDialog.show();
    }


    @Override
    public void onClick(View view) {

        // Handles only the payment dialog's cancel and save buttons.
        switch (view.getId()) {

            case R.id.mButtonCancel:

                paymentDialog.dismiss();
                break;

            case R.id.mButtonSave1:

                String amount = amountEditText.getText().toString();
                String paymentMode = paymentModeEditText.getText().toString();

                // Checks amount first, then payment mode, and shows one toast for the first empty
                // field; the amount is sent as typed, with no numeric check.
                if (amount.equals("")) {
                    AppUtils.showToast(getContext(), "Enter amount.");
                } else if (paymentMode.equals("")) {
                    AppUtils.showToast(getContext(), "Enter payment mode.");
                } else {

                    // Hides the form behind the progress bar until onResponse either dismisses the
                    // dialog or shows the form again.
                    paymentFormLayout.setVisibility(View.GONE);
                    paymentProgressBar.setVisibility(View.VISIBLE);

                    JSONObject jsonObject = new JSONObject();

                    try {

                        jsonObject.put("company_id", companyId);
                        jsonObject.put("client_id", selectedOrder.getClient_id());
                        jsonObject.put("order_id", selectedOrder.getId());
                        jsonObject.put("emp_id", userId);
                        jsonObject.put("recived_payment", amount);
                        jsonObject.put("mode_of_payment", paymentMode);
                        // The payment is dated with the device's current date.
                        jsonObject.put("date_of_payment", AppUtils.getCurrentDate());

                        String postData = jsonObject.toString();

                        ApiTask apiTask = new ApiTask("https://api.server.example:6443/eTrack_agro/webapi/payment/createPayment", postData, "POST", TodayOrderReportFragment.this);
                        apiTask.execute();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts order creation; this item is visible only when report data exists.
        if (item.getItemId() == R.id.action_add_new_client) {
            startActivity(new Intent(getActivity(), CreateOrderActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning from order creation, details or shipment refreshes
        // the list; on first display this follows the load in onViewCreated, so two requests are
        // sent.
        loadOrders();
    }

}
