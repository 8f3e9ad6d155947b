/*
 * Shows one day's client visit and task counts for the stored user and company, with a horizontal
 * date strip to pick the day. The ids are read from preferences in onViewCreated. onResume and
 * each date pick call ReportModel.getReport with the same date as start and end, and results come
 * back through the CountsCallback methods. selectedDate is the state shared by the date listener
 * and onResume, so returning to this screen repeats the last picked day. setCounts fills a
 * visited/not-visited pie, a four-bar task chart and matching text rows.
 */
package com.mirirex.module.activity.reports.clientreport;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirirex.R;
import com.mirirex.mvp.model.ReportModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.wang.avi.AVLoadingIndicatorView;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import utils.AppUtils;

import app.mvp.view.CountsCallback;

public class DailyReportFragment extends Fragment implements CountsCallback {
    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;
    @BindView(R.id.mTextViewNoOfClient)
    TextView mTextViewNoOfClient;
    @BindView(R.id.mTextViewVisitsClient)
    TextView mTextViewVisitsClient;
    @BindView(R.id.mTextViewNotClient)
    TextView mTextViewNotClient;

    @BindView(R.id.mTextViewPending)
    TextView mTextViewPending;

    @BindView(R.id.mTextViewPlanned)
    TextView mTextViewPlanned;

    @BindView(R.id.mTextViewDone)
    TextView mTextViewDone;

    @BindView(R.id.mTextViewInProgress)
    TextView mTextViewInProgress;

    @BindView(R.id.calendarView)
    HorizontalCalendarView calendarView;
    @BindView(R.id.pieChartView)
    PieChartView pieChartView;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    private ReportModel reportModel;
    private View rootView;
    private Unbinder unbinder;
    /**
     * userId and companyId are filled in onViewCreated, which runs before onResume, so the first
     * request already has them.
     */
    private String userId;
    private String companyId;
    private String selectedDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        reportModel = new ReportModel(this);
        // Starts in a loading state, with the spinner on, the not-found text shown and the content
        // hidden until setCounts switches them.
        aviLoader.show();
        recyclerView.setVisibility(View.GONE);
        txtDataNotFount.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the picked day's report, or today's if none is picked, using the same date as
        // both the start and the end.
        String date = selectedDate != null ? selectedDate : AppUtils.getCurrentDate();
        reportModel.getReport(companyId, date, date, "NA", userId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, rootView is set to null so that a setCounts call arriving late returns
        // early instead of touching views.
        unbinder.unbind();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = (String) AppUtils.getPreference(getContext(), "USER_ID", 2);
        companyId = (String) AppUtils.getPreference(getContext(), "COMPANY_ID", 2);
        // Cleared whenever the view is rebuilt, so a fresh view reports on today until a day is
        // picked.
        selectedDate = null;
        // The strip runs from one month before today to one month after, with five days visible at
        // once.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);
        new HorizontalCalendar.Builder(view, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .build()
                .setCalendarListener(new HorizontalCalendarListener() {
                    @Override
                    public void onCalendarScroll(HorizontalCalendarView hcv, int position, int days) {

                    }

                    @Override
                    public void onDateSelected(Calendar date, int position) {
                        // Months and days are not zero-padded, so the fifth of March is written as
                        // the year followed by -3-5.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.US);
                        System.out.println(sdf.format(date.getTime()));
                        String startdate = sdf.format(date.getTime());
                        String enddate = sdf.format(date.getTime());
                        // Stored so that onResume repeats this day instead of falling back to
                        // today.
                        selectedDate = startdate;
                        reportModel.getReport(companyId, startdate, enddate, "NA", userId);
                        // The spinner stays on until setCounts hides it.
                        aviLoader.show();
                    }

                    @Override
                    public boolean onDateLongClicked(Calendar date, int position) {
                        // Returning true consumes the long press, so it has no further effect.
                        return true;
                    }
                });

    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showMessage(getContext(), getString(R.string.no_internet_connection));
    }

    @Override
    public void setCounts(int total_client, int not_visited_client_count, int planned, int done, int pending, int in_progress, int visited_client_count) {
        // The request may finish after onDestroyView; with no view, the update is skipped.
        if (rootView == null) {
            return;
        }
        layoutContent.setVisibility(View.VISIBLE);
        aviLoader.hide();
        txtDataNotFount.setVisibility(View.GONE);
        List<SliceValue> values = new ArrayList<>();
        // Slices are sized by count, so 6 visited and 4 not visited draw 60% green and 40% red.
        // total_client appears only in the text row, not in the pie.
        SliceValue value = new SliceValue(visited_client_count, Color.GREEN).setLabel(getString(R.string.visited_client_count, String.valueOf(visited_client_count)));
        values.add(value);
        SliceValue value2 = new SliceValue(not_visited_client_count, Color.RED).setLabel(getString(R.string.not_visited_client_count, String.valueOf(not_visited_client_count)));
        values.add(value2);
        PieChartData eData = new PieChartData(values);
        eData.setHasLabels(true).setValueLabelTextSize(10);
        pieChartView.setPieChartData(eData);
        mTextViewNoOfClient.setText(" : " + String.valueOf(total_client));
        mTextViewVisitsClient.setText(" : " + String.valueOf(visited_client_count));
        mTextViewNotClient.setText(" : " + String.valueOf(not_visited_client_count));

        List<BarEntry> barEntries = new ArrayList<>();
        // Bars sit at x = 1 to 4 in the fixed order planned, done, pending, in progress, and each
        // carries its label as entry data.
        barEntries.add(new BarEntry(1, planned,getString(R.string.lbl_planned)));
        barEntries.add(new BarEntry(2, done,getString(R.string.done)));
        barEntries.add(new BarEntry(3, pending,getString(R.string.lbl_pending)));
        barEntries.add(new BarEntry(4, in_progress,getString(R.string.lbl_in_progress)));

        BarDataSet plotLineData = new BarDataSet(barEntries, getString(R.string.lbl_task));
        BarData data = new BarData(plotLineData);
        // The LIBERTY_COLORS are applied in turn, one colour per bar.
        plotLineData.setColors(ColorTemplate.LIBERTY_COLORS);

        barChart.setData(data);
        // invalidate forces a redraw with the new data.
        barChart.invalidate();

        // The extra spaces pad each label so the colons roughly line up. Pending is shown under
        // the open label and done under the closed label.
        mTextViewPlanned.setText(getString(R.string.lbl_planned)+"      : " + String.valueOf(planned));
        mTextViewPending.setText(getString(R.string.lbl_open) + "             : " + String.valueOf(pending));
        mTextViewInProgress.setText(getString(R.string.lbl_in_progress) + " : " + String.valueOf(in_progress));
        mTextViewDone.setText(getString(R.string.lbl_closed) + "          : " + String.valueOf(done));
    }
}
