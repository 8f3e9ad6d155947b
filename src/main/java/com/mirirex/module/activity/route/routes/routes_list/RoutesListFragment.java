/*
 * Shows the list of routes, filters it from the toolbar search, and lets the user assign one
 * employee to a route through a dialog. onResume, pull-to-refresh and a successful assignment all
 * call presenter.fetchRoutes, and the presenter answers through onRoutesLoaded, which stores the
 * full list and rebuilds the adapter. Picking a route in onDistributorSelected builds a new
 * dialog, asks the presenter for members and filters them as the user types. The assign button
 * sends the chosen pair to the presenter, and onAssignSuccess or onAssignError then closes the
 * dialog or restores it. The search menu drives the activity's toolbars, tab layout and pager,
 * which onViewCreated looks up.
 */
package com.mirirex.module.activity.route.routes.routes_list;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.route.create_route.CreateRouteActivity;
import com.mirirex.module.activity.route.routes.AssignRouteAdapter;
import com.mirirex.module.activity.route.routes.EmployeeSelectAdapter;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.module.adapter.datamodel.Routes;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;
import utils.DistributorSelectListener;

import java.util.ArrayList;

public class RoutesListFragment extends Fragment implements DistributorSelectListener, RoutesListView, EmployeeSelectAdapter.OnEmployeeSelectListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, TextWatcher {

    /**
     * These four views are filled in by RoutesListFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView.
     */
    @BindView(R.id.recyclerViewAssignRoute)
    RecyclerView recyclerViewAssignRoute;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;

    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    /**
     * These views belong to the activity, not to this fragment's layout. onViewCreated looks them
     * up, and opening or closing the search toggles them.
     */
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar animationToolbar;
    private SearchView searchView = null;
    private AppBarLayout appBarLayout;

    /**
     * Both ids are read from stored preferences in onCreateView and passed unchanged to every
     * presenter call.
     */
    String userId;
    String companyId;

    /**
     * A new dialog is built on each onDistributorSelected. dialogLoader, employeesRecyclerView,
     * progressBar, contentLayout and employeeSearchText always point into the most recent one.
     */
    Dialog assignDialog;

    RoutesListPresenter presenter;
    ApiInterface apiInterface;

    AVLoadingIndicatorView dialogLoader;

    RecyclerView employeesRecyclerView;

    Members selectedMember;
    Routes selectedRoute;
    ProgressBar progressBar;
    LinearLayout contentLayout;

    /**
     * These hold the last full lists from the presenter. The search filters read from them and
     * show filtered copies, so the stored lists never shrink.
     */
    private ArrayList<Routes> routesList;
    private ArrayList<Members> membersList;
    EditText employeeSearchText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_routes, container, false);
        ButterKnife.bind(this, view);
        presenter = new RoutesListPresenter(this);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        swipeToRefresh.setOnRefreshListener(this);
        txtDataNotFount.setVisibility(View.GONE);
        // Without this call the fragment never receives onCreateOptionsMenu, so the search item
        // would get no listeners.
        setHasOptionsMenu(true);
        setupScrollListener();
        return view;
    }

    /**
     * A fresh adapter and layout manager are set on every call. The fragment is passed as the
     * adapter's listener. The full list and each filtered list go through here, and an empty list
     * shows the not-found text.
     */
    private void showRoutes(ArrayList<Routes> routesArrayList) {
        if (routesArrayList.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else
            txtDataNotFount.setVisibility(View.GONE);
        aviLoader.hide();
        AssignRouteAdapter adapter = new AssignRouteAdapter(getContext(), routesArrayList, this);
        recyclerViewAssignRoute.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAssignRoute.setAdapter(adapter);

    }

    /**
     * employeesRecyclerView exists only after onDistributorSelected has built the dialog. A new adapter
     * replaces the old one on each call.
     */
    private void showMembers(ArrayList<Members> membersList) {
        EmployeeSelectAdapter employeeSelectAdapter = new EmployeeSelectAdapter(getActivity(), membersList, this);
        employeesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        employeesRecyclerView.setAdapter(employeeSelectAdapter);
    }

    private void setupScrollListener() {
        try {
            // With nested scrolling off, the list scrolls on its own instead of handing scroll
            // distance to the app bar.
            recyclerViewAssignRoute.setNestedScrollingEnabled(false);
            recyclerViewAssignRoute.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // pull-to-refresh only while the list is scrolled to its top
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    // For example, a first child top of 0 means the list is at its top and enables
                    // pull-to-refresh. A top of -40 means it has scrolled down and disables it.
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);


                }


            });
        } catch (Exception e) {
            android.util.Log.e("Exception ", e.getMessage());
        }
    }

    /**
     * Matching is a case-insensitive substring test on first name, then last name. The else-if
     * adds a member at most once even when both names match. Empty text shows the whole
     * membersList. Any exception, for example while membersList is still null before members load,
     * is swallowed and the list is left as it was.
     */
    private void filterMembers(String text) {
        try {
            if (!text.equals("") && text != "") {
                ArrayList<Members> members = new ArrayList<>();
                for (int i = 0; i < membersList.size(); i++) {
                    if (membersList.get(i).getFname().toLowerCase().contains(text.toLowerCase())) {
                        members.add(membersList.get(i));
                    } else if (membersList.get(i).getLname().toLowerCase().contains(text.toLowerCase())) {
                        members.add(membersList.get(i));
                    }
                }
                showMembers(members);
            } else {
                showMembers(membersList);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only route names are matched, case-insensitively. While routesList is null nothing is shown
     * or changed.
     */
    private void filterRoutes(String searchText) {
        try {
            ArrayList<Routes> filteredList = new ArrayList<>();
            if (routesList != null) {
                for (int i = 0; i < routesList.size(); i++) {
                    if (routesList.get(i).getRoute_name().toLowerCase().contains(searchText.toLowerCase())) {
                        filteredList.add(routesList.get(i));
                    }
                }
                showRoutes(filteredList);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(getActivity().SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem addClient = menu.findItem(R.id.action_add_new_client);
        // Configure the search info and add any event listeners
        if (searchItem != null) {
            // The back arrow on the animation toolbar closes the search through AppUtils.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });
            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");

            // The inner search views are found by their resource ids and recoloured white with
            // dark text.
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(getResources().getColor(R.color.white));

            // the query field nested inside the SearchView's own layout
            LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
            LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
            // The child indexes 0, 2, 1, 0 walk down the SearchView's own layout to reach its text
            // field, which is tinted further down.
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) linearLayout3.getChildAt(0);

            View searchEditPlate = (View) searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditPlate.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Expanding hides the tabs, locks pager swiping, whitens the toolbar and hides the add
            // item. Collapsing reverses each of these steps.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    addClient.setVisible(true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, true);
                    addClient.setVisible(false);
                    return true;
                }
            });

            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));

            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView searchClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
            searchClose.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), searchClose, R.color.color333333);

            // This links the SearchView to the host activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_new_client:
                // When CreateRouteActivity returns, onResume runs and reloads the routes, so a
                // newly created route appears.
                startActivity(new Intent(getContext(), CreateRouteActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached only through fetchMembers, which is called from onDistributorSelected, so dialogLoader is
     * already set here.
     */
    @Override
    public void onMembersLoaded(ArrayList<Members> members) {
        dialogLoader.hide();
        // The full member list is kept as the source that filterMembers narrows.
        membersList = members;
        showMembers(membersList);
    }

    @Override
    public void onRoutesLoaded(ArrayList<Routes> routes) {
        // Stored before display so that later search queries filter the full server list.
        routesList = routes;
        showRoutes(routesList);
    }

    @Override
    public void onEmployeeSelected(Object employee) {
        // Kept until the next pick, and onDistributorSelected resets it for each new dialog.
        selectedMember = (Members) employee;
    }

    @Override
    public void onNetConnectionError() {
    }

    @Override
    public void onAssignSuccess(int messageId) {
        AppUtils.showMessage(getContext(), getString(messageId));
        // The dialog is dismissed before the reload, so the refreshed list shows the new
        // assignment.
        assignDialog.dismiss();
        presenter.fetchRoutes(userId, companyId);
    }

    @Override
    public void onAssignError(int messageId) {
        AppUtils.showMessage(getContext(),getString(messageId));
        // This undoes the hiding done in onClick, so the dialog stays open and the user can retry.
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The routes are fetched again every time the fragment resumes. showRoutes hides this
        // loader when the results arrive.
        aviLoader.show();
        presenter.fetchRoutes(userId, companyId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // The listener reads the dialog field rather than s, which holds the same text because
            // it is the only watched field.
            filterMembers(employeeSearchText.getText().toString());
        } catch (Exception e) {
            Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDistributorSelected(Object route) {
        selectedRoute = (Routes) route;
        selectedMember = null;
        assignDialog = new Dialog(getContext());
        // The view is inflated without a parent because the dialog's window hosts it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_assign_employee_to_route, null, false);
        assignDialog.setContentView(contentView);
        // The window attributes are changed in place to set the open and close animation and the
        // gravity.
        assignDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        assignDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        assignDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        assignDialog.setCancelable(true);

        dialogLoader = assignDialog.findViewById(R.id.aviLoader);

        employeeSearchText = assignDialog.findViewById(R.id.mEditTextSearchClient);
        // Each keystroke goes through onTextChanged into filterMembers.
        employeeSearchText.addTextChangedListener(this);

        dialogLoader.show();
        employeesRecyclerView = assignDialog.findViewById(R.id.recyclerViewEmployeeList);

        // The call is asynchronous. Members arrive later through onMembersLoaded, after this
        // method has finished wiring the dialog and shown it.
        presenter.fetchMembers(userId, companyId);

        progressBar = assignDialog.findViewById(R.id.progressBar);

        Button buttonAssignEmployeeToRoute = assignDialog.findViewById(R.id.buttonAssignEmployeeToRoute);
        Button buttonCancel = assignDialog.findViewById(R.id.buttonCancel);
        contentLayout = assignDialog.findViewById(R.id.linearLayout);

        buttonAssignEmployeeToRoute.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);

        assignDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonAssignEmployeeToRoute:
                // The guard stops the request when no row has been picked since this dialog
                // opened.
                if (selectedMember == null) {
                    AppUtils.showMessage(getContext(), "Please select an employee");
                    break;
                }
                // The dialog content is hidden behind the progress bar while the request runs.
                // onAssignError restores it, and onAssignSuccess dismisses the dialog.
                progressBar.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                presenter.assignEmployeeToRoute(selectedRoute.getRoute_id(), companyId, userId, selectedMember.getId());
                break;
            case R.id.buttonCancel:
                assignDialog.dismiss();
                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query restores the stored full list. Any other text, or an empty query before
        // routes load, goes to filterRoutes.
        if (newText.equals("") && routesList != null) {
            showRoutes(routesList);
        } else {
            filterRoutes(newText);
        }
        return false;
    }

    @Override
    public void onRefresh() {
        aviLoader.show();
        presenter.fetchRoutes(userId, companyId);
        // The swipe spinner stops at once, and aviLoader shows progress until showRoutes runs.
        swipeToRefresh.setRefreshing(false);
    }
}
