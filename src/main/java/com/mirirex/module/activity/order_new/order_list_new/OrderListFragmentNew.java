/*
 * Shows a list of orders, lets the user narrow it by employee or by location text, and starts
 * order actions such as details, completion, payment and shipment. onCreateView binds views,
 * creates both presenters and reads the company and user ids. onViewCreated looks up the host
 * activity's views and loads orders, which arrive in setOrderList. onResume loads employees, which
 * arrive in setEmployeeList. Each filter rebuilds the adapter from the shared orders list.
 * Completion and payment requests post through ApiTask and reply in onResponse. The host is cast
 * to OrderReportSummaryActivity, and whether its getReportData() is null selects the order query
 * and whether the add menu item shows.
 */
package com.mirirex.module.activity.order_new.order_list_new;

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
import android.widget.AdapterView;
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
import com.mirirex.module.activity.members.OrderActionListener;
import com.mirirex.module.activity.members.OrderSummaryPresenter;
import com.mirirex.module.activity.order.OrderDetailsActivity;
import com.mirirex.module.activity.order.orderList.CreateShipmentOrderActivity;
import com.mirirex.module.activity.order.orderList.Order;
import com.mirirex.module.activity.order.orderList.OrderListAdapter;
import com.mirirex.module.activity.order.orderList.OrderListPresenterImpl;
import com.mirirex.module.activity.order.orderList.OrderListView;
import com.mirirex.module.activity.order_new.create_new_order.CreateOrderActivityNew;
import com.mirirex.module.activity.reports.orderReport.OrderReportSummaryActivity;
import com.mirirex.module.adapter.EmployeeListAdapter;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.EmployeeList;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;
import network.ApiTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for displaying order list.
 */
public class OrderListFragmentNew extends Fragment implements OrderListView, OrderListAdapter.onOrderClick,
        SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, View.OnClickListener,
        ApiTask.ResponseListener, OrderListAdapterNew.OrderActionListener, OrderActionListener {

    /**
     * Created in onCreateView; its getOrderList and getOrderListWithoutDate results come back to
     * this fragment through setOrderList.
     */
    OrderListPresenterImpl orderListPresenter;
    /**
     * Loads employees on every onResume and after a completed order; the result comes back through
     * setEmployeeList.
     */
    OrderSummaryPresenter summaryPresenter;
    @BindView(R.id.mEditTextSearchClient)
    EditText mEditTextSearchClient;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.mLabelSelectEmp)
    TextView mLabelSelectEmp;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.mSpinnerEmployeeName)
    Spinner mSpinnerEmployeeName;
    @BindView(R.id.mLayoutSpinner)
    LinearLayout mLayoutSpinner;

    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar animationToolbar;
    private AppBarLayout appBar;
    /**
     * Full list from the last setOrderList call, null until the first load arrives. The spinner
     * and search filters read it and build new lists, so it always keeps every loaded order.
     */
    private ArrayList<Order> orders;
    /**
     * Read from preferences in onCreateView and sent as company_id in the order query, completion
     * and payment requests.
     */
    String companyId;
    String userId;
    /**
     * Rebuilt on each onPayment call; progressBar, paymentLayout and the two payment EditTexts
     * below point into the latest dialog and are used by onClick and onResponse.
     */
    private Dialog paymentDialog;
    private ProgressBar progressBar;
    private LinearLayout paymentLayout;
    /**
     * Order whose payment dialog is open; onClick reads its client and order ids when the payment
     * is saved.
     */
    private Order selectedOrder;
    EditText amountEditText;
    EditText paymentModeEditText;
    /**
     * Kept so that a spinner position can be mapped back to an employee id in the selection
     * listener.
     */
    private List<EmployeeList> employees;

    /**
     * It is used to display order items.
     *
     * @param orders ArrayList of orders.
     */
    @SuppressWarnings("ConstantConditions")
    private void displayOrders(ArrayList<Order> orders) {
        // If orders are empty then shows error message on screen.
        if (orders.isEmpty()) {
            lblDataNotFound.setVisibility(View.VISIBLE);
        } else {
            lblDataNotFound.setVisibility(View.GONE);
        }

        // A new adapter and layout manager are set on every call, so each filter change replaces
        // the whole list. Passing this makes the adapter's select, complete, payment and shipment
        // actions call back into this fragment.
        OrderListAdapterNew orderListAdapter = new OrderListAdapterNew(getContext(),
                orders, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(orderListAdapter);
    }

    /**
     * It is used to complete the order.
     *
     * @param object Order.
     */
    private void completeOrder(Object object) {
        // Builds a body holding company_id and the order id and posts it. The reply reaches
        // onResponse, where "Success" reloads employees and orders. If building the JSON throws,
        // the error is only printed and nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("company_id", companyId);
            // Assumes the adapter passed an Order; the cast throws otherwise.
            jsonObject.put("id", ((Order) object).getId());
            String requestBody = jsonObject.toString();
            String url = "https://orders.example:6443/eTrack_agro/webapi/order/completeOrder";
            ApiTask apiTask = new ApiTask(url, requestBody, "POST", this);
            apiTask.execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The purpose of the method is to load Order list
     * and display on screen.
     */
    @SuppressWarnings("ConstantConditions")
    private void loadOrders() {
        // When offline, only a toast is shown and the current list stays on screen.
        if (AppUtils.isNetworkAvailable(getContext())) {
            // With report data, the query has no date range and passes "0" as its sixth argument;
            // without it, today's date is both the start and the end, so only today's orders load.
            if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
                orderListPresenter.getOrderListWithoutDate(userId, companyId,
                        "", "", "", "0", "");
            } else {
                orderListPresenter.getOrderList(userId, companyId, "", AppUtils.getCurrentDate(),
                        AppUtils.getCurrentDate(), "", "");
            }
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Setups search component on toolbar.
     *
     * @param menu     Menu
     * @param inflater Menu inflater.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The add item starts hidden and is shown only when the host activity has report data; the
        // expand and collapse handlers below keep that rule while searching.
        inflater.inflate(R.menu.client_menu, menu);

        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem action_add_new_client = menu.findItem(R.id.action_add_new_client);
        action_add_new_client.setVisible(false);

        if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
            action_add_new_client.setVisible(true);
        }

        if (item != null) {
            // The back arrow of the search toolbar closes the search and swaps back to the main
            // toolbar.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });

            SearchView searchView = (SearchView) item.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View plateView = searchView.findViewById(R.id.search_plate);
            plateView.setBackgroundColor(getResources().getColor(R.color.white));
            // Walks the SearchView's children by index (0, then 2, then 1, then 0) to reach its
            // text field; each cast requires a LinearLayout at that position.
            LinearLayout searchBar = (LinearLayout) searchView.getChildAt(0);
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);
            View mSearchEditFrame = searchView.findViewById(R.id.search_edit_frame);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mSearchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding the search hides the tabs, stops page swiping, turns the toolbar white,
            // animates the search toolbar in and hides the add item. Collapsing reverses each
            // step, so the pager cannot change pages while a filter is showing.
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {

                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext()
                            .getResources().getColor(R.color.dashboard_content_color)));

                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);

                    if (((OrderReportSummaryActivity) getActivity()).getReportData() != null) {
                        action_add_new_client.setVisible(true);
                    }

                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {

                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext()
                            .getResources()
                            .getColor(R.color.white)));

                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, true);

                    if (((OrderReportSummaryActivity) getActivity())
                            .getReportData() != null) {
                        action_add_new_client.setVisible(false);
                    }

                    return true;
                }
            });
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeImage = searchView.findViewById(R.id.search_close_btn);
            closeImage.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeImage, R.color.color333333);
            // Links the view to the activity's searchable configuration; typed text still reaches
            // onQueryTextChange through the listener set above.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Inflates the layout and sets up presenters and listeners.
     *
     * @param inflater           Layout Inflater.
     * @param container          Container.
     * @param savedInstanceState Bundle.
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_order_report, container, false);
        // Must run before any @BindView field is used; the visibility calls below depend on it.
        ButterKnife.bind(this, view);
        // Both presenters are created here, before onViewCreated and onResume use them.
        summaryPresenter = new OrderSummaryPresenter(this);
        orderListPresenter = new OrderListPresenterImpl(this);
        mLayoutSpinner.setVisibility(View.VISIBLE);
        mLabelSelectEmp.setVisibility(View.VISIBLE);
        // The cast assumes both stored values are Strings; the type code 2 is passed as it stands.
        companyId = (String) AppUtils.getPreference(getActivity(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getActivity(), "USER_ID", 2);
        swipeToRefresh.setOnRefreshListener(this);

        // Without this, onCreateOptionsMenu is never called and the search field never appears.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * It is used to set employee list to spinner.
     *
     * @param employees Employees list.
     */
    @Override
    public void setEmployeeList(List<EmployeeList> employees) {
        // Stored so the selection listener maps positions against the latest list.
        this.employees = employees;
        final EmployeeListAdapter employeeListAdapter = new EmployeeListAdapter(getContext(),
                R.layout.spinner_items, employees);
        mSpinnerEmployeeName.setAdapter(employeeListAdapter);

        // A Spinner normally reports its first selection after layout, so a new adapter usually
        // triggers one pass through this listener as well.
        mSpinnerEmployeeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long l) {

                try {
                    if (OrderListFragmentNew.this.employees != null) {

                        String employeeId = OrderListFragmentNew.this.employees.get(position).getEmp_id();
                        // The "All" entry reloads from the server instead of filtering locally, so
                        // it also brings back orders deleted or added since the last load.
                        if (employeeId.equals("All")) {
                            loadOrders();

                        } else {
                            ArrayList<Order> filteredOrders = new ArrayList<>();

                            // Only orders whose employee id equals the selected id are kept. The
                            // filtered list is only displayed; orders still holds every order.
                            for (int i = 0; i < orders.size(); i++) {
                                // Case-insensitive match on the employee id.
                                if (orders.get(i).getEmployee_id().toLowerCase().
                                        equals(employeeId.toLowerCase())) {
                                    filteredOrders.add(orders.get(i));
                                }
                            }

                            // Any exception here, including orders still being null before the
                            // first load, is only printed, and the list on screen is left
                            // unchanged.
                            displayOrders(filteredOrders);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Handles the menu item click events.
     *
     * @param item MenuItem
     * @return Boolean
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the add item starts CreateOrderActivityNew; every item, including that one, is also
        // passed to super.
        if (id == R.id.action_add_new_client) {
            startActivity(new Intent(getActivity(),
                    CreateOrderActivityNew.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the employee list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the spinner adapter is rebuilt and its selection
        // listener can run again.
        summaryPresenter.loadEmployees(userId, companyId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views belong to the host activity. They must be found before the menu's expand,
        // collapse and navigation listeners use them.
        tabLayout = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        toolbar = getActivity().findViewById(R.id.toolbar);
        animationToolbar = getActivity().findViewById(R.id.toolbar_animation);
        appBar = getActivity().findViewById(R.id.appbar);
        // First order load for the view; the list appears when the presenter calls setOrderList.
        loadOrders();
    }

    /**
     * Performs actions on click this view.
     *
     * @param view View.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View view) {
        // Handles only the two buttons of the payment dialog, which onPayment wires to this
        // fragment.
        int id = view.getId();
        switch (id) {
            case R.id.mButtonSave1:
                String amount = amountEditText.getText().toString();
                String paymentMode = paymentModeEditText.getText().toString();
                // Only fully empty fields are rejected; a value made of spaces passes and is sent
                // as typed.
                if (amount.equals("")) {
                    AppUtils.showToast(getContext(), "Enter amount.");
                    return;
                }

                if (paymentMode.equals("")) {
                    AppUtils.showToast(getContext(), "Enter payment mode.");
                    return;
                }

                // Hides the form and shows progress until onResponse either dismisses the dialog
                // or shows the form again.
                paymentLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("company_id", companyId);
                    // selectedOrder was set by the onPayment call that opened this dialog.
                    jsonObject.put("client_id", selectedOrder.getClient_id());
                    jsonObject.put("order_id", selectedOrder.getId());
                    jsonObject.put("emp_id", userId);
                    jsonObject.put("recived_payment", amount);
                    jsonObject.put("mode_of_payment", paymentMode);
                    jsonObject.put("date_of_payment", AppUtils.getCurrentDate());
                    String requestBody = jsonObject.toString();
                    String url = "https://orders.example:6443/eTrack_agro/webapi/payment/createPayment";

                    ApiTask apiTask = new ApiTask(url, requestBody, "POST", this);
                    apiTask.execute();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.mButtonCancel:
                // Closes the dialog without sending anything; the next payment opens a new one.
                paymentDialog.dismiss();
                break;
        }
    }

    @Override
    public void onNetConnectionError() {

    }

    /**
     * It is used to complete the order.
     *
     * @param object Order
     */
    @Override
    public void onOrderComplete(Object object) {
        // When the loaded list is empty, a toast is shown and no request is sent.
        if (this.orders.isEmpty()) {
            AppUtils.showToast(getContext(), "Create order first.");
        } else {
            completeOrder(object);
        }
    }

    @Override
    public void onOrderSelected(Object object) {
        Intent intent = new Intent(getContext(),
                OrderDetailsActivity.class);
        Bundle args = new Bundle();
        // Passes the order under the key "order" for OrderDetailsActivity to read.
        args.putParcelable("order", (Order) object);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Used to make payment against the order.
     *
     * @param object Order object.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onPayment(Object object) {

        selectedOrder = (Order) object;
        // A new dialog is built for every payment, and the shared view fields are repointed to it.
        paymentDialog = new Dialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_payment,
                null, false);
        paymentDialog.setContentView(dialogView);

        paymentDialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation_2;
        paymentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        paymentDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        // Not cancelable, so only the Cancel button or a "Payment Success" reply closes it.
        paymentDialog.setCancelable(false);
        progressBar = paymentDialog.findViewById(R.id.progressBar);
        paymentLayout = paymentDialog.findViewById(R.id.linearLayout);
        amountEditText = paymentDialog.findViewById(R.id.mEditTextAmount);
        paymentModeEditText = paymentDialog.findViewById(R.id.mEditTextPaymentMode);

        Button saveButton = paymentDialog.findViewById(R.id.mButtonSave1);
        Button cancelButton = paymentDialog.findViewById(R.id.mButtonCancel);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        paymentDialog.show();
    }

    /**
     * This method is called whenever the text in the SearchView changes or is
     * cleared.
     * In this case, this method is called with the RecyclerView to filter the
     * displayed results.
     *
     * @param query A changed query.
     * @return Returns false if the SearchListener should perform the default
     * action of showing any suggestions (if available), true if the action was
     * handled by the listener.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        // Typing before the first load arrives does nothing.
        if (orders != null) {
            // Clearing the text shows the full list again. For example, the query "nor" keeps an
            // order whose location is "North Yard" and drops one at "South Gate".
            if (query.equals("")) {
                displayOrders(orders);
            } else {
                ArrayList<Order> filteredOrders = new ArrayList<>();

                for (int i = 0; i < orders.size(); i++) {
                    // Case-insensitive match on the location name.
                    if (orders.get(i).getLocation_name().toLowerCase().
                            contains(query.toLowerCase())) {
                        filteredOrders.add(orders.get(i));
                    }
                }

                displayOrders(filteredOrders);
            }
        }


        // Returns false, so the SearchView still applies its default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting adds nothing; filtering already happens as the text changes.
        return false;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the new list appears when setOrderList runs.
        swipeToRefresh.setRefreshing(false);
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadOrders();
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }

    }

    /**
     * It receives callback response of API.
     *
     * @param response Response
     */
    @Override
    public void onResponse(String response) {
        // Replies are matched by exact text: "Success" after completing an order, "Payment
        // Success" after a payment. Anything else shows the retry message. Both success paths
        // reload through loadOrders, so the report data choice applies.
        if (response.equals("Success")) {
            // Reloading employees rebuilds the spinner, and its selection listener may then filter
            // or reload again.
            summaryPresenter.loadEmployees(userId, companyId);
            AppUtils.showToast(getContext(), "Order completed successfully.");
            loadOrders();
        } else if (response.equals("Payment Success")) {
            paymentDialog.dismiss();
            loadOrders();
        } else {
            // On failure the form is shown again only when the payment dialog is open; a failed
            // completion shows only the toast.
            if (paymentDialog != null && paymentDialog.isShowing()) {
                paymentLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
            AppUtils.showToast(getContext(), getString(R.string.try_again));
        }
    }

    /**
     * method to call create shipment activity
     *
     * @param object entire order details information
     */
    @Override
    public void onShipment(Object object) {
        Order order = (Order) object;
        Intent intent = new Intent(getContext(),
                CreateShipmentOrderActivity.class);
        Bundle args = new Bundle();
        // order_details is set to null on purpose, and the order goes under DATA_KEY.
        args.putParcelable("DATA_KEY", order);
        args.putParcelable("order_details", null);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * The method defines the functionality to display orders on screen.
     *
     * @param orderList ArrayList of Order.
     */
    @Override
    public void setOrderList(ArrayList<Order> orderList) {
        // Replaces the full list, and the whole new list is shown, so any spinner or search filter
        // on screen is dropped until it is applied again.
        this.orders = orderList;
        aviLoader.hide();
        displayOrders(orders);
    }
}
