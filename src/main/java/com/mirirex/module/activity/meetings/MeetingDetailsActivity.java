/*
 * Fills the header text views from the MeetingList passed in the intent. It then asks
 * MeetingPresenter for that meeting's attendees by company and meeting id. The answer comes back
 * through showMeetingDetails, the only MeetingView method that does anything here. The not-found
 * label stays hidden until that answer arrives and is shown only for an empty list. The up arrow
 * behaves like back.
 */
package com.mirirex.module.activity.meetings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.MeetingAttendieesAdapter;
import com.mirirex.module.adapter.datamodel.MeetingDetails;
import com.mirirex.module.adapter.datamodel.MeetingList;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * One meeting, sent by the meeting list under "DATA_KEY", and the attendees the server lists for
 * it.
 */
public class MeetingDetailsActivity extends BaseActivity implements MeetingView {

    private RecyclerView recyclerView;
    private TextView txtDataNotFount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_meeting_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Extras are required; the value under "DATA_KEY" must be a MeetingList, and it is read
        // without a null check.
        MeetingList meeting = (MeetingList) getIntent().getExtras().getSerializable("DATA_KEY");
        ((TextView) findViewById(R.id.txtJobTitle)).setText(meeting.getJob_type());
        ((TextView) findViewById(R.id.txtClientName)).setText(meeting.getVillage_name());
        ((TextView) findViewById(R.id.txtUserName)).setText(meeting.getUser_name());
        ((TextView) findViewById(R.id.txtTaskDate)).setText(meeting.getVisit_date_schedule());
        ((TextView) findViewById(R.id.txtTaskIn)).setText(meeting.getVisit_time_schedule_start());
        ((TextView) findViewById(R.id.txtTaskOut)).setText(meeting.getVisit_time_schedule_end());
        ((TextView) findViewById(R.id.mTextViewTaskPurpose)).setText(meeting.getJob_desc());
        ((TextView) findViewById(R.id.mTextViewTaskOutcome)).setText(meeting.getRemark());
        ((TextView) findViewById(R.id.txtTaskStatus)).setText(meeting.getStatus());

        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hidden while loading, so the empty-list message does not show before the presenter
        // answers.
        txtDataNotFount.setVisibility(View.GONE);
        String companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        // Only the meeting id is sent; the header fields come from the extra and are not fetched
        // again.
        new MeetingPresenter(this).loadMeetingDetails(companyId, meeting.getId());
    }

    @Override
    public void showMeetingList(ArrayList<MeetingList> meetingLists) {
    }

    @Override
    public void showMeetingDetails(ArrayList<MeetingDetails> arrayList) {
        // The adapter is set even for an empty list, so the rows and the message always match the
        // latest answer.
        txtDataNotFount.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new MeetingAttendieesAdapter(this, arrayList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns true so the home press is not passed on after going back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
