/*
 * Shows a manager's list of employee route visits for a date range, loaded from the server through
 * getManagerRouteList and drawn in the RecyclerView by ManagerRouteAdapter. Each resume loads
 * today's range. A date dialog, opened from the date label, lets the user pick a member through
 * RoutesListPresenter and a from/to range, and Proceed reloads with those values. fetchRouteList
 * stores the requested dates in fromDate and toDate for pull-to-refresh to reuse. Each response
 * with a body replaces routeVisits, which the toolbar SearchView filters locally without a new
 * request.
 */
package com.mirirex.module.activity.reports.route_join.fragment;

import android.app.Dialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.route.routes.routes_list.RoutesListPresenter;
import com.mirirex.module.activity.route.routes.routes_list.RoutesListView;
import com.mirirex.module.adapter.ManagerRouteAdapter;
import com.mirirex.module.adapter.RouteWayAdapter;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.module.adapter.datamodel.Routes;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.EmployeeRouteVisitList;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.ResponsePojo;
import com.wang.avi.AVLoadingIndicatorView;

import utils.AppUtils;
import utils.DistributorSelectListener;
import picker.DatePickerHelper;
import picker.MemberRouteListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own listener for the dialog's name field, date fields and Proceed button, for picker
 * and member callbacks, for presenter results, for pull-to-refresh and for search queries; several
 * of these interface methods are empty.
 */
public class TodayJoinFragment extends Fragment implements TextWatcher,
        View.OnTouchListener, View.OnFocusChangeListener, View.OnClickListener,
        MemberRouteListener, RoutesListView, DistributorSelectListener, SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener {

    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.mTextViewDate)
    TextView mTextViewDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the last list from a response with a body, null before then; search filtering does
     * nothing while it is null and always filters from this full set.
     */
    ArrayList<EmployeeRouteVisitList> routeVisits;
    @BindView(R.id.toolbarContainer)
    CoordinatorLayout toolbarContainer;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    private Dialog dateDialog;
    private EditText employeeNameEdit;
    private RecyclerView dialogRecyclerView;
    private EditText fromDateEdit;
    private EditText toDateEdit;
    private Button proceedButton;
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Toolbar animationToolbar;
    private AppBarLayout appBarLayout;
    DatePickerHelper dateHelper;
    /**
     * Read once in onCreateView and sent as empId in every route request and to fetchMembers.
     */
    String userId;
    String companyId;
    /**
     * Holds the unfiltered member list, so the name filter in onTextChanged starts from every
     * member each time.
     */
    private ArrayList<Members> members;
    ApiInterface apiInterface;
    /**
     * Holds the range of the last request, or of a picker used since; onRefresh reads these when
     * the label is not "Today's".
     */
    private String fromDate;
    private String toDate;
    /**
     * Empty until a member is picked in the dialog, and not reset afterwards, so a pick also
     * applies to the loads made by onResume and onRefresh.
     */
    private String selectedMemberId = "";
    RoutesListPresenter routeListPresenter;

    private SearchView searchView = null;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_route_join, container, false);
        ButterKnife.bind(this, rootView);
        // Hides the layout's own toolbar, title, date label and container; the search code works
        // on the host activity's toolbar, which onViewCreated fetches.
        toolbar.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        dateHelper = new DatePickerHelper(getContext(), this);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        routeListPresenter = new RoutesListPresenter(this);
        // The loader stays up until the first response or failure reaches showRouteVisits, which
        // hides it.
        aviLoader.show();
        txtDataNotFount.setVisibility(View.GONE);
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(this);
        setupScrollListener();
        mTextViewDate.setVisibility(View.GONE);
        toolbarContainer.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Called after every load, failure and search filter. It toggles the empty label, hides the
     * loader and builds a new adapter over the argument, so the rows shown are exactly the list
     * passed in, whether full or filtered.
     */
    private void showRouteVisits(ArrayList<EmployeeRouteVisitList> routeVisits) {
        if (routeVisits.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }

        aviLoader.hide();
        ManagerRouteAdapter adapter = new ManagerRouteAdapter(getContext(), routeVisits);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void showMembers(ArrayList<Members> members) {
        // Gives the adapter this fragment as its listener, so a tapped member can call back into
        // the fragment.
        RouteWayAdapter routeAdapter = new RouteWayAdapter(getContext(), members, this);
        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogRecyclerView.setAdapter(routeAdapter);
    }

    /**
     * All three values go into the request unchanged. The first two are the from and to dates,
     * kept for onRefresh.
     */
    private void fetchRouteList(String startDate, String endDate, String memberId) {
        aviLoader.show();
        // Stores the dates before the call, so a refresh repeats this range even if the request
        // fails.
        fromDate = startDate;
        toDate = endDate;
        final Response request = new Response();
        request.setCompanyId(companyId);
        request.setEmpId(userId);
        request.setFrom_date(startDate);
        request.setTo_date(endDate);
        request.setMemberId(memberId);

        Call<ResponsePojo> myCall = apiInterface.getManagerRouteList(request);
        myCall.enqueue(new Callback<ResponsePojo>() {
            @Override
            public void onResponse(Call<ResponsePojo> call, retrofit2.Response<ResponsePojo> response) {
                // Only a non-null body replaces routeVisits. A null body, which Retrofit gives for
                // an unsuccessful HTTP status, shows an empty list and leaves the search source
                // unchanged.
                if (response.body() != null) {
                    routeVisits = response.body().getEmployeeRouteVisitLists();
                    showRouteVisits(routeVisits);
                } else {
                    ArrayList<EmployeeRouteVisitList> employeeRouteVisitLists = new ArrayList<>();
                    showRouteVisits(employeeRouteVisitLists);

                }

            }

            @Override
            public void onFailure(Call<ResponsePojo> call, Throwable t) {
                // A network or conversion failure ends the same way as a missing body: an empty
                // list, the empty label shown and the loader hidden.
                showRouteVisits(new ArrayList<EmployeeRouteVisitList>());
            }
        });
    }

    private void setupScrollListener() {
        try {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Uses the top edge of the first laid-out row, or 0 when no rows are laid out.
                    // Example: once the first row's top is scrolled to -40 px, refresh is disabled
                    // and a downward drag scrolls the list instead; back at 0 it is enabled again.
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
     * Keeps a visit when its employee name contains the query, ignoring case, or failing that its
     * route name; the else-if adds each visit at most once. Example: query "ra" with visits (Ravi,
     * North) and (Anita, Tramway) keeps both, the first by employee name and the second by route
     * name.
     */
    private void filterRouteVisits(String query) {
        if (routeVisits != null) {
            if (query.equals("")) {
                showRouteVisits(routeVisits);
            } else {
                ArrayList<EmployeeRouteVisitList> visits = new ArrayList<>();
                for (int i = 0; i < routeVisits.size(); i++) {
                    if (routeVisits.get(i).getEmployee_name().toLowerCase().contains(query.toLowerCase())) {
                        visits.add(routeVisits.get(i));
                    } else if (routeVisits.get(i).getRoute_name().toLowerCase().contains(query.toLowerCase())) {
                        visits.add(routeVisits.get(i));
                    }
                }
                showRouteVisits(visits);
            }
        }
    }

    /**
     * Builds a new dialog on each call, so the name and date fields start empty, while
     * selectedMemberId and the stored dates from earlier use remain.
     */
    private void showDateDialog() {
        dateDialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.client_order_report_date_dialog, null, false);
        dateDialog.setContentView(view);
        dateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
        dateDialog.setCancelable(true);
        dateDialog.show();

        employeeNameEdit = (EditText) view.findViewById(R.id.mEditTextEmpName);
        // Members arrive later through onMembersLoaded, which fills dialogRecyclerView.
        routeListPresenter.fetchMembers(userId, companyId);
        dialogRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        fromDateEdit = (EditText) view.findViewById(R.id.mEdiTextFromDate);
        toDateEdit = (EditText) view.findViewById(R.id.mEditTextToDate);
        proceedButton = (Button) view.findViewById(R.id.mButtonProceed);

        employeeNameEdit.addTextChangedListener(this);
        // Touch, not focus or click, opens the pickers; see onTouch.
        fromDateEdit.setOnTouchListener(this);
        toDateEdit.setOnTouchListener(this);
        proceedButton.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up views in the host activity, which must contain these ids or the search menu
        // code fails on null. This reassigns toolbar, so from here on it refers to the activity's
        // toolbar, not the hidden one bound from this fragment's layout.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Filters the full member list by first name, or failing that last name, ignoring case; an
     * empty field shows everyone, and nothing happens until members has loaded. The local list
     * shadows the field, which is why the source is read as this.members.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = employeeNameEdit.getText().toString();
        if (members != null) {
            if (query.equals("")) {
                showMembers(members);
            } else {
                ArrayList<Members> members = new ArrayList<>();
                for (int i = 0; i < this.members.size(); i++) {
                    if (this.members.get(i).getFname().toLowerCase().contains(query.toLowerCase())) {
                        members.add(this.members.get(i));
                    } else if (this.members.get(i).getLname().toLowerCase().contains(query.toLowerCase())) {
                        members.add(this.members.get(i));
                    }
                }
                showMembers(members);
            }
        }
    }

    @Override
    public void onDistributorSelected(Object data) {
        Members member = (Members) data;
        selectedMemberId = member.getId();
        employeeNameEdit.setText(member.getFname() + " " + member.getLname());
        routeListPresenter.fetchMembers(userId, companyId);
    }

    @Override
    public void onFromDateSet(String selectedDate) {
        // Stores the date in the field as well as showing it, so onRefresh uses a picked date even
        // if Proceed is not pressed.
        fromDate = selectedDate;
        fromDateEdit.setText(selectedDate);
    }

    @Override
    public void onToDateSet(String selectedDate) {
        toDate = selectedDate;
        toDateEdit.setText(selectedDate);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only when the finger lifts, so one tap opens one picker. Returning true for every
        // event consumes it, so the EditText does not get the touch and the keyboard does not
        // open; date text comes only from the pickers.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEdiTextFromDate:
                    dateHelper.showFromDatePicker();
                    break;
                case R.id.mEditTextToDate:
                    dateHelper.showToDatePicker();
                    break;
            }
        }
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.mEdiTextFromDate:

                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonProceed:
                // These locals shadow the fields; fetchRouteList copies them into the fields.
                String fromDate = fromDateEdit.getText().toString();
                String toDate = toDateEdit.getText().toString();
                // The checks run in order, so with both fields empty only the from-date toast
                // shows, and the dialog stays open until both are filled; the two dates are not
                // compared.
                if (fromDate.equals("")) {
                    AppUtils.showToast(getContext(), "Enter from date.");
                } else if (toDate.equals("")) {
                    AppUtils.showToast(getContext(), "Enter to date.");
                } else {
                    // onRefresh later compares this label text against "Today's".
                    mTextViewDate.setText(fromDate + " To " + toDate);
                    fetchRouteList(fromDate, toDate, selectedMemberId);
                    dateDialog.dismiss();
                }
                break;
        }
    }

    @OnClick(R.id.mTextViewDate)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mTextViewDate) {
            showDateDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning to the fragment reloads today's
        // range for the selected member, if any; the label text is not changed here.
        fetchRouteList(AppUtils.getCurrentDate(), AppUtils.getCurrentDate(), selectedMemberId);
    }

    @Override
    public void onRoutesLoaded(ArrayList<Routes> routes) {

    }

    @Override
    public void onMembersLoaded(ArrayList<Members> loadedMembers) {
        // This presenter callback stores the unfiltered list for the name filter and shows it in
        // full, whatever is typed in the name field.
        members = loadedMembers;
        showMembers(members);
    }

    @Override
    public void onAssignSuccess(int messageId) {

    }

    @Override
    public void onAssignError(int messageId) {

    }

    @Override
    public void onNetConnectionError() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem addNewClientItem = menu.findItem(R.id.action_add_new_client);
        // findItem must return this item, or this line fails on null.
        addNewClientItem.setVisible(false);
        if (item != null) {
            // The navigation button on the animation toolbar closes the search bar.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });
            searchView = (SearchView) item.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            //Set search background color
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

            // Walks SearchView's internal layout by child index (0, then 2, then 1, then 0) to
            // reach its text field; a different internal layout makes these casts fail.
            LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
            LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
            final SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) linearLayout3.getChildAt(0);
            View searchFrame = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // While search is expanded, the tabs and pager swiping are turned off and the toolbar
            // turns white; collapsing restores both and the dashboard colour.
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    viewPager.setSwipeAble(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, true);
                    return true;
                }
            });
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            // Changing the mag(search) icon
            ImageView mag_icon = (ImageView) searchView.findViewById(R.id.search_button);

            mag_icon.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView clearIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
            clearIcon.setImageResource(R.drawable.ic_close_black_24dp);

            AppUtils.setImageTint(getContext(), clearIcon, R.color.color333333);
            // Takes the searchable configuration from the host activity's component.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit adds nothing; returning false leaves it to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters the loaded routeVisits on every keystroke, without a new request.
        filterRouteVisits(newText);
        return false;
    }

    @Override
    public void onRefresh() {
        String data = mTextViewDate.getText().toString();
        // Stops the swipe spinner at once; aviLoader shows progress until showRouteVisits hides
        // it.
        swipeToRefresh.setRefreshing(false);
        aviLoader.show();

        String fromDate, toDate;

        // Must match the label text exactly. A label set by Proceed never matches, so that case
        // uses the stored dates: those of the last load, or of a picker used since.
        if (data.equals("Today's")) {
            fromDate = AppUtils.getCurrentDate();
            toDate = AppUtils.getCurrentDate();

        } else {
            recyclerView.setVisibility(View.GONE);
            fromDate = this.fromDate;
            toDate = this.toDate;
        }

        fetchRouteList(fromDate, toDate, selectedMemberId);
    }
}
