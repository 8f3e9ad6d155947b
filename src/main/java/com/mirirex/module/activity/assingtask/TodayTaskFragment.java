/*
 * Lists tasks from two sources: a presenter that loads them from the server, and GetTasksTask,
 * which reads the local database. On resume or a swipe refresh, both are requested when online;
 * offline, only the local read runs. The server callback onMyTasksLoaded stores its list in tasks,
 * clears the local table, saves each task with update flag "0" and rereads the table. The local
 * callback onLocalTasksLoaded then fills allTasks, sends rows changed offline to the server and
 * picks which list to show. A toolbar search filters by name, and tapping a task opens
 * TaskDetailsActivity, subject to a check-in rule when offline.
 */
package com.mirirex.module.activity.assingtask;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.mirirex.module.activity.route.user_routes_list.MyRoutesActivity;
import com.mirirex.module.adapter.MyTaskAdapter;
import com.mirirex.module.adapter.datamodel.MyTask;
import com.mirirex.module.commom.LockableViewPager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import app.attendance.TaskListPresenter;

import database.DeleteTasksTask;
import database.GetTasksTask;
import database.InsertTaskTask;

import app.tasks.MyTaskListener;

import utils.AppUtils;

/**
 * Listens for server loads (MyTaskListener), local loads (GetTasksTask.Listener), swipe refresh,
 * search text and adapter taps; these callbacks end in showTaskList, openTaskDetails or a message.
 */
public class TodayTaskFragment extends Fragment implements MyTaskListener, SwipeRefreshLayout.OnRefreshListener, MyTaskAdapter.onDetails,
        SearchView.OnQueryTextListener, GetTasksTask.Listener {

    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView, after which the four
     * bound views are null; the callbacks check recyclerView for null for that reason.
     */
    Unbinder unbinder;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    /**
     * Read from the COMPANY_TYPE preference; only the value 3 shows the pin menu item that opens
     * MyRoutesActivity.
     */
    private int companyType;
    /**
     * Latest list from the server callback; it starts empty, so online display and search use an
     * empty list until the first server load arrives.
     */
    private ArrayList<MyTask> tasks = new ArrayList<>();
    private TaskListPresenter presenter;
    private String userId, companyId;
    private View rootView;

    private LockableViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private Toolbar animationToolbar;
    private AppBarLayout appBarLayout;
    /**
     * Latest rows read from the local database; null until the first onLocalTasksLoaded.
     */
    private List<MyTask> allTasks;
    private SearchView searchView = null;

    // Copies the task at the given position and stores it in the local database
    private void saveTaskLocally(ArrayList<MyTask> tasks, int i) {
        MyTask task = new MyTask();
        task.setIn_imageName(tasks.get(i).getInImage());
        task.setOut_imageName(tasks.get(i).getOutImage());
        task.setCheckIn_lat(tasks.get(i).getCheckIn_lat());
        task.setCheckIn_long(tasks.get(i).getCheckIn_long());
        // Latitude and longitude take the check-in coordinates; the task's own lat and lng are
        // copied separately below.
        task.setLatitude(tasks.get(i).getCheckIn_lat());
        task.setLongitude(tasks.get(i).getCheckIn_long());
        task.setCheckOut_lat(tasks.get(i).getCheckOut_lat());
        task.setCheckOut_long(tasks.get(i).getCheckOut_long());
        task.setDate(tasks.get(i).getDate());
        // The company id comes from this fragment's preference value, not from the source task.
        task.setCompanyId(companyId);
        task.setEmpId(tasks.get(i).getEmpId());
        task.setAddress(tasks.get(i).getAddress());
        task.setLng(tasks.get(i).getLng());
        task.setIn(tasks.get(i).getIn());
        task.setMobileNumber(tasks.get(i).getMobileNumber());
        task.setJobTitle(tasks.get(i).getJobTitle());
        task.setScheduleOut(tasks.get(i).getScheduleOut());
        task.setScheduleInTime(tasks.get(i).getScheduleInTime());
        task.setJobDesc(tasks.get(i).getJobDesc());
        task.setOut(tasks.get(i).getOut());
        task.setClientType(tasks.get(i).getClientType());
        task.setLocationId(tasks.get(i).getLocationId());
        task.setEmpName(tasks.get(i).getEmpName());
        task.setName(tasks.get(i).getName());
        task.setLat(tasks.get(i).getLat());
        task.setTaskId(tasks.get(i).getTaskId());
        task.setStatus(tasks.get(i).getStatus());
        // "0" marks the row as matching the server; onLocalTasksLoaded only resends rows flagged
        // "1".
        task.setUpdateFlag("0");
        task.setPeople_in_visit(tasks.get(i).getPeople_in_visit());
        task.setParty_flag(tasks.get(i).getParty_flag());
        task.setParty_id(tasks.get(i).getParty_id());
        task.setParty_name(tasks.get(i).getParty_name());
        task.setParty_type(tasks.get(i).getParty_type());
        task.setVillage_id(tasks.get(i).getVillage_id());
        task.setVillage_name(tasks.get(i).getVillage_name());

        // The insert runs in its own async task, so this method returns before the row is written.
        InsertTaskTask insertTask = new InsertTaskTask(getContext(), task);
        insertTask.execute();
    }

    /**
     * Builds a new adapter on every call, so each search keystroke rebinds the whole list; it
     * toggles only the not-found text and leaves the RecyclerView's visibility to the load
     * callbacks.
     */
    private void showTaskList(ArrayList<MyTask> tasks) {
        MyTaskAdapter adapter;
        // Returns quietly once the views have been unbound.
        if (recyclerView == null) {
            return;
        }

        if (tasks.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
        }

        adapter = new MyTaskAdapter(getContext(), tasks, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    private void fetchTasks() {
        // Passing this fragment as the listener routes the rows read for companyId to
        // onLocalTasksLoaded.
        GetTasksTask getTasksTask = new GetTasksTask(getContext(), companyId, this, "TASK");
        getTasksTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {

        View root = LayoutInflater.from(container.getContext())
                .inflate(R.layout.my_task_layout_recyclerview, container, false);

        // Binding must come before the loader, recycler and text views are used below.
        unbinder = ButterKnife.bind(this, root);
        rootView = root;

        presenter = new TaskListPresenter(this);

        // Both ids are read once per view creation and reused by every later load and sync.
        userId =(String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        companyType=(int) AppUtils.getPreference(getContext(), "COMPANY_TYPE", 1);
        // Required for onCreateOptionsMenu to run; that method sets up search and the pin and add
        // items.
        setHasOptionsMenu(true);

        // The loader stays visible until one of the load callbacks hides it.
        aviLoader.show();

        setupRecyclerScroll();
        txtDataNotFount.setVisibility(View.GONE);
        return root;
    }

    private void openTaskDetails(MyTask selected) {
        // Clears the "dialog" preference, then passes the whole task as a Serializable extra under
        // "TaskData".
        AppUtils.setPreference(getContext(), "dialog", false);
        Intent intent = new Intent(getContext(), TaskDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TaskData", selected);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setupRecyclerScroll() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refresh is enabled only while the first attached child's top is at or below the
                // list's top. For example, a top of 0 enables it, and a top of -40 after scrolling
                // down disables it, so a downward drag in mid-list scrolls instead of refreshing.
                // An empty list counts as 0 and keeps refresh enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Clears the local table, stores each server task through saveTaskLocally, then rereads the
     * table with fetchTasks so that onLocalTasksLoaded sees the stored copy. The delete, each
     * insert and the read are separate async tasks started in that order.
     */
    private void replaceLocalTasks(ArrayList<MyTask> tasks) {
        DeleteTasksTask delete = new DeleteTasksTask(getContext());
        delete.execute();
        for (int i = 0; i < tasks.size(); i++) {
            saveTaskLocally(tasks, i);
        }

        fetchTasks();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final MenuItem pinButton = menu.findItem(R.id.action_pin);
        final MenuItem addButton = menu.findItem(R.id.action_new_assign_task);
        // The pin item is shown only when companyType is 3.
        if(companyType==3) {
            pinButton.setVisible(true);
        } else{
            pinButton.setVisible(false);
        }

        if (searchItem != null) {
            // animationToolbar is assigned in onViewCreated; its navigation button closes the
            // search toolbar.
            animationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.closeSearchToolbar(getContext(), toolbar, animationToolbar);
                }
            });

            searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            // Each text change goes to onQueryTextChange, which filters the list.
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getString(R.string.lbl_search));
            EditText ip = (EditText) searchView
                    .findViewById(R.id.search_src_text);
            ip.setHint(getString(R.string.lbl_search));
            ip.setHintTextColor(Color.DKGRAY);
            ip.setBackgroundColor(getResources().getColor(R.color.white));
            ip.setTextColor(getResources().getColor(R.color.color333333));

            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(getResources().getColor(R.color.white));

            // Walks the SearchView's child layouts by index (0, then 2, then 1, then 0) to reach
            // its text field, so this depends on the support library's layout order.
            LinearLayout ll = (LinearLayout) searchView.getChildAt(0);
            LinearLayout ll2 = (LinearLayout) ll.getChildAt(2);
            LinearLayout ll3 = (LinearLayout) ll2.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) ll3.getChildAt(0);

            View editFrame = searchView.findViewById(R.id.search_edit_frame);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                editFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Expanding search hides pin and add, locks pager swiping and tabs, and turns the
            // toolbar white; collapsing restores them, showing pin again only for company type 3.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    pinButton.setVisible(companyType == 3);
                    viewPager.setSwipeAble(true);
                    addButton.setVisible(true);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor
                            (R.color.dashboard_content_color)));
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, false);
                    AppUtils.setTabsEnabled(getContext(), tabLayout, true);
                    return true; // Return true to collapse action view

                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    pinButton.setVisible(false);
                    addButton.setVisible(false);
                    viewPager.setSwipeAble(false);
                    toolbar.setBackground(new ColorDrawable(getContext().getResources().getColor
                            (R.color.white)));

                    AppUtils.setTabsEnabled(getContext(), tabLayout, false);
                    AppUtils.animateSearchToolbar(getContext(), toolbar, animationToolbar, appBarLayout, true);
                    return true; // Return true to expand action view
                }

            });

            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

            ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id
                    .search_close_btn);
            closeButtonImage.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(getContext(), closeButtonImage, R.color.color333333);

            // Links the SearchView to the hosting activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Opens AssignTaskActivity or MyRoutesActivity; every item then still reaches the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_new_assign_task:
                intent = new Intent(getContext(), AssignTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.action_pin:
                intent = new Intent(getContext(), MyRoutesActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMyTasksLoaded(ArrayList<MyTask> tasks) {
        // The server list is kept even after the view is gone, but the local table is replaced
        // only while the view exists.
        this.tasks = tasks;
        if (recyclerView == null) {
            return;
        }

        swipeToRefresh.setRefreshing(false);
        if (tasks.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }

        aviLoader.hide();
        // Replacing local rows triggers another local read, and its callback is what finally shows
        // the list.
        replaceLocalTasks(tasks);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Online, the server request and a local read start together; offline, only the local read
        // runs and a no-connection message is shown.
        if (AppUtils.isNetworkAvailable(getContext())) {
            presenter.loadTasks(userId, companyId);
            fetchTasks();
        } else {
            fetchTasks();
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list stays hidden until a load callback finds tasks.
        recyclerView.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);
        // The tabs, pager, toolbars and app bar belong to the hosting activity and are looked up
        // there by id; the options-menu code relies on them being set here.
        tabLayout = (TabLayout) getActivity().findViewById(R.id.tabs);
        viewPager = (LockableViewPager) getActivity().findViewById(R.id.viewPager);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        animationToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_animation);
        appBarLayout = (AppBarLayout) getActivity().findViewById(R.id.appbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; later callbacks then stop at their recyclerView null check.
        unbinder.unbind();
    }


    @Override
    public void onDataDetails(Object pojo) {
        try {

            MyTask selected = (MyTask) pojo;
            if (AppUtils.isNetworkAvailable(getContext())) {
                if (selected.getStatus().equals("CheckOut")) {
                    String alreadyDone = getContext().getString(R.string.already_check_out);
                    AppUtils.showMessage(getContext(), alreadyDone);
                } else {
                    openTaskDetails(selected);
                }
            } else {
                // Offline: another task must not be checked in already
                boolean isDone = false;
                // When the tapped task itself has status "CheckIn", the scan is skipped and it
                // opens.
                if (selected.getStatus().equals("CheckIn")) {

                } else {
                    // Otherwise, any local task whose status contains "checkin" in any letter case
                    // blocks opening. For example, statuses ["CheckOut", "CheckIn"] block it, and
                    // ["CheckOut", "Pending"] do not.
                    for (int i = 0; i < allTasks.size(); i++) {
                        if (allTasks.get(i).getStatus().toLowerCase().contains("CheckIn".toLowerCase())) {
                            isDone = true;
                            break;
                        }

                    }
                }

                if (isDone == true) {
                    AppUtils.showMessage(getContext(), "Please check out from already checked in tasks.");
                } else {
                    openTaskDetails(selected);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query restores the full list. Otherwise names are matched as case-insensitive
        // substrings, so "far" matches "Green Farm". Online the last server list is searched;
        // offline, the local copy.
        ArrayList<MyTask> tasks = AppUtils.isNetworkAvailable(getContext()) || allTasks == null ? this.tasks : new ArrayList<MyTask>(allTasks);
        if (newText.equals("")) {
            showTaskList(tasks);
        } else {
            ArrayList<MyTask> matchingTasks = new ArrayList<>();
            for (int i = 0; i < tasks.size(); i++) {

                // Only getName() is matched; no other field is searched.
                if ((tasks.get(i).getName().toLowerCase()).contains(newText.toLowerCase())) {
                    matchingTasks.add(tasks.get(i));
                }

            }
            showTaskList(matchingTasks);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit adds nothing here, because filtering already happens on each text change.
        return false;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; aviLoader.show() here is paired with aviLoader.hide() in
        // both load callbacks.
        swipeToRefresh.setRefreshing(false);

        aviLoader.show();

        if (AppUtils.isNetworkAvailable(getContext())) {
            presenter.loadTasks(userId, companyId);
            fetchTasks();
        } else {
            fetchTasks();
            AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onLocalTasksLoaded(List<MyTask> allTasks) {
        this.allTasks = allTasks;
        if (recyclerView == null) {
            return;
        }
        // Copied into an ArrayList because showTaskList takes that type.
        ArrayList<MyTask> taskArrayList = new ArrayList<MyTask>(allTasks);

        if (taskArrayList.isEmpty()) {
            txtDataNotFount.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            txtDataNotFount.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }
        aviLoader.hide();

        if (AppUtils.isNetworkAvailable(getContext())) {
            for (MyTask task : allTasks) {
                // A check-in or check-out kept offline goes to the server now that it can be reached.
                if ("1".equals(task.getUpdateFlag())) {
                    presenter.syncOfflineTask(userId, task);
                }
            }
            // Online, the server list from onMyTasksLoaded is shown; if that load has not arrived
            // yet, this is the previous list or an empty one.
            showTaskList(tasks);
        } else {
            showTaskList(taskArrayList);
        }
    }

}
