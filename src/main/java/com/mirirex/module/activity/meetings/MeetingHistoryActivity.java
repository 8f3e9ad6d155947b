package com.mirirex.module.activity.meetings;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.module.adapter.MeetingListAdapter;
import com.mirirex.module.adapter.datamodel.MeetingDetails;
import com.mirirex.module.adapter.datamodel.MeetingList;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * The meetings between the dates picked on the history tab, sent as "fromDate" and "toDate".
 */
public class MeetingHistoryActivity extends BaseActivity implements MeetingView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_container)
    LinearLayout toolbarContainer;
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    private MeetingPresenter presenter;
    private String companyId, userId, fromDate, toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_history);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.lbl_history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle bundle = getIntent().getExtras();
        fromDate = bundle.getString("fromDate");
        toDate = bundle.getString("toDate");
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        presenter = new MeetingPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeToRefresh.setOnRefreshListener(this);
        txtDataNotFount.setVisibility(View.GONE);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        aviLoader.show();
        presenter.loadMeetingList(companyId, userId, fromDate, toDate);
    }

    @Override
    public void showMeetingList(ArrayList<MeetingList> meetingLists) {
        aviLoader.hide();
        swipeToRefresh.setRefreshing(false);
        txtDataNotFount.setVisibility(meetingLists.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new MeetingListAdapter(this, meetingLists));
    }

    @Override
    public void showMeetingDetails(ArrayList<MeetingDetails> arrayList) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
