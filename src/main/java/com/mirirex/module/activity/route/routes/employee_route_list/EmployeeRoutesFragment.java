/*
 * Shows a searchable, pull-to-refresh list of routes for the stored user and company, fetched from
 * a server. onCreateView binds views, builds the API client and reads the ids from preferences.
 * onResume and pull-to-refresh then call loadRoutes, whose callback stores the result in routes
 * and hands it to showRoutes, which installs a new adapter each time. The search view filters the
 * stored routes by employee name, and its expand and collapse restyle the host activity's toolbar,
 * tabs and pager, which are looked up in onViewCreated. A menu action opens the route-creation
 * screen.
 */
package com.mirirex.module.activity.route.routes.employee_route_list;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.route.create_route.CreateRouteActivity;
import com.mirirex.module.activity.route.routes.EmployeeDetailListAdapter;
import com.mirirex.module.adapter.datamodel.MyRoutes;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own refresh listener and query listener; they are registered in onCreateView and
 * onCreateOptionsMenu.
 */
public class EmployeeRoutesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    @BindView(R.id.recyclerViewEmployeeList)
    RecyclerView recyclerViewEmployeeList;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;


    /**
     * Created in onCreateView, so loadRoutes can only run after it; onResume comes after
     * onCreateView in the fragment lifecycle.
     */
    ApiInterface apiInterface;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    /**
     * Read from preferences in onCreateView and sent with every route request.
     */
    String userId, companyId;
    /**
     * These views belong to the host activity's layout, not this fragment's; the search expand and
     * collapse handlers drive them.
     */
    private Toolbar toolbar;
    private Toolbar toolbarAnimation;
    private TabLayout tabLayout;
    private AppBarLayout appBarLayout;
    private LockableViewPager lockableViewPager;

    /**
     * Full list from the last response with a body; filtering always reads from it, so clearing
     * the query can restore every route. It stays null until such a response arrives.
     */
    ArrayList<MyRoutes> routes;

    public EmployeeRoutesFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);


    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating data, so each load
     * or filter redraws the list from the given one.
     */
    private void showRoutes(ArrayList<MyRoutes> routes)
    {
        EmployeeDetailListAdapter adapter = new EmployeeDetailListAdapter(routes, getContext());
        recyclerViewEmployeeList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewEmployeeList.setAdapter(adapter);
    }

    /**
     * Sends the company and employee ids with an empty member id. Retrofit on Android delivers the
     * callback on the main thread, so views are touched directly there.
     */
    private void loadRoutes()
    {
        Response requestBody = new Response();
        requestBody.setCompanyId(companyId);
        requestBody.setEmpId(userId);
        requestBody.setMemberId("");

        Call<Response> myEmpDetailCall = apiInterface.getMyRouteList(requestBody);

        myEmpDetailCall.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response)
            {
                // Retrofit gives a null body for non-2xx responses, which shows the not-found
                // text; a body whose list is empty still hides it.
                if (response.body() != null) {
                    txtDataNotFount.setVisibility(View.GONE);
                    // routes keeps the unfiltered list for later searches, while arrayList is what
                    // gets shown now.
                    routes = response.body().getMyRoutesArrayList();
                    ArrayList<MyRoutes> arrayList = response.body().getMyRoutesArrayList();
                    if (arrayList != null && !arrayList.isEmpty()) {
                        arrayList.get(0).getArrayList();
                    }
                    showRoutes(arrayList);
                } else {
                    txtDataNotFount.setVisibility(View.VISIBLE);
                }
                // The loader is hidden on both the success and failure paths, so a refresh never
                // leaves it spinning.
                aviLoader.hide();
            }
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // Retrofit calls this for network errors and for failures while building the
                // request or reading the response.
                Log.d("EmployeeRoutesFragment", "onFailure: " + t.getMessage());
                txtDataNotFount.setVisibility(View.VISIBLE);
                aviLoader.hide();
            }

        });
    }

    /**
     * Keeps pull-to-refresh enabled only while the first attached child's top is at or below the
     * list's top edge. For example, a top of -40 px means the list is scrolled, so refresh is
     * disabled and dragging down scrolls instead; a top of 0 enables it. An empty list yields 0,
     * which leaves refresh on.
     */
    private void setupScrollListener()
    {
        try
        {
            recyclerViewEmployeeList.setNestedScrollingEnabled(false);
            recyclerViewEmployeeList.setOnScrollListener(new RecyclerView.OnScrollListener()
            {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Does a case-insensitive substring match on each stored route's employee name. For example,
     * query "Ab" becomes "ab" and matches any name containing "ab" anywhere.
     */
    private void filterRoutes(String query)
    {
        try {
            if (query != null || !query.isEmpty()) {
                ArrayList<MyRoutes> tempFilterItemArrayList = new ArrayList<>();
                // With no stored routes yet, the list on screen is left unchanged.
                if (routes != null) {
                    for (int i = 0; i < routes.size(); i++) {
                        String name = routes.get(i).getEmployee_name().toLowerCase();
                        if (name.contains(query.toLowerCase())) {
                            tempFilterItemArrayList.add(routes.get(i));
                        }
                    }
                    showRoutes(tempFilterItemArrayList);
                }

            } else {
                showRoutes(routes);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }


    @Override
    public void onDestroyView()
    {

        super.onDestroyView();
    }

    /**
     * Only the add action is handled here. Returning from the creation screen triggers onResume,
     * which reloads the list, so new routes appear.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        if (id == R.id.action_add_new_product) {
            Intent intent = new Intent(getContext(), CreateRouteActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Reloads on every resume, not just the first, so the list reflects changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadRoutes();
    }

    /**
     * The activity has already laid out these views when this runs, so lookups on getActivity()
     * can find them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {



        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        lockableViewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }


    /**
     * Called only because setHasOptionsMenu(true) is set in onCreateView. The add item is read
     * here so the expand listener can hide it while search is open.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.material_search_view, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getContext().SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem addNewMenuItem = menu.findItem(R.id.action_add_new_product);

        if (searchMenuItem != null) {

            SearchView mySearchView = (SearchView) searchMenuItem.getActionView();

            mySearchView.setFitsSystemWindows(true);
            mySearchView.setOnQueryTextListener(this);
            mySearchView.setQueryHint("Search....");

            //change text color
            EditText searchEditText = (EditText) mySearchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            View searchPlateView = (View) mySearchView.findViewById(R.id.search_plate);
            searchPlateView.setBackgroundColor(getResources().getColor(R.color.white));

            // Reaches the query text field through fixed child indices (0, then 2, then 1, then 0)
            // of the support SearchView's internal view tree. The casts throw if that nesting
            // differs.
            AutoCompleteTextView searchTextView = (SearchView.SearchAutoComplete)
                    ((LinearLayout) ((LinearLayout) ((LinearLayout) mySearchView.getChildAt(0))
                            .getChildAt(2))
                            .getChildAt(1))
                            .getChildAt(0);


            final View searchFrame = mySearchView.findViewById(R.id.search_edit_frame);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding the search view hides the add item, locks pager swiping, hides the tabs
            // and animates the search toolbar in. Collapsing reverses these steps. Returning true
            // lets each change go ahead.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item)
                {
                    addNewMenuItem.setVisible(false);
                    lockableViewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item)
                {
                    addNewMenuItem.setVisible(true);
                    lockableViewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;  // Return true to collapse action view
                }
            });

            searchTextView.setHintTextColor(getResources().getColor(R.color.color333333));
            searchTextView.setTextColor(getResources().getColor(R.color.color333333));

            //change searchbar icon
            ImageView searchMagIcon = (ImageView) mySearchView.findViewById(R.id.search_button);
            searchMagIcon.setImageResource(R.drawable.ic_search_white_24dp);

            //change close button icon
            ImageView clearButton = (ImageView) mySearchView.findViewById(R.id.search_close_btn);
            clearButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), clearButton, R.color.color333333);
            // Links the search view to the activity's searchable configuration; getSearchableInfo
            // returns null if the activity declares none.
            mySearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_employee, container, false);
        ButterKnife.bind(this, view);
        swipeToRefresh.setOnRefreshListener(this);
        // Every request in loadRoutes goes through this client.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // The preference values are cast to String, so they must be stored as strings.
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        // Without this call, neither onCreateOptionsMenu nor onOptionsItemSelected would be called
        // for this fragment.
        setHasOptionsMenu(true);
        setupScrollListener();

        return view;
    }

    /**
     * Runs on every keystroke. Empty text restores the full stored list, and any other text
     * filters it. Returning false leaves default handling to the SearchView.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.equals("")) {
            showRoutes(routes);
        } else {
            filterRoutes(newText);
        }

        return false;
    }

    /**
     * Filtering already follows each keystroke, so submitting adds nothing here; false lets the
     * SearchView perform its default action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Stops the swipe spinner right away instead of waiting for the response; the loader view
     * stands in for it until the callback hides it.
     */
    @Override
    public void onRefresh()
    {
        aviLoader.show();
        loadRoutes();
        swipeToRefresh.setRefreshing(false);
        loadRoutes();
    }



}
