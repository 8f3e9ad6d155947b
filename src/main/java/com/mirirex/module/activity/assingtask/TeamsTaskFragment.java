/*
 * Shows a team's tasks in a RecyclerView with pull-to-refresh, a name search, and actions to edit
 * or remove a task. Tasks are requested through ManagerTaskViewModel.getTaskList(companyId,
 * userId) when the tab at position 1 is selected or on refresh, and come back in
 * onTaskViewsLoaded, which keeps the full list in taskList and renders it. Search filters taskList
 * into a new displayed list, and shownList always mirrors what the adapter holds. Removing a task
 * posts JSON through ApiTask, and a "Success" response triggers a reload. onCreateView binds the
 * views and creates the view model, onViewCreated reads the host activity's views and stored
 * preferences, and onResume and onPause add and remove the tab listener.
 */
package com.mirirex.module.activity.assingtask;

import android.app.SearchManager;
import android.app.SearchableInfo;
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

import com.mirirex.R;
import com.mirirex.module.activity.route.user_routes_list.MyRoutesActivity;
import com.mirirex.module.adapter.datamodel.TaskView;
import com.mirirex.module.commom.LockableViewPager;
import com.mirirex.mvp.model.ManagerTaskViewModel;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.ArrayList;

import app.tasks.TaskViewListener;
import utils.AppUtils;
import network.ApiTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamsTaskFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        TaskViewListener, TaskViewAdapter.TaskActionListener, SearchView.OnQueryTextListener, ApiTask.ResponseListener {
    private View rootView;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;

    /**
     * Created in onCreateView with this fragment as its listener; its loaded lists arrive in
     * onTaskViewsLoaded.
     */
    private ManagerTaskViewModel taskViewModel;
    /**
     * Full, unfiltered result of the last load; null until the first load, which makes
     * onQueryTextChange ignore queries until then.
     */
    private ArrayList<TaskView> taskList;
    /**
     * The list currently given to the adapter, so adapter positions passed to onEditClick index
     * into it, including after a search filter.
     */
    private ArrayList<TaskView> shownList;
    /**
     * Kept in a field so onPause removes the same instance that onResume added.
     */
    private TabLayout.OnTabSelectedListener tabListener;

    private SearchView searchView = null;
    /**
     * Read from preferences in onViewCreated; decides whether the pin menu item is shown.
     */
    int companyType;
    private String userId;
    /**
     * The tab layout, toolbars, app bar and pager below belong to the host activity and are looked
     * up in onViewCreated.
     */
    private TabLayout tabLayout;
    private Toolbar toolbar, animatedToolbar;
    private AppBarLayout appBarLayout;
    private LockableViewPager viewPager;
    private String companyId;

    public TeamsTaskFragment() {
    }



    /**
     * This Method setup the Task View in Recycler view
     *
     * @param responses - the tasks to show
     */
    private void setupTaskList(ArrayList<TaskView> responses) {
        // The empty case leaves the RecyclerView's visibility as it was; with an empty adapter it
        // simply shows no rows.
        if (responses.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Stored together with the adapter's list so positions stay in step with the rows on
        // screen.
        shownList = responses;
        // A fresh adapter and layout manager are built on every call, including each search
        // keystroke; the fragment is passed as both listener arguments.
        TaskViewAdapter adapter = new TaskViewAdapter(getContext(), responses, this,
                this);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * This Method used to listen the Scroll listener on RecyclerView
     */
    private void setupScrollListener() {
        // Nested scrolling is turned off so that the scroll callback below controls when
        // pull-to-refresh is allowed.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.OnScrollListener recyclerViewOnScrollListener =
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Uses the top of the first attached child; e.g. a top of -40 after
                        // scrolling down gives -40 and disables refresh, while a top of 0 at the
                        // list start enables it. With no children it counts as 0.
                        final int currentScroll = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                        swipeToRefresh.setEnabled(currentScroll >= 0);
                    }
                };
        // setOnScrollListener replaces any listener set earlier rather than adding to it.
        recyclerView.setOnScrollListener(recyclerViewOnScrollListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task, menu);
        SearchManager searchManager = (SearchManager) getActivity()
                .getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final MenuItem pinItem = menu.findItem(R.id.action_pin);
        final MenuItem newTaskItem = menu.findItem(R.id.action_new_assign_task);

        if (companyType == 3 || companyType == 4 || companyType == 5) {
            pinItem.setVisible(true);
        } else {
            pinItem.setVisible(false);
        }

        // Initialize search item
        if (searchItem != null) {
            // Tapping the navigation icon on the animated search toolbar closes the search
            // toolbar.
            animatedToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animatedToolbar);

                }
            });

            searchView =
                    (SearchView) searchItem
                            .getActionView();
            searchView
                    .setFitsSystemWindows(true);
            // Text changes are routed to onQueryTextChange, which filters the list.
            searchView.setOnQueryTextListener(TeamsTaskFragment.this);
            searchView.setQueryHint(getString(R.string.lbl_search));

            // change search view

            EditText et = (EditText) searchView.findViewById(R.id.search_src_text);
            et.setHint(getString(R.string.lbl_search));
            et.setHintTextColor(Color.DKGRAY);
            et.setBackgroundColor(getResources().getColor(R.color.white));
            et.setTextColor(getResources().getColor(R.color.color333333));

            // The lookups below find the SearchView's inner widgets by the support library's ids,
            // and theTextArea by fixed child positions, so they depend on that library's internal
            // layout.
            searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

            //get the auto complete TextView
            SearchView.SearchAutoComplete theTextArea = (SearchView.SearchAutoComplete) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView
                    .getChildAt(0)).getChildAt(2)).getChildAt(1)).getChildAt(0);

            View searchEditFrame = searchView.findViewById(R.id.search_edit_frame);

            // The white background is set on the edit frame only on API level 16 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // While search is open, pin and new-task are hidden, pager swiping is locked and tabs
            // are hidden. Collapsing restores them, with pin shown for types 3, 4 and 5.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (companyType == 3 || companyType == 4 || companyType == 5) {
                        pinItem.setVisible(true);
                    } else {
                        pinItem.setVisible(false);
                    }

                    viewPager.setSwipeAble(true);
                    newTaskItem.setVisible(true);
                    // Collapsing restores the dashboard colour that expanding replaced with white.
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animatedToolbar, appBarLayout, false);
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, true);

                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {

                    pinItem.setVisible(false);
                    newTaskItem.setVisible(false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
                    AppUtils.setTabLayoutVisible(getContext(), tabLayout, false);

                    AppUtils.animateSearchToolbar(getContext(), toolbar, animatedToolbar, appBarLayout, true);
                    return true; // Return true to expand action view
                }
            });


            //set the text color of auto complete
            theTextArea.setHintTextColor(getResources().getColor(R.color.color333333));
            theTextArea.setTextColor(getResources().getColor(R.color.color333333));

            //get and change the search icon
            ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

            //get and change the close icon
            ImageView closeIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeIcon.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeIcon, R.color.color333333);

            // Takes the searchable configuration of the host activity's component.
            SearchableInfo searchableInfo =
                    searchManager.getSearchableInfo(getActivity()
                            .getComponentName());
            searchView
                    .setSearchableInfo(searchableInfo);

        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates from the container's context, so a null container would throw here.
        rootView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.my_task_layout_recyclerview, container, false);
        // Binding must come first, because setupScrollListener and the not-found text below use
        // the bound views.
        ButterKnife.bind(this, rootView);
        taskViewModel = new ManagerTaskViewModel(this);
        setupScrollListener();
        // Makes the host call onCreateOptionsMenu so the search, pin and new-task items appear.
        setHasOptionsMenu(true);
        txtDataNotFount.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the new-task and pin ids set an intent; any other item leaves it null and nothing
        // starts. The super result is returned in every case.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.action_new_assign_task:
                intent = new Intent(getContext(), AssignTaskActivity.class);

                break;

            case R.id.action_pin:

                intent = new Intent(getContext(), MyRoutesActivity.class);

                break;

        }
        if (intent != null) {

            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEditClick(int position) {
        // Indexes shownList, so after a search the position maps to the filtered row the user
        // tapped.
        TaskView record = shownList.get(position);
        Intent intent;
        // A party flag of "1" opens UpdateNewTaskActivity; any other value opens
        // UpdateTaskActivity. The record is passed as a Serializable under "updateRecord".
        if (record.getParty_flag().equals("1")) {
            intent = new Intent(getContext(), UpdateNewTaskActivity.class);
        } else {
            intent = new Intent(getContext(), UpdateTaskActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("updateRecord", record);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * This Method setup the tab listener for Recheck the API
     */
    @Override
    public void onResume() {
        super.onResume();
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Only selecting the tab at position 1 reloads; other tabs and reselection do
                // nothing. This class does not load tasks on its own start, so a load needs this
                // tab event or a refresh.
                if (tab.getPosition() == 1) {
                    taskViewModel.getTaskList(companyId, userId);
                }

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing it on pause stops a hidden fragment from reloading when tabs change.
        tabLayout.removeOnTabSelectedListener(tabListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These ids must exist in the host activity's layout; if one is missing the field is null
        // and later use throws.
        tabLayout = getActivity().findViewById(R.id.tabs);
        toolbar = getActivity().findViewById(R.id.toolbar);
        animatedToolbar = getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = getActivity().findViewById(R.id.appbar);
        viewPager = getActivity().findViewById(R.id.viewPager);
        // Hidden until setupTaskList receives a non-empty list.
        recyclerView.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);
        swipeToRefresh.setRefreshing(false);
        // The casts require the stored preference values to be an Integer and Strings.
        companyType = (Integer) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
    }


    @Override
    public void onRemoveClick(Object data) {
        // The body carries task_id and companyId and is sent as a POST; the reply comes back in
        // onResponse.
        TaskView taskView = (TaskView) data;
        JSONObject parent = new JSONObject();
        try {
            parent.put("task_id", taskView.getTaskId());
            parent.put("companyId", companyId);

            String input = parent.toString();
            ApiTask apiTask = new ApiTask("https://api.example:6443/eTrack_agro/webapi/beatPlan/removeTask", input, "POST", this);
            apiTask.execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskViewsLoaded(ArrayList<TaskView> responses) {
        // The full list is kept for searching, and the spinner shown by onRefresh is hidden here.
        this.taskList = responses;
        swipeToRefresh.setRefreshing(false);
        aviLoader.hide();
        setupTaskList(responses);
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }


    @Override
    public boolean onQueryTextChange(String newText) {


        if (taskList == null) {
            return false;
        }

        // An empty query restores the full list.
        if (newText.equals("")) {
            setupTaskList(taskList);
        } else {

            ArrayList<TaskView> mSearchedData = new ArrayList<>();

            // Case-insensitive substring match on employee name first, then on task name; the
            // else-if adds each task at most once. For example, the query "AN" matches an employee
            // name "planner" and the task is added even if its name matches too.
            for(int i=0;i<taskList.size();i++){
                if(taskList.get(i).getEmpName().toLowerCase().contains(newText.toLowerCase())){
                    mSearchedData.add(taskList.get(i));
                } else if(taskList.get(i).getName().toLowerCase().contains(newText.toLowerCase())){
                    mSearchedData.add(taskList.get(i));
                }

            }

            setupTaskList(mSearchedData);
        }

        // Returning false leaves the SearchView to apply its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra because filtering already happens as the text changes.
        return false;
    }

    @Override
    public void onRefresh() {
        // Without a network only a message is shown. With one, the list is hidden, a reload is
        // requested, and the swipe spinner is stopped at once in favour of aviLoader, which
        // onTaskViewsLoaded hides.
        if (AppUtils.isNetworkAvailable(getContext())) {
            recyclerView.setVisibility(View.GONE);
            taskViewModel.getTaskList(companyId, userId);
            swipeToRefresh.setRefreshing(false);
            aviLoader.show();
        } else {
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void onResponse(String result) {


        // Only the exact result "Success" reloads the list and shows the removal message; any
        // other result is ignored.
        if (result.equals("Success")) {
            taskViewModel.getTaskList(companyId, userId);
            AppUtils.showMessage(getContext(), getString(R.string.message_task_removed_successfully));
        }

    }
}
