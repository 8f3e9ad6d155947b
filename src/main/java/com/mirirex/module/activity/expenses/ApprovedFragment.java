/*
 * Shows a list of expenses loaded through ExpensesModel and lets the user search it by name.
 * onCreateView binds the views and creates the model with this fragment as its callback,
 * onViewCreated finds the activity's tab layout, pager, toolbars and app bar, and
 * onCreateOptionsMenu uses those views to slide in a search toolbar. onResume and pull-to-refresh
 * both request the list, and the result comes back through setExpenses, which stores it and draws
 * it. Typing in the search box filters the stored list without a new request. Tapping an expense
 * opens ExpensesDetailsActivity with the Expense attached.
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
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.adapter.ExpensesAdapter;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ExpensesModel;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import utils.AppUtils;

import app.mvp.view.ExpenseCallback;

import java.util.ArrayList;

public class ApprovedFragment extends Fragment implements ExpenseCallback,
        SwipeRefreshLayout.OnRefreshListener, ExpensesAdapter.onExpenseClick, SearchView.OnQueryTextListener {

    /**
     * Full list from the last setExpenses call. Search filters this list, and an empty query shows
     * it again. It starts as an empty list, so searching before the first load shows nothing.
     */
    private ArrayList<Expense> expenses = new ArrayList<>();

    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar animationToolbar;
    private TabLayout tabLayout;
    private AppBarLayout appBarLayout;
    private String companyId;
    private String userId;
    /**
     * Rebuilt from scratch on every non-empty query and read only within that same
     * onQueryTextChange call.
     */
    private ArrayList<Expense> filteredExpenses;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private ExpensesModel expensesModel;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // All search setup below is skipped when client_menu has no search item, and the add item
        // is hidden or shown only from the expand listener.
        inflater.inflate(R.menu.client_menu, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final MenuItem addItem = menu.findItem(R.id.action_add_new_client);

        if (null != searchItem) {

            // animationToolbar is one of the activity views looked up in onViewCreated. Its back
            // arrow closes the search toolbar.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });

            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Each keystroke goes to onQueryTextChange, which filters the list on the device.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint(getString(R.string.lbl_search));
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
            // The text field sits inside the SearchView's own nested layouts
            LinearLayout searchBar = (LinearLayout) searchView.getChildAt(0);
            // The fixed child indices 0, 2, 1, 0 and the casts assume the support SearchView's
            // inflated layout. A different layout makes one of these casts fail.
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);
            View v = searchView.findViewById(R.id.search_edit_frame);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // Expanding the search item locks pager swiping, hides the add item, turns the toolbar
            // white, hides the tabs and animates the search toolbar in. Collapsing reverses each
            // step, animating the toolbar out before the tabs are shown again.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    viewPager.setSwipeAble(false);
                    addItem.setVisible(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, true);
                    // Returning true lets the menu item actually expand, and the collapse handler
                    // below does the same.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    viewPager.setSwipeAble(true);
                    addItem.setVisible(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }
            });
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchBtn = (ImageView) searchView.findViewById(R.id.search_button);
            searchBtn.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView searchCloseButton = searchView.findViewById(R.id.search_close_btn);
            searchCloseButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), searchCloseButton, R.color.color333333);
            // Links the SearchView to the hosting activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        // Must run before any bound field is used below, such as calendarView, avi or
        // swipeToRefresh.
        unbinder = ButterKnife.bind(this, view);
        // companyId and userId are read once here and sent with every list request in onResume and
        // onRefresh.
        this.companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        this.userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        // The model reports back to this fragment, and its list results arrive in setExpenses.
        expensesModel = new ExpensesModel(getContext(), this);
        calendarView.setVisibility(View.GONE);
        // The loading indicator stays up until setExpenses runs or a non-empty search hides it.
        avi.show();
        swipeToRefresh.setOnRefreshListener(this);
        configureRecyclerView();
        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_new_client) {
            // The add item opens the create screen. The event still goes to super, and super's
            // result is returned.
            startActivity(new Intent(getContext(), CreateExpensesActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setExpenses(ArrayList<Expense> expensesList) {
        // The list is stored before the check below, so later searches can use it even when
        // nothing is drawn.
        this.expenses = expensesList;
        // Returns early when the bound text view is missing, and then no views are touched.
        if (txtDataNotFount == null) {
            return;
        }
        // Both branches hide the loader, stop the refresh spinner and draw the list.
        // displayExpenses then sets the not-found text's visibility again from the same list.
        if (expensesList.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
            avi.hide();
            swipeToRefresh.setRefreshing(false);
            displayExpenses(expensesList);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
            avi.hide();
            swipeToRefresh.setRefreshing(false);
            displayExpenses(expensesList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so coming back from the create or details screen reloads
        // the list.
        if (AppUtils.isNetworkAvailable(getContext())) {
            expensesModel.getExpenseByStatus(userId, companyId, 1);
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity views that the menu code needs for the search animation and for locking the
        // pager.
        tabLayout = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        toolbar = getActivity().findViewById(R.id.toolbar);
        animationToolbar = getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = getActivity().findViewById(R.id.appbar);
    }

    /**
     * Messages from the model through these four callbacks are ignored on this screen.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void onExpenseApprove(Object object) {
        Intent intent = new Intent(getContext(), ExpensesDetailsActivity.class);
        // The cast assumes the adapter passes an Expense. The whole object travels under
        // "DATA_KEY" for the details screen to read.
        Expense expense = (Expense) object;
        intent.putExtra("DATA_KEY", expense);
        startActivity(intent);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Search is a case-insensitive substring match on createdBy, then on actionBy. For
        // example, "ann" matches a createdBy of "Joanne". Because of the else-if, an expense that
        // matches both names is added only once, and an empty query restores the full list.
        if (expenses != null) {
            ArrayList<Expense> itemArrayList;
            if (newText.equals("")) {
                itemArrayList = expenses;
            } else {
                // Typing while a load is running clears both loading indicators.
                avi.hide();
                swipeToRefresh.setRefreshing(false);
                filteredExpenses = new ArrayList<>();
                for (int i = 0; i < expenses.size(); i++) {
                    if (expenses.get(i).getCreatedBy().toLowerCase().contains(newText.toLowerCase())) {
                        filteredExpenses.add(expenses.get(i));
                    } else if (expenses.get(i).getActionBy().toLowerCase().contains(newText.toLowerCase())) {
                        filteredExpenses.add(expenses.get(i));
                    }
                }
                itemArrayList = filteredExpenses;
            }
            displayExpenses(itemArrayList);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onRefresh() {
        // Sends the same request as onResume. The refresh spinner stops when setExpenses runs.
        expensesModel.getExpenseByStatus(userId, companyId, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabs = getActivity().findViewById(R.id.tabs);
        // viewPager is looked up again in onViewCreated, and that later value is the one the menu
        // uses.
        viewPager = getActivity().findViewById(R.id.viewPager);
    }

    private void displayExpenses(ArrayList<Expense> expenses) {
        // Each call builds a new adapter and layout manager for the given list, and the not-found
        // text shows only when that list is empty.
        int visibility = expenses.isEmpty() ? View.VISIBLE : View.GONE;
        txtDataNotFount.setVisibility(visibility);
        ExpensesAdapter adapter = new ExpensesAdapter(getContext(), expenses, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void configureRecyclerView() {
        // Turns off nested scrolling for the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh only while the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                // Worked values: a first row whose top is -12 means the list is scrolled down, so
                // refresh is disabled. A top of 0, or an empty list, enables it.
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }
}
