/*
 * Shows the current day's meetings in a RecyclerView and filters them locally from a toolbar
 * search. onCreateView binds the views, creates the MeetingPresenter and reads the company and
 * user ids from preferences. onViewCreated picks up views owned by the host activity, which the
 * search menu later hides, recolours and locks. onResume and pull-to-refresh ask the presenter for
 * meetings from today to today; the presenter calls back showMeetingList, which stores the list
 * and rebuilds the adapter. onQueryTextChange filters that stored list by village name.
 */
package com.mirirex.module.activity.meetings.fragment;

import android.app.SearchManager;
import android.content.Context;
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
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.module.activity.meetings.MeetingPresenter;
import com.mirirex.module.activity.meetings.MeetingView;
import com.mirirex.module.adapter.ExpensesAdapter;
import com.mirirex.module.adapter.MeetingListAdapter;
import com.mirirex.module.adapter.datamodel.Expense;
import com.mirirex.module.adapter.datamodel.MeetingDetails;
import com.mirirex.module.adapter.datamodel.MeetingList;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ExpensesModel;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;

import app.mvp.view.ExpenseCallback;
import utils.AppUtils;

public class TodayMeetingListFragment extends Fragment implements ExpenseCallback, SwipeRefreshLayout.OnRefreshListener, ExpensesAdapter.onExpenseClick, SearchView.OnQueryTextListener, MeetingView {
    /**
     * Created in onCreateView; onResume and onRefresh call it, so they depend on the view having
     * been created first.
     */
    MeetingPresenter presenter;

    Unbinder unbinder;

    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;


    /**
     * These views belong to the host activity and are set in onViewCreated, so they stay null
     * until then; the search menu listeners use them.
     */
    private TabLayout tabLayout;
    private LockableViewPager viewPager;

    private Toolbar toolbar, toolbarAnimation;
    /**
     * Read as Strings from preferences in onCreateView and passed unchanged to every
     * loadMeetingList call.
     */
    private String companyId,userId;

    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;
    private AppBarLayout appBarLayout;
    /**
     * The most recent list from the presenter. It is null until the first showMeetingList, and
     * while null the search query is ignored.
     */
    private ArrayList<MeetingList> meetingList;
    /**
     * Rebuilt from scratch on every non-empty query, so it never carries matches over from an
     * earlier query.
     */
    private ArrayList<MeetingList> filteredMeetings;

    public TodayMeetingListFragment() {
        new ArrayList<>();
    }

    private void configureScrollListener() {
        // Nested scrolling is off, and the scroll listener below decides instead when the refresh
        // gesture is allowed.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refresh stays enabled only while the first visible child's top edge is at or
                // below 0. For example, a top of -40 after scrolling disables the swipe so a
                // downward drag scrolls the list back; an empty list gives 0 and keeps refresh on.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    @Override
    public void onExpenseApprove(Object data) {

    }

    @Override
    public void setExpenses(ArrayList<Expense> data) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The add-client action from this shared menu is hidden on this screen, and both expand
        // and collapse keep it hidden.
        inflater.inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        final MenuItem item = menu.findItem(R.id.action_add_new_client);
        item.setVisible(false);
        if (searchMenuItem != null) {
            // The navigation button on the animated search toolbar closes the search and restores
            // the normal toolbar.
            toolbarAnimation.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, toolbarAnimation);
                }
            });
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Query changes come back to onQueryTextChange in this fragment, which filters the
            // list.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint(getString(R.string.lbl_search));
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));
            View searchPlateView = searchView.findViewById(R.id.search_plate);
            searchPlateView.setBackgroundColor(getResources().getColor(R.color.white));
            // Reaches the SearchAutoComplete through fixed child positions inside SearchView's
            // internal layout. A different layout would make these casts throw ClassCastException.
            AutoCompleteTextView searchtext = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);
            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
            // The background is set on the edit frame only from Jelly Bean on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                // On expand, swiping between tabs is locked, the toolbar turns white and the tabs
                // are hidden before the search toolbar animates in.
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    viewPager.setSwipeAble(false);
                    item.setVisible(false);

                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));

                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, true);

                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {

                    viewPager.setSwipeAble(true);
                    item.setVisible(false);

                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, toolbarAnimation, appBarLayout, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);
                    return true;
                }
            });
            searchtext.setHintTextColor(getResources().getColor(R.color.color333333));
            searchtext.setTextColor(getResources().getColor(R.color.color333333));
            ImageView icon = (ImageView) searchView.findViewById(R.id.search_button);
            icon.setImageResource(R.drawable.ic_search_white_24dp);
            ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeIcon.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeIcon, R.color.color333333);
            // Ties the SearchView to the host activity's searchable configuration.
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers the activity's back navigation, but the event is still passed to super, so
        // other handlers may also see it.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbarAnimation = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields, so any code that uses them must run after
        // this line.
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new MeetingPresenter(this);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        new ExpensesModel(getContext(), this);

        // The calendar in this shared layout is hidden, since this screen always shows today only.
        calendarView.setVisibility(View.GONE);

        // The loading indicator starts hidden and is hidden again when results arrive.
        avi.hide();
        swipeToRefresh.setOnRefreshListener(this);
        configureScrollListener();
        // Without this call onCreateOptionsMenu would never run and the search would not exist.
        setHasOptionsMenu(true);
        return view;
    }


    /**
     * Creates a new adapter and layout manager on each call, so every refresh or query change
     * redraws the list from its first row.
     */
    private void showMeetings(ArrayList<MeetingList> meetingList) {
        MeetingListAdapter meetingListAdapter = new MeetingListAdapter(getContext(), meetingList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(meetingListAdapter);
    }

    @Override
    public void showMeetingList(ArrayList<MeetingList> meetingList) {
        // Stored as the source for search filtering; stopping the refresh spinner here ends the
        // pull-to-refresh gesture.
        this.meetingList = meetingList;
        swipeToRefresh.setRefreshing(false);
        avi.hide();
        showMeetings(meetingList);
    }

    @Override
    public void showMeetingDetails(ArrayList<MeetingDetails> meetingDetailsList) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Today's date is both the start and the end of the range, so only today's meetings are
        // requested. Without a connection only a toast is shown and the old list stays on screen.
        if (AppUtils.isNetworkAvailable(getContext())) {
            presenter.loadMeetingList(companyId,userId,AppUtils.getCurrentDate(),AppUtils.getCurrentDate());
        }else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, this reload does not check for a network connection first.
        presenter.loadMeetingList(companyId,userId,AppUtils.getCurrentDate(),AppUtils.getCurrentDate());
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to SearchView, because filtering already happens
        // as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (meetingList != null) {
            ArrayList<MeetingList> meetingsList;
            // An empty query shows the full stored list again instead of filtering.
            if (newText.equals("")) {
                meetingsList = meetingList;
            } else {
                filteredMeetings = new ArrayList<>();
                for (int i = 0; i < this.meetingList.size(); i++) {
                    // The match is a case-insensitive substring test: a village named "Lakeside"
                    // matches the query "KES" because both strings are lowercased first.
                    if (this.meetingList.get(i).getVillage_name().toLowerCase().contains(newText.toLowerCase())){
                      filteredMeetings.add(this.meetingList.get(i));
                    }
                }
                meetingsList = filteredMeetings;
            }
            showMeetings(meetingsList);
        }
        // false is returned in every case, which leaves SearchView's default handling of the text
        // change in place.
        return false;
    }


}
