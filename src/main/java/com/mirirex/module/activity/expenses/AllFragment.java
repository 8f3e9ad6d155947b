/*
 * Shows a list of expenses and loads it through an ExpensesModel that is given this fragment as
 * its callback, so results come back through setExpenses. Each resume and each swipe-to-refresh
 * asks for expenses by status 0 for the stored user and company. Picking a calendar date asks for
 * that date's list, and a successful API response reloads today's list. Search text filters the
 * last list held in memory. The search item's expand and collapse also change the host activity's
 * tabs, view pager and toolbars, which are looked up in onViewCreated.
 */
package com.mirirex.module.activity.expenses;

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
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.adapter.ExpensesAdapter;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ExpensesModel;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import network.ApiTask;

import app.mvp.view.ExpenseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the model's callback, the refresh listener, the adapter's click handler,
 * the API response listener and the search query listener.
 */
public class AllFragment extends Fragment implements ExpenseCallback, SwipeRefreshLayout.OnRefreshListener, ExpensesAdapter.onExpenseClick, ApiTask.ResponseListener, SearchView.OnQueryTextListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;

    Unbinder unbinder;

    View rootView;

    /**
     * Read from preferences in onCreateView and passed to every model request. getExpensesList
     * takes the company first, while getExpenseByStatus takes the user first.
     */
    private String companyId, userId;

    private ExpensesModel expensesModel;

    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;

    /**
     * Holds the last list given to setExpenses. It stays null until the first delivery, and until
     * then search text filters nothing.
     */
    private ArrayList<Expense> expenses;

    /**
     * These views belong to the host activity and are looked up in onViewCreated. The search menu
     * listeners read them, so the lookup must happen before those listeners run.
     */
    private LockableViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private Toolbar animationToolbar;
    private AppBarLayout appBar;

    /**
     * Builds a new adapter and layout manager on every call, so one path serves both the full list
     * and filtered results. It changes only the empty-text visibility, not the list's visibility.
     */
    private void showExpenses(ArrayList<Expense> expenses) {
        txtDataNotFount.setVisibility(expenses.isEmpty() ? View.VISIBLE : View.GONE);
        ExpensesAdapter expensesAdapter = new ExpensesAdapter(getContext(), expenses, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(expensesAdapter);
    }

    /**
     * Lets the user pick from one month before today to one month after, with five dates visible
     * at once.
     */
    private void setupCalendar() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.MONTH, -1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.MONTH, 1);
        new devs.mulham.horizontalcalendar.HorizontalCalendar.Builder(rootView, R.id.calendarView)
                .range(startCalendar, endCalendar)
                .datesNumberOnScreen(5)
                .build()
                .setCalendarListener(new devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener() {
                    @Override
                    public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {

                    }

                    @Override
                    public boolean onDateLongClicked(Calendar date, int position) {
                        // Returning true consumes the long click, so it does nothing else.
                        return true;
                    }

                    @Override
                    public void onDateSelected(Calendar date, int position) {
                        // The "d-M-yyyy" pattern does not zero-pad, so day 5 of month 3 gives
                        // "5-3-" followed by the year. Locale.US keeps the digits ASCII whatever
                        // the device locale.
                        SimpleDateFormat mFormat = new SimpleDateFormat("d-M-yyyy", Locale.US);
                        System.out.println(mFormat.format(date.getTime()));
                        String currentDate = mFormat.format(date.getTime());
                        mFormat.format(date.getTime());
                        expensesModel.getExpensesList(companyId, userId, currentDate);
                    }
                });
    }

    /**
     * Nested scrolling is turned off so the list scrolls on its own. The listener allows
     * pull-to-refresh only while the list sits at its top.
     */
    private void setupRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If the first visible row's top is at -40 px, the list is scrolled down and
                // refresh is disabled. An empty or missing list yields 0, so refresh stays
                // enabled.
                int topRowVerticalPosition =
                        recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Called because onCreateView sets setHasOptionsMenu(true). It styles the search view in white
     * and dark grey and ties the item's expand and collapse to the host toolbars.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        MenuItem addNewClientItem = menu.findItem(R.id.action_add_new_client);
        if (searchMenuItem != null) {
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint(getString(R.string.lbl_search));
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
            // Reaches the text field through fixed child indexes 0, 2, 1, 0 of the support
            // SearchView. This relies on that widget's internal layout order, and the casts fail
            // if the order differs.
            AutoCompleteTextView theTextArea = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0))
                    .getChildAt(2)).getChildAt(1)).getChildAt(0);
            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding locks pager swiping so the query stays on this page, hides the add item,
            // whitens the toolbar, then hides the tabs before animating. Collapsing undoes each
            // step, animating before it shows the tabs. Returning true lets the expand or collapse
            // go ahead.
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    viewPager.setSwipeAble(true);
                    addNewClientItem.setVisible(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    viewPager.setSwipeAble(false);
                    addNewClientItem.setVisible(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBar, true);
                    return true;
                }
            });
            theTextArea.setHintTextColor(getResources().getColor(R.color.color333333));
            theTextArea.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButton, R.color.color333333);
            // Links the search view to the activity's searchable configuration, which SearchView
            // uses on submit.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before anything below touches them.
        rootView = inflater.inflate(R.layout.fragment_all, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        expensesModel = new ExpensesModel(getContext(), this);

        swipeToRefresh.setOnRefreshListener(this);
        setupCalendar();
        // Shows the loading indicator and hides the empty text and the calendar until data
        // arrives. The calendar is still set up, so it is ready if shown.
        avi.show();
        txtDataNotFount.setVisibility(View.GONE);
        calendarView.setVisibility(View.GONE);
        setupRecyclerView();
        // The first request is not made here; onResume makes it.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated binding's unbind.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens CreateExpensesActivity, then still passes the item to the superclass.
        if (item.getItemId() == R.id.action_add_new_client) {
            startActivity(new Intent(getContext(), CreateExpensesActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setExpenses(ArrayList<Expense> expenses) {
        // Stored before the null check, so search can use the list even when the views are not
        // bound.
        this.expenses = expenses;
        // Covers a call that arrives before the views are bound.
        if (txtDataNotFount == null) {
            return;
        }
        // An empty list shows the not-found text and hides the list. A non-empty list also stops
        // the pull-to-refresh spinner. Both branches hide the loading indicator.
        if (expenses.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            avi.hide();
        } else {
            avi.hide();
            txtDataNotFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeToRefresh.setRefreshing(false);
        }
        showExpenses(expenses);
    }

    /**
     * These four callbacks do nothing, so errors, messages, warnings and info from the model are
     * not shown.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void onExpenseApprove(Object object) {
        // The adapter passes a plain Object, so anything other than an Expense throws
        // ClassCastException here. Putting it in the intent requires Expense to be Serializable or
        // Parcelable.
        Expense expense = (Expense) object;
        Intent intent = new Intent(getContext(), ExpensesDetailsActivity.class);
        intent.putExtra("DATA_KEY", expense);
        // Request code 1; the result is only logged in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the details or create screen, so the
        // list reloads each time. When offline it shows a toast and keeps the current list.
        if (AppUtils.isNetworkAvailable(getContext())) {
            expensesModel.getExpenseByStatus(userId, companyId, 0);
        } else
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBar = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView handle the submit with its default action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (expenses != null) {
            // An empty query restores the full stored list.
            if (newText.equals(""))
                showExpenses(expenses);
            else {
                ArrayList<Expense> searchExpense = new ArrayList<>();

                for (int i = 0; i < expenses.size(); i++) {
                    // Matching ignores case and looks for a substring. The else-if chain adds each
                    // expense at most once, even if several fields match. approved_by is checked
                    // for null first, but createdBy and requested_by are not. For example, "ADM"
                    // matches a createdBy of "admin".
                    if (expenses.get(i).getApproved_by() != null
                            && expenses.get(i).getApproved_by().toLowerCase().contains(newText.toLowerCase()))
                        searchExpense.add(expenses.get(i));
                    else if (expenses.get(i).getCreatedBy().toLowerCase().contains(newText.toLowerCase()))
                        searchExpense.add(expenses.get(i));
                    else if (expenses.get(i).getRequested_by().toLowerCase().contains(newText.toLowerCase()))
                        searchExpense.add(expenses.get(i));
                }
                showExpenses(searchExpense);
            }
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // The built-in spinner is stopped at once, and the loading indicator shows instead until
        // setExpenses hides it. Unlike onResume, this does not check the network first.
        avi.show();
        swipeToRefresh.setRefreshing(false);
        expensesModel.getExpenseByStatus(userId, companyId, 0);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException if "msg" is missing, so a missing key, like malformed
            // JSON, only prints a stack trace. Any value other than "success" shows a try-again
            // toast.
            if (object.getString("msg").equals("success")) {
                expensesModel.getExpensesList(companyId, userId, AppUtils.getCurrentDate());
            } else
                AppUtils.showToast(getContext(), getString(R.string.try_again));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the returned intent; the list reloads in onResume instead.
        Log.e("OnActivityResult=>", String.valueOf(data));
    }
}
