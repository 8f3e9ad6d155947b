/*
 * Shows route order summaries for a date range, loaded for the current date on every resume, and
 * lets the user narrow the list by route or employee name through a toolbar search view.
 * onCreateView binds the layout and reads the user and company ids, and onViewCreated picks up the
 * host activity's tabs, pager and toolbars, which the search expand and collapse handlers switch
 * on and off. loadRouteOrders stores the requested dates, sends the request and passes the
 * returned list to displayRouteOrders, which builds a fresh adapter each time. Pull-to-refresh is
 * only allowed while the list is at its top, and it reloads the stored dates unless the date label
 * reads "Today's".
 */
package com.mirirex.module.activity.reports.route_order_summary.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.ResponsePojo;
import com.mirirex.retrofit.RouteOrderSummary;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

public class TodayRouteFragment extends Fragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTextViewDate)
    TextView mTextViewDate;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarContainer)
    CoordinatorLayout toolbarContainer;


    /**
     * Created in onCreateView, so loadRouteOrders depends on onCreateView having run first.
     */
    ApiInterface apiInterface;
    /**
     * Read from preferences in onCreateView and sent as the company and employee ids of every
     * request.
     */
    String userId, companyId;

    View rootView;
    /**
     * Full, unfiltered result of the latest load; stays null until the first callback arrives,
     * which onQueryTextChange checks before filtering.
     */
    ArrayList<RouteOrderSummary> routeOrderSummaries;
    /**
     * Only assigned here, so every request in this class carries an empty member id.
     */
    private String memberId = "";
    private Toolbar toolbarAnimation;
    private AppBarLayout appBarLayout;
    private SearchView searchView = null;

    /**
     * Range of the latest request, kept so onRefresh can repeat it.
     */
    private String fromDate;
    private String toDate;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The shared menu also holds an add-client action, which this screen hides.
        MenuItem itemAdd = menu.findItem(R.id.action_add_new_client);
        itemAdd.setVisible(false);

        if (searchItem != null) {
            // Tapping navigation on the animated search toolbar closes the search and restores the
            // normal toolbar.
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);
                }
            });
            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(getResources().getColor(R.color.white));
            // Reaches the text field by fixed child positions inside the SearchView, so this cast
            // depends on the exact nesting of that view's layout.
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete)
                    ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);
            View searchPlate = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Expanding search turns off tab clicks and pager swiping so the filtered list stays
            // on this page; collapsing turns them back on and restores the toolbar color.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    return true;  // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);
                    return true;  // Return true to expand action view
                }
            });
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchViewIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchViewIcon.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButtonImage.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButtonImage, R.color.color333333);

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        // Called last so the superclass sees the menu after it has been inflated and set up.
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_route_join, container, false);
        ButterKnife.bind(this, rootView);

        // Built once per view creation and used by every loadRouteOrders call.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);


        // The loader stays visible until the first load's callback hides it.
        aviLoader.show();
        txtDataNotFount.setVisibility(View.GONE);
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);
        // Registers the scroll listener that turns pull-to-refresh on and off by list position.
        initScrollListener();
        mTextViewDate.setVisibility(View.GONE);
        // Without this call onCreateOptionsMenu is never invoked and the search item does not
        // appear.
        setHasOptionsMenu(true);
        toolbarContainer.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment always reloads the current date,
        // replacing any earlier range.
        loadRouteOrders(AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), this.memberId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        // Overwrites the toolbar bound from this fragment's layout with the activity's toolbar, so
        // the search colors and animation act on the activity's bar.
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = getActivity().findViewById(R.id.appbar);
    }

    private void displayRouteOrders(ArrayList<RouteOrderSummary> routeOrderSummaries) {
        // An empty list shows the not-found text, but the list view itself stays visible.
        txtDataNotFount.setVisibility(routeOrderSummaries.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, both for fresh loads and for each filtered result.
        RouteOrderSummaryAdapter adapter = new RouteOrderSummaryAdapter(getContext(), routeOrderSummaries);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dates are stored before the call, so a later refresh repeats this range even if the
     * request fails.
     */
    private void loadRouteOrders(String fromDate, String toDate, String memberId) {
        aviLoader.show();
        this.fromDate = fromDate;
        this.toDate = toDate;
        Response request = new Response();
        request.setCompanyId(companyId);
        request.setEmpId(userId);
        request.setFrom_date(fromDate);
        request.setTo_date(toDate);
        request.setMemberId(memberId);
        request.setRouteId("");

        apiInterface.getRouteOrderSummary(request).enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                aviLoader.hide();
                // On failure the stored list becomes empty too, so the not-found text shows and
                // searching finds nothing until a load succeeds.
                routeOrderSummaries = new ArrayList<>();
                displayRouteOrders(routeOrderSummaries);
            }

            @Override
            public void onResponse(Call<ResponsePojo> call, retrofit2.Response<ResponsePojo> response) {
                // A response without a body is treated as an empty result.
                routeOrderSummaries = (response.body() != null) ? response.body().getRouteOrderSummaries() : new ArrayList<>();
                displayRouteOrders(routeOrderSummaries);
                aviLoader.hide();
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Matching ignores case and checks the route name first, then the employee name, so each
        // row is added at most once; for example "nor" matches route "North Loop". Empty text
        // shows the full list again.
        if (routeOrderSummaries != null) {
            if (newText.equals("")) {
                displayRouteOrders(routeOrderSummaries);
            } else {
                ArrayList<RouteOrderSummary> filterList = new ArrayList<>();
                for (int x = 0; x < routeOrderSummaries.size(); x++) {
                    if (routeOrderSummaries.get(x).getRoute_name().toLowerCase().contains(newText.toLowerCase()))
                        filterList.add(routeOrderSummaries.get(x));
                    else if (routeOrderSummaries.get(x).getEmployee_name().toLowerCase().contains(newText.toLowerCase()))
                        filterList.add(routeOrderSummaries.get(x));
                }
                displayRouteOrders(filterList);
            }
        }
        return false;
    }

    private void initScrollListener() {
        try {
            // Wrapped in try so a failure while attaching the listener is only logged.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pull-to-refresh is only enabled while the list is scrolled to the top
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    // For example, a first visible row at top -12 means the list has scrolled
                    // down, so refresh is turned off; a top of 0, or no rows at all, turns it back
                    // on.
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        String dateLabel = mTextViewDate.getText().toString();
        // The swipe spinner is stopped at once and the loader view shows progress instead.
        swipeToRefresh.setRefreshing(false);
        aviLoader.show();
        // Only the exact label "Today's" selects the current date; any other text reloads the
        // fromDate and toDate of the last load.
        if (dateLabel.equals("Today's")) {
            loadRouteOrders(AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), memberId);
        } else {
            // The list is hidden until displayRouteOrders shows it again with the reloaded data.
            recyclerView.setVisibility(View.GONE);
            loadRouteOrders(this.fromDate, this.toDate, memberId);
        }
    }
}
