/*
 * Shows the visit rows for one company location named in the intent extras that
 * VisitDataFragment.onDetails sends. onCreate reads the extras, creates ClientVisitedDetailsModel
 * with this activity as its callback and requests the rows. setVisitedDetails stores the full
 * list, shows or hides the headers, and renders it, and pull-to-refresh repeats the same request.
 * Tapping the date label calls model.pickDate, and showPickedDate filters the stored list by that
 * date without fetching again.
 */
package com.mirirex.module.activity.addclient;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.adapter.ClientVisitedDetailsAdapter;
import com.mirirex.module.adapter.datamodel.VisitedDetails;
import com.mirirex.mvp.model.ClientVisitedDetailsModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import app.mvp.view.VisitedDetailsCallback;

public class VisitDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,VisitedDetailsCallback {

    /**
     * Set once from the intent in onCreate and reused by onRefresh.
     */
    private String companyId,locationId,companyName;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.layoutHeaders)
    LinearLayout layoutHeaders;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lblDataNotFound)
    TextView lblDataNotFound;
    @BindView(R.id.mTextCompanyName)
    TextView mTextCompanyName;
    @BindView(R.id.mTextDatePicker)
    TextView mTextDatePicker;
    /**
     * Starts empty, so a date picked before any result arrives filters to an empty list;
     * setVisitedDetails replaces it.
     */
    private ArrayList<VisitedDetails> visitedDetails = new ArrayList<>();
    ClientVisitedDetailsModel model;
    private ArrayList<VisitedDetails> filteredDetails;

    /**
     * Installs a fresh adapter each time, for both the full list and a date-filtered one.
     */
    private void showDetails(ArrayList<VisitedDetails> visitedDetails) {
        try {
            ClientVisitedDetailsAdapter clientVisitedDetailsAdapter = new ClientVisitedDetailsAdapter(this, visitedDetails);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(clientVisitedDetailsAdapter);
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    private void recyclerViewScrollEvent() {
        try {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pull-to-refresh is enabled only while the first row's top is at or below the
                    // list top; an empty list counts as 0 and stays enabled.
                    int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    public void filterByDate(String date) {
        try {
            ArrayList<VisitedDetails> modelList;
            // An empty date shows the full list; any other value keeps rows whose getDate contains
            // it, ignoring case. Header visibility is left as setVisitedDetails set it.
            if (date.equals("") && date.isEmpty()) {
                modelList = visitedDetails;
            } else {
                filteredDetails = new ArrayList<>();
                for (int i = 0; i < visitedDetails.size(); i++) {
                    String rowDate = visitedDetails.get(i).getDate().toLowerCase();
                    if (rowDate.contains(date.toLowerCase())) {
                        filteredDetails.add(visitedDetails.get(i));
                    }
                }
                modelList = filteredDetails;
            }
            showDetails(modelList);
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    /**
     * The picked date is used directly as the date filter.
     */
    @Override
    public void showPickedDate(String date) {
        filterByDate(date);
    }

    @OnClick({R.id.mTextDatePicker})
    public void onClickView(View view){
        try {
            switch (view.getId()) {
                case R.id.mTextDatePicker:
                    // The model handles the date choice and reports it back through
                    // showPickedDate.
                    model.pickDate();
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_details);
        ButterKnife.bind(this);
        try {
            // If the intent has no extras, getExtras returns null, control jumps to the catch, and
            // the remaining setup, including the first request, is skipped.
            companyId = getIntent().getExtras().getString("companyId");
            locationId = getIntent().getExtras().getString("locationId");
            companyName = getIntent().getExtras().getString("companyName");
            model = new ClientVisitedDetailsModel(this, this);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("VISIT DETAILS");
            tvToolbarTitle.setText("VISIT DETAILS");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            aviLoader.show();
            // The request is sent before the refresh listener is attached; its rows are expected
            // through setVisitedDetails.
            model.getOnClientVisitedDetails(companyId,locationId);
            swipeToRefresh.setRefreshing(false);
            swipeToRefresh.setOnRefreshListener(this);
            lblDataNotFound.setVisibility(View.GONE);
            mTextCompanyName.setText(companyName);
            recyclerViewScrollEvent();
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The toolbar's up arrow acts as back.
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        try {
            // Repeats the onCreate request and keeps both indicators on until setVisitedDetails
            // turns them off.
            model.getOnClientVisitedDetails(companyId, locationId);
            aviLoader.show();
            swipeToRefresh.setRefreshing(true);
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    @Override
    public void setVisitedDetails(ArrayList<VisitedDetails> visitedDetailsList) {
        try {
            // Stores the list for filterByDate; an empty list hides the rows, headers and divider
            // and shows the not-found label, and any other list reverses this.
            visitedDetails = visitedDetailsList;
            aviLoader.hide();
            swipeToRefresh.setRefreshing(false);
            if (visitedDetailsList.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                layoutHeaders.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                lblDataNotFound.setVisibility(View.VISIBLE);
            } else {
                lblDataNotFound.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                layoutHeaders.setVisibility(View.VISIBLE);
            }
            showDetails(visitedDetailsList);
        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }
}
