/*
 * Shows today's payment collections for a client location picked from a filterable dropdown.
 * onViewCreated binds views, reads the company and user ids from preferences and loads all client
 * locations through ClientListModel, which calls back clientList. Typing in the store-name field
 * filters that dropdown. Tapping a row in onNameSelected records selectedClientId and asks
 * PaymentListPresenter for payments dated today, and the presenter answers through
 * showPaymentList. That list is cached in payments so the toolbar SearchView can filter it by
 * location name, while pull-to-refresh repeats the fetch for the same client.
 */
package com.mirirex.module.activity.collections;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import app.mvp.view.LocationCallback;
import com.mirirex.R;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.PaymentCollectionsAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.PaymentList;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ClientListModel;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

/**
 * The fragment is its own listener for location results, dropdown row taps, toolbar search,
 * presenter results and pull-to-refresh, so the state those callbacks share lives in the fields
 * below.
 */
public class TodayCollectionFragment extends Fragment implements LocationCallback, ClientNamesAdapter.onSelectedName,
        SearchView.OnQueryTextListener, PaymentListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;
    @BindView(R.id.recyclerViewSoterList)
    RecyclerView recyclerViewSoterList;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * These views belong to the host activity's layout and are looked up in onViewCreated. The
     * search expand and collapse handlers toggle them.
     */
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar toolbarAnimation;
    private AppBarLayout appBarLayout;
    PaymentListPresenter paymentListPresenter;
    /**
     * clientLocations is the full list from ClientListModel and stays null until clientList runs.
     * filteredClientLocations holds the latest name-filter result.
     */
    private ArrayList<Location> clientLocations, filteredClientLocations;
    /**
     * Holds the last list delivered by the presenter and is null until the first fetch. The
     * toolbar search filters it without another network call.
     */
    private ArrayList<PaymentList> payments;
    private String companyId, userId;
    ClientListModel clientListModel;
    private TabLayout tabLayout;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    /**
     * Location id of the tapped dropdown row. It is reset to null when the name field is emptied,
     * and it is passed unchanged to refresh fetches.
     */
    private String selectedClientId = null;
    private SearchView searchView = null;

    /**
     * Builds a fresh adapter and layout manager on every call instead of updating the old ones.
     * The no-data label is shown only when the list is empty.
     */
    private void showPayments(ArrayList<PaymentList> paymentList) {
        txtDataNotFount.setVisibility(paymentList.isEmpty() ? View.VISIBLE : View.GONE);
        PaymentCollectionsAdapter paymentCollectionsAdapter = new PaymentCollectionsAdapter(
                getContext(), paymentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(paymentCollectionsAdapter);
    }

    /**
     * Replaces the dropdown's adapter with one over the given locations. Passing this as the
     * listener routes row taps to onNameSelected.
     */
    private void showClientLocations(ArrayList<Location> locations) {
        try {
            ClientNamesAdapter mAdapter = new ClientNamesAdapter(getContext(), locations, this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerViewSoterList.setLayoutManager(mLayoutManager);
            recyclerViewSoterList.setAdapter(mAdapter);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    private void setupScrollListener() {
        try {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pull-to-refresh only while the list is scrolled to its top
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    // Example: with the first row's top at 0 the value is 0 and refresh is
                    // enabled. After scrolling 40px the top is -40, refresh is disabled, and a
                    // downward drag scrolls the list instead. With no rows the value is 0, so
                    // refresh stays available.
                    swipeToRefresh.setEnabled((topRowVerticalPosition >= 0));
                }
            });
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Matches location names as case-insensitive substrings. Example: the query "Mar" keeps "Main
     * Market" because "main market" contains "mar". Nothing happens until clientList has delivered
     * locations.
     */
    private void filterClientLocations(String query) {
        try {
            if (clientLocations != null) {
                // An empty field restores the full list and clears the selection, so a later
                // refresh no longer targets the previously chosen client.
                if (query == null || query.isEmpty()) {
                    showClientLocations(clientLocations);
                    selectedClientId = null;
                } else {
                    filteredClientLocations = new ArrayList<>();
                    if (!clientLocations.isEmpty()) {
                        for (int i = 0; i < clientLocations.size(); i++) {
                            // Reopens the dropdown while the user types, even if a selection had
                            // hidden it. This only runs when there is at least one location.
                            recyclerViewSoterList.setVisibility(View.VISIBLE);
                            if (clientLocations.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                                filteredClientLocations.add(clientLocations.get(i));
                            }
                        }
                    }
                    showClientLocations(filteredClientLocations);
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the client menu and makes the add-new item visible. Tapping that item opens
        // CreatePaymentActivity through onOptionsItemSelected.
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem menuItem = menu.findItem(R.id.action_add_new_client);
        menuItem.setVisible(true);
        // Everything below applies only when the menu has a search action. It relies on
        // toolbarAnimation, toolbar, tabLayout, viewPager and appBarLayout having been found in
        // onViewCreated.
        if (searchItem != null) {
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);
                }
            });
            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Query changes go to onQueryTextChange, which filters the cached payments rather than
            // the client dropdown.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
            // Reaches the query text field by child position inside the SearchView's internal
            // layout (child 0, then its child 2, then 1, then 0). It depends on that layout
            // keeping this structure.
            SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0))
                    .getChildAt(2))
                    .getChildAt(1)).getChildAt(0);
            View searchEditTextView = searchView.findViewById(R.id.search_edit_frame);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditTextView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Expanding the search hides the tabs, locks ViewPager swiping and animates in the
            // white search toolbar. Collapsing reverses each step and restores the dashboard
            // colour.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(final MenuItem menuItem) {
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(final MenuItem menuItem) {
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }
            });
            textView.setHintTextColor(getResources().getColor(R.color.color333333));
            textView.setTextColor(getResources().getColor(R.color.color333333));
            ImageView v = (ImageView) searchView.findViewById(R.id.search_button);
            v.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchClose.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), searchClose, R.color.color333333);
            // Links the SearchView to the host activity's searchable configuration through
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and creates the presenter and ClientListModel, each holding
        // this fragment as its callback. Views are bound later, in onViewCreated.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.today_collection_fragment, container, false);

        paymentListPresenter = new PaymentListPresenter(this);
        clientListModel = new ClientListModel(this);

        // Without this call the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The event still reaches super, so the value returned is the superclass's answer even for
        // the add-new item.
        if (item.getItemId() == R.id.action_add_new_client) {
            startActivity(new Intent(getActivity(), CreatePaymentActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills the @BindView fields through TodayCollectionFragment_ViewBinding. Every view
        // access below depends on this having run first.
        ButterKnife.bind(this, view);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
        aviLoader.hide();
        // These stored ids are reused for the client-list request and for every later payment
        // fetch.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        int company_type = (int) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);

        setupScrollListener();
        // Client locations load only when a network is available, and the result arrives through
        // clientList.
        if (AppUtils.isNetworkAvailable(getContext())) {
            clientListModel.getClientList("", companyId);
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }

        // The dropdown and the no-data label start hidden. The dropdown opens when the name field
        // is tapped or typed into.
        recyclerViewSoterList.setVisibility(View.GONE);
        txtDataNotFount.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showPaymentList(ArrayList<PaymentList> paymentList) {
        // Caches the list for the toolbar search and hides the loader started in onNameSelected,
        // then redraws the payment list.
        payments = paymentList;
        aviLoader.hide();
        showPayments(paymentList);
    }

    @Override
    public void clientList(ArrayList<Location> mClientNames) {
        // Keeps the full list so filterClientLocations always filters from every location, not
        // from an earlier result.
        clientLocations = mClientNames;
        showClientLocations(mClientNames);
    }

    @OnTextChanged(R.id.mEditTextSelectStoreName)
    public void onClientNameChanged(CharSequence text, int start, int before, int count) {
        try {
            // Reads the field rather than the text argument. Both already hold the new text when
            // onTextChanged fires.
            String input = mEditTextSelectStoreName.getText().toString();
            filterClientLocations(input);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onNameSelected(String name, String id, String address, String locationId, String companyType) {
        try {
            AppUtils.hideKeyboard(getActivity());
            aviLoader.show();
            // Stores the tapped location for later refreshes. The fetch uses today's date as both
            // the from date and the to date, so only today's collections are requested.
            selectedClientId = locationId;
            if (AppUtils.isNetworkAvailable(getContext())) {
                paymentListPresenter.fetchPayments(userId, companyId, locationId, AppUtils.getCurrentDate(), AppUtils.getCurrentDate());
            } else {
                aviLoader.hide();
                AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
            }
            // Setting the name fires onClientNameChanged again, which filters to matching rows and
            // makes the dropdown visible. The next line hides it, so this order must stay.
            mEditTextSelectStoreName.setText(name);
            recyclerViewSoterList.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters the cached payments by case-insensitive location name, and an empty query shows
        // them all again. Nothing happens before the first fetch has set payments.
        if (payments != null) {
            if (newText.equals("")) {
                showPayments(payments);
            } else {
                ArrayList<PaymentList> filteredLocation = new ArrayList<>();
                for (int i = 0; i < payments.size(); i++) {
                    if (payments.get(i).getLocation_name().toLowerCase().contains(newText.toLowerCase())) {
                        filteredLocation.add(payments.get(i));
                    }
                }
                showPayments(filteredLocation);
            }
        }
        // Returning false leaves the SearchView's default handling of the change in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already happens as the text changes.
        return false;
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped at once, and the list is replaced later when the
        // presenter calls showPaymentList.
        swipeToRefresh.setRefreshing(false);
        if (AppUtils.isNetworkAvailable(getContext())) {
            // If no client has been selected, or the name field was cleared, selectedClientId is
            // null and is sent as the location id.
            paymentListPresenter.fetchPayments(userId, companyId, selectedClientId, AppUtils.getCurrentDate(), AppUtils.getCurrentDate());
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Toggles the dropdown when the finger lifts. Returning false lets the EditText still handle
     * the touch, so it can take focus and show the keyboard.
     */
    @OnTouch(R.id.mEditTextSelectStoreName)
    public boolean setOnTouchEdiTextView(View view, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (view.getId() == R.id.mEditTextSelectStoreName) {
                    if (recyclerViewSoterList.getVisibility() == View.VISIBLE) {
                        recyclerViewSoterList.setVisibility(View.GONE);
                    } else if (recyclerViewSoterList.getVisibility() == View.GONE) {
                        recyclerViewSoterList.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return false;
    }
}
