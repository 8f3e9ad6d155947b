/*
 * Shows the payments collected for a store between two dates as a searchable, refreshable list.
 * onCreate reads the company and user ids from preferences and the store and date range from
 * intent extras, then asks PaymentListPresenter to fetch. The presenter answers through
 * showPaymentList, which this activity implements as PaymentListView; that method keeps the full
 * list and renders it. Search text filters the kept list by location name and re-renders it, and a
 * swipe refresh repeats the same fetch with the stored parameters.
 */
package com.mirirex.module.activity.collections;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.PaymentCollectionsAdapter;
import com.mirirex.module.adapter.datamodel.PaymentList;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Serves as the presenter's view, the listener of the toolbar search box and the refresh listener
 * of swipeToRefresh, so all three routes end in displayPayments.
 */
public class CollectionListActivity  extends BaseActivity implements PaymentListView, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.toolbarContainer)
  CoordinatorLayout toolbarContainer;
  @BindView(R.id.txtDataNotFount)
  TextView txtDataNotFount;
  @BindView(R.id.aviLoader)
  AVLoadingIndicatorView aviLoader;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeToRefresh)
  SwipeRefreshLayout swipeToRefresh;
   PaymentListPresenter  presenter;
  /**
   * Kept from onCreate so that onRefresh can send exactly the same query again.
   */
  String companyId,userId;

  /**
   * These stay null when the activity starts without extras, and a refresh then sends nulls.
   */
  String storeId, fromDate, toDate;
  /**
   * The full, unfiltered result of the last fetch. It stays null until the first result arrives,
   * and onQueryTextChange checks for that before filtering.
   */
  private ArrayList<PaymentList> paymentList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection_list);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Collections");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    Bundle extras = getIntent().getExtras();
    presenter = new PaymentListPresenter(this);
    swipeToRefresh.setOnRefreshListener(this);
    companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
    userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
    // Without extras no fetch is started at all, even when the network is available.
    if (extras != null) {
      storeId = extras.getString("storeId");
      fromDate = extras.getString("fromDate");
      toDate = extras.getString("toDate");
      if (AppUtils.isNetworkAvailable(this)) {
        presenter.fetchPayments(userId, companyId, storeId, fromDate, toDate);
      } else {
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
      }
    }

  }

  @Override
  public void showPaymentList(ArrayList<PaymentList> paymentLists) {
    // The whole list is kept so that each search filters the fetched data rather than the result
    // of an earlier filter.
    paymentList = paymentLists;
    aviLoader.hide();
    displayPayments(paymentLists);
  }
  /**
   * Used both for fresh data and for every search keystroke, and each call builds a new adapter
   * and layout manager. An empty list shows the not-found text in place of rows.
   */
  private void displayPayments(ArrayList<PaymentList> paymentLists) {
    txtDataNotFount.setVisibility(paymentLists.isEmpty() ? View.VISIBLE : View.GONE);
    PaymentCollectionsAdapter adapter = new PaymentCollectionsAdapter(this, paymentLists);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater     inflater      = getMenuInflater();
    inflater.inflate(R.menu.menu_search_action, menu);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    MenuItem      searchItem    = menu.findItem(R.id.action_search);
    if (searchItem != null) {
      // The steps below restyle the search box to dark text on a white background and replace the
      // search and close icons.
      SearchView searchView = (SearchView) searchItem.getActionView();
      searchView.setFitsSystemWindows(true);
      searchView.setOnQueryTextListener(this);
      searchView.setQueryHint("Search....");

      EditText searchPlate = searchView.findViewById(R.id.search_src_text);
      searchPlate.setHint("Search..");
      searchPlate.setHintTextColor(Color.DKGRAY);
      searchPlate.setBackgroundColor(getResources().getColor(R.color.white));
      searchPlate.setTextColor(getResources().getColor(R.color.color333333));
      searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.white));

      // Walk the search view's layout down to its inner text field
      LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
      // Each cast assumes the child at that index has that exact type. A different child order
      // makes the cast throw.
      LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
      LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
      SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) linearLayout3.getChildAt(0);

      View searchPlateView = (View) searchView.findViewById(R.id.search_edit_frame);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        searchPlateView.setBackgroundColor(getResources().getColor(R.color.white));
      }


      // The toolbar turns white while search is open and goes back to dashboard_content_color when
      // the search closes.
      searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(MenuItem arg0) {
          toolbar.setBackground(new ColorDrawable(
          getResources().getColor(R.color.white)));
          return true;
        }
        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
          toolbar.setBackground(new ColorDrawable(
          getResources().getColor(R.color.dashboard_content_color)));
          return true;
        }
      });

      autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
      autoComplete.setTextColor(getResources().getColor(R.color.color333333));
      ImageView magImage = (ImageView) searchView.findViewById(R.id.search_button);
      magImage.setImageResource(R.drawable.ic_search_white_24dp);

      ImageView close = searchView.findViewById(R.id.search_close_btn);
      close.setImageResource(R.drawable.ic_close_black_24dp);
      AppUtils.setImageTint(this, close, R.color.color333333);
      // Links the search view to this activity's searchable configuration. Because
      // onQueryTextSubmit returns false, a submit falls to the search view's default handling.
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    try {
      // Up navigation acts like the back key; every other item goes to the superclass.
      if (item.getItemId() == android.R.id.home) {
        onBackPressed();
        return true;
      }
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Until the first fetch result arrives there is nothing to filter, so typing has no effect.
    if (paymentList != null) {
      // Clearing the box restores the full kept list.
      if (newText.equals("")) {
        displayPayments(paymentList);
      } else {
        ArrayList<PaymentList> saveSearch = new ArrayList<>();
        for (int idx = 0; idx < paymentList.size(); idx++) {
          // Both sides are lowercased, so the match ignores case and may hit anywhere in the name:
          // "nor" matches "North Store".
          if (paymentList.get(idx).getLocation_name().toLowerCase().contains(newText.toLowerCase())) {
            saveSearch.add(paymentList.get(idx));
          }
        }
        displayPayments(saveSearch);
      }
    }
    return false;
  }

  @Override
  public void onRefresh() {
    // The refresh spinner stops at once rather than when data arrives. The new list replaces the
    // old one later, through showPaymentList.
    swipeToRefresh.setRefreshing(false);
    if (AppUtils.isNetworkAvailable(this)) {
      presenter.fetchPayments(userId, companyId, storeId, fromDate, toDate);
    } else {
      AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }
  }
}
