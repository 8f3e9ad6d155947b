/*
 * Shows a monthly client-visit report as a pie chart, a bar chart and text counts. Tapping either
 * date field asks clientReportModel for a date, which comes back through showDetails (start) or
 * showSummary (end). Each of these stores the raw date, shows the converted text, then calls
 * reloadReport. When the range is valid and both fields are filled, reportModel is asked for the
 * report, and its counts arrive in setCounts, which fills both charts and the labels. startDate
 * and endDate hold the raw values sent to getReport, while the two edit texts show the converted
 * form, so both are always set together.
 */
package com.mirirex.module.activity.reports.clientreport;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.mvp.model.MonthlyClientReportModel;
import com.mirirex.mvp.model.ReportModel;
import com.github.mikephil.charting.charts.BarChart;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import app.mvp.view.CountsCallback;
import app.mvp.view.StringPairCallback;

import lecho.lib.hellocharts.model.SliceValue;

/**
 * Receives picked dates and report counts as callbacks, and reloads on pull-to-refresh.
 */
public class MonthlyReportFragment extends Fragment implements StringPairCallback, CountsCallback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.mEdiTextStartTime)
    EditText mEdiTextStartTime;
    @BindView(R.id.mEditTextEndTime)
    EditText mEditTextEndTime;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.pieChartView)
    PieChartView pieChartView;
    @BindView(R.id.mTextViewNoOfClient)
    TextView mTextViewNoOfClient;
    @BindView(R.id.mTextViewVisitsClient)
    TextView mTextViewVisitsClient;
    @BindView(R.id.mTextViewNotClient)
    TextView mTextViewNotClient;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.mTextViewPlanned)
    TextView mTextViewPlanned;
    @BindView(R.id.mTextViewDone)
    TextView mTextViewDone;
    @BindView(R.id.mTextViewPending)
    TextView mTextViewPending;
    @BindView(R.id.mTextViewInProgress)
    TextView mTextViewInProgress;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    /**
     * Asked for a start or end date when a date field is tapped; it answers through showDetails or
     * showSummary.
     */
    MonthlyClientReportModel clientReportModel;
    View rootView;
    ReportModel reportModel;
    String companyId, userId;
    /**
     * Raw dates sent to getReport; they stay null until the matching callback has run.
     */
    private String endDate;
    private String startDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_client_monthly_report, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        clientReportModel = new MonthlyClientReportModel(getContext(), MonthlyReportFragment.this);
        // Both IDs are read once per view creation and passed unchanged to every getReport call.
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);

        reportModel = new ReportModel(MonthlyReportFragment.this);
        // Kept hidden until setCounts first runs and shows it, so the user can't pull to refresh
        // before any report has loaded.
        swipeToRefresh.setVisibility(View.GONE);
        swipeToRefresh.setOnRefreshListener(this);


        return rootView;
    }

    /**
     * Called after each date pick. It sends nothing until both fields hold text, so picking only a
     * start date shows no report yet.
     */
    public void reloadReport() {
        String fromDate = mEdiTextStartTime.getText().toString();
        String toDate = mEditTextEndTime.getText().toString();
        // isValidDateRange takes no arguments, so this check does not read fromDate or toDate.
        if (!AppUtils.isValidDateRange()) {
            AppUtils.showMessage(getContext(), getString(R.string.invalid_date_range));
        } else {
            // The emptiness test uses the displayed text, but the request sends the stored raw
            // dates; the fourth argument is always the literal "NA".
            if (!fromDate.equals("") && !toDate.equals("")) {
                reportModel.getReport(companyId, startDate, endDate, "NA", userId);

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void showDetails(String startDate, String startTimeConverted) {
        // Stored before the text is set and before reloadReport runs, so the request uses the new
        // start date.
        this.startDate = startDate;
        mEdiTextStartTime.setText(startTimeConverted);
        reloadReport();
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onRefresh() {
        String fromDate = mEdiTextStartTime.getText().toString();
        String toDate = mEditTextEndTime.getText().toString();
        // Stops the spinner at once, so it clears even when the range is invalid or a field is
        // empty and no request is sent.
        swipeToRefresh.setRefreshing(false);
        if (!AppUtils.isValidDateRange()) {
            AppUtils.showMessage(getContext(), getString(R.string.invalid_date_range));
        } else {
            if (!fromDate.equals("") && !toDate.equals("")) {
                reportModel.getReport(companyId, startDate, endDate, "NA", userId);
            }
        }
    }

    @OnFocusChange({R.id.mEdiTextStartTime, R.id.mEditTextEndTime})
    public void onSerachDate(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mEdiTextStartTime:

                break;
            case R.id.mEditTextEndTime:

                break;
        }
    }

    @OnTouch({R.id.mEdiTextStartTime, R.id.mEditTextEndTime})
    public boolean setOnDateTouchEdiTextView(View view, MotionEvent event) {
        // Acting only on ACTION_UP asks for the picker once per tap rather than on every
        // down or move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.mEdiTextStartTime:
                    clientReportModel.getFromDate();
                    break;
                case R.id.mEditTextEndTime:
                    clientReportModel.getToDate();
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }

    @Override
    public void showSummary(String endTime, String endTimeConverted) {
        // Mirrors showDetails for the end of the range.
        this.endDate = endTime;
        mEditTextEndTime.setText(endTimeConverted);
        reloadReport();
    }

    @Override
    public void setCounts(int totalCount, int notVisitedCount, int planned, int done, int pending, int notDone, int visitCount) {
        // Any counts result reveals the content and the refresh layout and hides the no-data text;
        // this method never shows that text again.
        layoutContent.setVisibility(View.VISIBLE);
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setVisibility(View.VISIBLE);
        txtDataNotFount.setVisibility(View.GONE);



        /*---------------------------Configure PieChart-----------------------------*/

        List<SliceValue> values = new ArrayList<SliceValue>();


        // The pie uses only visitCount and notVisitedCount; totalCount appears only in its label.
        // With 6 visited and 4 not visited, the slices take 60% and 40% of the circle.
        SliceValue slice = new SliceValue(visitCount, Color.GREEN);
        slice.setLabel(getString(R.string.visited_client_count, String.valueOf(visitCount)));
        values.add(slice);


        slice = new SliceValue(notVisitedCount, Color.RED);
        slice.setLabel(getString(R.string.not_visited_client_count, String.valueOf(notVisitedCount)));
        values.add(slice);

        lecho.lib.hellocharts.model.PieChartData data = new lecho.lib.hellocharts.model.PieChartData(values);
        data.setHasLabels(true).setValueLabelTextSize(10);
        pieChartView.setPieChartData(data);

        mTextViewNoOfClient.setText(" : " + String.valueOf(totalCount));
        mTextViewVisitsClient.setText(" : " + String.valueOf(visitCount));
        mTextViewNotClient.setText(" : " + String.valueOf(notVisitedCount));


        /*---------------------------Configure BarChart-----------------------------*/


        ArrayList<BarEntry> dataVals = new ArrayList<>();
        // Bars sit at x = 0 to 3 in this order. notDone is drawn under the in-progress label, so
        // planned=5, done=2, pending=1, notDone=2 gives bars 5, 2, 1, 2.
        dataVals.add(new BarEntry(0, planned, getString(R.string.lbl_planned)));
        dataVals.add(new BarEntry(1, done, getString(R.string.done)));
        dataVals.add(new BarEntry(2, pending, getString(R.string.lbl_pending)));
        dataVals.add(new BarEntry(3, notDone, getString(R.string.lbl_in_progress)));
        BarDataSet barDataSet = new BarDataSet(dataVals, getString(R.string.lbl_task));
        com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(barDataSet);
        barDataSet.setColors(com.github.mikephil.charting.utils.ColorTemplate.LIBERTY_COLORS);
        barChart.setData(barData);
        // invalidate redraws the bar chart with the new data.
        barChart.invalidate();


        // The spaces after each label line the colons up. done is listed as closed, pending as
        // open and notDone as in progress.
        mTextViewPlanned.setText(getString(R.string.lbl_planned) + "      : " + String.valueOf(planned));
        mTextViewPending.setText(getString(R.string.lbl_open) + "             : " + String.valueOf(pending));
        mTextViewInProgress.setText(getString(R.string.lbl_in_progress) + " : " + String.valueOf(notDone));
        mTextViewDone.setText(getString(R.string.lbl_closed) + "          : " + String.valueOf(done));
    }
}
