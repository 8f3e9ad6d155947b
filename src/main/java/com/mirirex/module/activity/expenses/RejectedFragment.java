/*
 * Shows a list of expenses requested from ExpensesModel with status value 2, in a RecyclerView
 * with pull-to-refresh, and filters it by text typed into a toolbar search view. onCreateView
 * binds the views, reads the company and user ids from preferences and builds the model with this
 * fragment as its callback. onResume and onRefresh send the request, and the model answers through
 * setExpenses, which stores the full list and rebuilds the adapter. onViewCreated looks up the
 * host activity's tabs, pager, toolbars and app bar, which the search menu uses to lock paging and
 * swap toolbars while search is open. onQueryTextChange filters the stored list without replacing
 * it.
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

import app.mvp.view.ExpenseCallback;

import utils.AppUtils;

import java.util.ArrayList;

public class RejectedFragment extends Fragment implements ExpenseCallback,
        SwipeRefreshLayout.OnRefreshListener, ExpensesAdapter.onExpenseClick, SearchView.OnQueryTextListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Full list from the last setExpenses call; it starts empty, so a search before the first
     * response shows the not-found text.
     */
    private ArrayList<Expense> expenses = new ArrayList<>();
    /**
     * Rebuilt from expenses on every non-empty query and shown in place of it, never stored back
     * into it.
     */
    private ArrayList<Expense> filteredExpenses;
    private ExpensesModel expensesModel;
    /**
     * Read from preferences in onCreateView and passed unchanged with every request.
     */
    private String companyId, userId;
    /**
     * These five views belong to the host activity, not to this fragment's layout, and stay null
     * until onViewCreated runs.
     */
    private TabLayout tabLayout;
    private LockableViewPager viewPager;
    private Toolbar toolbar;
    private Toolbar toolbarAnimation;
    private AppBarLayout appBarLayout;

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones, so
     * the full list and each filtered list each get a fresh adapter. An empty list shows the
     * not-found text.
     */
    private void showExpenses(ArrayList<Expense> expenses) {
        txtDataNotFount.setVisibility(expenses.isEmpty() ? View.VISIBLE : View.GONE);
        ExpensesAdapter adapter = new ExpensesAdapter(getContext(), expenses, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Lets pull-to-refresh fire only while the list is scrolled to its top, so a downward drag in
     * the middle of the list scrolls instead of refreshing.
     */
    private void configureRecyclerView() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads the top of the first laid-out child. If the list has scrolled 40 px, that
                // top is -40 and refresh is disabled. An empty list counts as 0, so refresh stays
                // enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Inflates the menu and styles the search view. It uses toolbar, toolbarAnimation, viewPager,
     * tabLayout and appBarLayout, which onViewCreated fills in.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.client_menu, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem item = menu.findItem(R.id.action_search);
        final MenuItem addItem = menu.findItem(R.id.action_add_new_client);
        // The search setup runs only when the inflated menu has the search item.
        if (null != item) {
            /* Back button of toolbar */
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(),
                            toolbar, toolbarAnimation
                    );
                }
            });

            SearchView searchView = (SearchView) item.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            final EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint(getString(R.string.lbl_search));
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View plateView = searchView.findViewById(R.id.search_plate);
            plateView.setBackgroundColor(getResources().getColor(R.color.white));
            // Walks the SearchView's child views by index: child 0, then child 2, then child 1,
            // then child 0. If the view at any of these positions is not the cast type, a
            // ClassCastException is thrown.
            LinearLayout searchBar = (LinearLayout) searchView.getChildAt(0);
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            final SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);

            final View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            // The white edit-frame background is applied only on API 16 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Expanding the search locks pager swiping, hides the add item, whitens the toolbar
            // and hides the tabs before animating in. Collapsing reverses each step and shows the
            // tabs after the animation.
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    viewPager.setSwipeAble(false);
                    addItem.setVisible(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(
                            getContext(),
                            toolbar, toolbarAnimation, appBarLayout, true
                    );
                    // Returning true lets the action view expand. Collapse below likewise returns
                    // true so it can close.
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    viewPager.setSwipeAble(true);
                    addItem.setVisible(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(
                            getContext(),
                            toolbar, toolbarAnimation, appBarLayout, false
                    );
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }
            });
            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButton, R.color.color333333);
            // Links the search view to the activity's searchable configuration, which governs what
            // a submitted query does.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout includes a calendar view, which this fragment hides below.
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Fetching company id and user id
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        // The model receives this fragment as its ExpenseCallback, so its results and errors come
        // back to setExpenses and the other callback methods here.
        expensesModel = new ExpensesModel(getContext(), this);
        calendarView.setVisibility(View.GONE);
        avi.hide();
        swipeToRefresh.setOnRefreshListener(this);
        configureRecyclerView();
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set to null after unbinding, so a second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The add item opens CreateExpensesActivity. The selection is still passed to super, and
        // super's result is returned.
        if (id == R.id.action_add_new_client) {
            Intent intent = new Intent(getContext(), CreateExpensesActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The four message callbacks from the model do nothing here, so the user sees no messages from
     * them.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public void showWarning(String warningMessage) {
    }

    @Override
    public void showInfo(String infoMessage) {
    }

    @Override
    public void setExpenses(ArrayList<Expense> expenses) {
        this.expenses = expenses;
        // When the text view is null, the views are not bound and the list is stored without being
        // shown.
        if (txtDataNotFount == null) {
            return;
        }
        // Both branches hide the spinner and stop the refresh animation. Only the text visibility
        // differs, and showExpenses sets it again anyway.
        if (expenses.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
            avi.hide();
            swipeToRefresh.setRefreshing(false);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
            avi.hide();
            swipeToRefresh.setRefreshing(false);
        }
        showExpenses(expenses);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the create or details screen reloads the list.
        // Without a network it only shows a message.
        if (AppUtils.isNetworkAvailable(getContext())) {
            expensesModel.getExpenseByStatus(userId, companyId, 2);
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = getActivity().findViewById(R.id.tabs);
        viewPager = getActivity().findViewById(R.id.viewPager);
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void onExpenseApprove(Object expense) {
        Intent intent = new Intent(getContext(), ExpensesDetailsActivity.class);
        intent.putExtra("DATA_KEY", (Expense) expense);
        startActivity(intent);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (null != expenses) {
            ArrayList<Expense> expenses_temp;
            // An empty query, such as after the text is cleared, shows the full stored list again.
            if (query.equals("")) {
                expenses_temp = expenses;
            } else {
                avi.hide();
                swipeToRefresh.setRefreshing(false);
                filteredExpenses = new ArrayList<>();
                for (int i = 0; i < expenses.size(); i++) {
                    if (expenses.get(i).getCreatedBy().toLowerCase().contains(query.toLowerCase())) {
                        filteredExpenses.add(expenses.get(i));
                    } else if (expenses.get(i).getActionBy().toLowerCase().contains(query.toLowerCase())) {
                        filteredExpenses.add(expenses.get(i));
                    }
                }
                expenses_temp = filteredExpenses;
            }
            /* Filtered expenses */
            showExpenses(expenses_temp);
        }
        // Returning false leaves SearchView's default handling of text changes in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView carry out its default submit action.
        return false;
    }

    @Override
    public void onRefresh() {
        // Sends the same request as onResume but skips the network check. The spinner is cleared
        // when setExpenses runs.
        expensesModel.getExpenseByStatus(userId, companyId, 2);
    }
}
