/*
 * Shows the leave balances for a year, member and leave type taken from the launching intent,
 * fetched from the server and filtered by user name through the toolbar search. onCreate binds
 * views, reads the intent extras and stored company and user ids, then starts fetchLeaveBalances.
 * The asynchronous callback of that request stores the full result in leaveBalances and renders it
 * through showLeaveBalances. onQueryTextChange filters that stored list without changing it, and a
 * pull to refresh repeats the same request. The beat plan callback and task click interfaces
 * render beat plans with TaskViewAdapter and open a visit history screen for a tapped item.
 */
package com.mirirex.module.activity.reports.leave_balance;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.activity.visit.VisitHistoryDetailsActivity;
import com.mirirex.module.adapter.LeaveBalanceAdapter;
import com.mirirex.module.adapter.TaskViewAdapter;
import com.mirirex.module.adapter.datamodel.BeatPlan;
import com.mirirex.module.adapter.datamodel.LeaveBalanceList;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.BeatPlanCallback;

import retrofit2.Call;
import retrofit2.Callback;

import utils.AppUtils;

public class LeaveBalanceListActivity extends AppCompatActivity implements
  BeatPlanCallback,
  SwipeRefreshLayout.OnRefreshListener,
  TaskViewAdapter.onVisitTaskClick,
  SearchView.OnQueryTextListener {
  @BindView(R.id.lblDataNotFound) TextView lblDataNotFound;
  @BindView(R.id.aviLoader) AVLoadingIndicatorView aviLoader;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.swipeToRefresh) SwipeRefreshLayout swipeToRefresh;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;


  /**
   * Filled once in onCreate and reused by every fetch, so a refresh always repeats the original
   * query.
   */
  private String memberId, year, leaveType, companyId, userId;

  ApiInterface apiInterface;

  /**
   * Full, unfiltered result of the latest response that had a body; it stays null until one
   * arrives, and search builds new lists from it rather than changing it.
   */
  ArrayList<LeaveBalanceList> leaveBalances;

  @Override
  public void setLoading(boolean isLoading) {

  }

  /**
   * Hides both loading indicators, then shows either the empty label or the beat plans, toggling
   * recyclerView visibility, which showLeaveBalances never does.
   */
  @Override
  public void setBeatPlans(ArrayList<BeatPlan> beatPlans) {
    swipeToRefresh.setRefreshing(false);
    aviLoader.hide();
    if (beatPlans.isEmpty()) {
      lblDataNotFound.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      lblDataNotFound.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      showBeatPlans(beatPlans);
    }
  }

  /**
   * Each call builds a new adapter and layout manager, replacing whatever the list showed before.
   */
  private void showBeatPlans(ArrayList<BeatPlan> beatPlanArrayList) {
    TaskViewAdapter taskViewAdapter = new TaskViewAdapter(this, beatPlanArrayList, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(taskViewAdapter);
  }

  /**
   * Sets the empty label from the list size but leaves recyclerView visibility alone.
   */
  private void showLeaveBalances(ArrayList<LeaveBalanceList> leaveBalanceArrayList) {
    lblDataNotFound.setVisibility(leaveBalanceArrayList.isEmpty() ? View.VISIBLE : View.GONE);
    LeaveBalanceAdapter leaveBalanceAdapter = new LeaveBalanceAdapter(this, leaveBalanceArrayList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(leaveBalanceAdapter);
  }

  /**
   * The Response object doubles as the request body: company and employee ids come from fields set
   * in onCreate, the rest from the arguments.
   */
  private void fetchLeaveBalances(String calendarYear, String memberId, String leaveType) {
    Response request = new Response();
    request.setCompany_id(companyId);
    request.setEmp_id(userId);
    request.setMember_id(memberId);
    request.setCalender_year(calendarYear);
    request.setLeave_type_id(leaveType);


    Call<Response> call = apiInterface.getLeaveBalanceList(request);

    // enqueue returns at once; Retrofit on Android delivers these callbacks on the main thread, so
    // they can update views directly.
    call.enqueue(new Callback<Response>() {
      @Override
      public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        // A null body, as Retrofit gives for a non-success HTTP status, shows an empty list but
        // leaves leaveBalances unchanged, so search still filters the earlier result.
        if (response.body() != null) {
          leaveBalances = response.body().getLeaveBalanceLists();
          // A body without a list is stored as an empty list, so later search filtering iterates a
          // non-null list.
          if (leaveBalances == null) {
            leaveBalances = new ArrayList<>();
          }
          showLeaveBalances(leaveBalances);
          swipeToRefresh.setRefreshing(false);
          aviLoader.hide();
        } else {
          ArrayList<LeaveBalanceList> leaveBalanceLists = new ArrayList<>();
          showLeaveBalances(leaveBalanceLists);
          aviLoader.hide();
        }
      }

      // On a network failure the screen shows the empty label while leaveBalances keeps its
      // earlier value.
      @Override
      public void onFailure(Call<Response> call, Throwable t) {
        ArrayList<LeaveBalanceList> leaveBalanceLists = new ArrayList<>();
        showLeaveBalances(leaveBalanceLists);
        aviLoader.hide();
      }
    });
  }

  /**
   * Disables nested scrolling and lets pull to refresh work only when the list sits at its top.
   */
  private void recyclerViewScrollEvent() {
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Uses the top edge of the first laid-out child. For example, a child scrolled 40 px up
        // has top -40, which disables the swipe, while top 0 or an empty list enables it.
        int topRowVerticalPosition =
                (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
        swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_leave_balance_list);
    ButterKnife.bind(this);

    // getExtras must be non-null; these three strings go to the request as they are, and a missing
    // key gives null.
    year = getIntent().getExtras().getString("year");
    memberId = getIntent().getExtras().getString("memberId");
    leaveType = getIntent().getExtras().getString("leaveType");
    apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    // companyId and userId must be read before the fetch below, which puts them into the request.
    companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
    userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("LEAVE BALANCE");
    tvToolbarTitle.setText("LEAVE BALANCE");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    swipeToRefresh.setOnRefreshListener(this);
    // The loader shown here is hidden by whichever callback of the first fetch runs.
    aviLoader.show();
    recyclerViewScrollEvent();


    fetchLeaveBalances(year, memberId, leaveType);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_search_action, menu);
    // Get the SearchView and set the searchable configuration
    SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
    MenuItem searchItem = menu.findItem(R.id.action_search);

    // Styling runs only when the inflated menu contains the search item.
    if (searchItem != null) {
      SearchView searchView = (SearchView) searchItem.getActionView();
      searchView.setFitsSystemWindows(true);
      searchView.setOnQueryTextListener(this);
      searchView.setQueryHint("Search....");
      EditText searchText = (EditText) searchView.findViewById(R.id.search_src_text);
      searchText.setHint("Search..");
      searchText.setHintTextColor(Color.DKGRAY);
      searchText.setBackgroundColor(getResources().getColor(R.color.white));
      searchText.setTextColor(getResources().getColor(R.color.color333333));
      searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));
      // Reaches the query text view through a fixed child index path into SearchView's internal
      // layout; the path and casts must match that layout, or this line throws.
      AutoCompleteTextView searchTextView = (SearchView.SearchAutoComplete)
              ((LinearLayout)
                      ((LinearLayout)
                              ((LinearLayout) searchView.getChildAt(0))
                                      .getChildAt(2)
                      )
                              .getChildAt(1)
              ).getChildAt(0)
              ;
      View searchPlate = searchView.findViewById(R.id.search_edit_frame);


      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
      }

      // Returning true from both callbacks lets the item expand and collapse. The toolbar turns
      // white during search and returns to the dashboard color afterwards.
      searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {

          toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
          return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
          toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
          return true;
        }
      });
      searchTextView.setHintTextColor(getResources().getColor(R.color.color333333));
      searchTextView.setTextColor(getResources().getColor(R.color.color333333));
      ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
      searchButton.setImageResource(R.drawable.ic_search_white_24dp);
      ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
      closeButton.setImageResource(R.drawable.ic_close_black_24dp);
      AppUtils.setImageTint(this, closeButton, R.color.color333333);

      // Assumes current activity is the searchable activity
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }


    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home case handles the up arrow enabled in onCreate and consumes the event.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Keeps entries whose user name contains the query, ignoring case. For example, with names Asha
   * and Ravi, the query as keeps Asha only. An empty query shows the full list, and before the
   * first response nothing happens. Returning false leaves SearchView's default handling in place.
   */
  @Override
  public boolean onQueryTextChange(String s) {
    if (leaveBalances != null) {
      if (!s.equals("")) {
        ArrayList<LeaveBalanceList> leaveBalanceArrayList = new ArrayList<>();
        for (int i = 0; i < leaveBalances.size(); i++) {
          if (leaveBalances.get(i).getUser_name().toLowerCase().contains(s.toLowerCase())) {
            leaveBalanceArrayList.add(leaveBalances.get(i));
          }
        }
        showLeaveBalances(leaveBalanceArrayList);
      } else {
        showLeaveBalances(leaveBalances);
      }
    }
    return false;
  }

  /**
   * Submitting adds nothing, since filtering already ran as the text changed.
   */
  @Override
  public boolean onQueryTextSubmit(String s) {
    return false;
  }

  /**
   * Both indicators are cleared before the request starts, so no spinner shows while the refresh
   * runs.
   */
  @Override
  public void onRefresh() {
    aviLoader.hide();
    swipeToRefresh.setRefreshing(false);
    fetchLeaveBalances(year, memberId, leaveType);
  }

  /**
   * Called through the click interface given to TaskViewAdapter. The object must be a BeatPlan,
   * which is parcelled under the key data for VisitHistoryDetailsActivity.
   */
  @Override
  public void setTaskObject(Object object) {
    Intent intent = new Intent(this, VisitHistoryDetailsActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", (BeatPlan) object);
    intent.putExtras(bundle);
    startActivity(intent);
  }
}
