package com.mirirex.module.activity.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.reports.clientreport.ReportActivity;
import com.mirirex.module.activity.reports.employeereport.EmployeeReportActivity;
import com.mirirex.module.activity.reports.km_report.KmReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ServerTest {

    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static void logInManager() {
        logIn("manager@mirirex.example", "manager123");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyClientVisitReportCountsTodaysVisitsOfTheTeamsClients() {
        logInEmployee();
        final ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, open(ReportActivity.class)).setup().get();
        waitFor(() -> text(activity, R.id.mTextViewNoOfClient).length() > 0);
        assertEquals(" : 2", text(activity, R.id.mTextViewNoOfClient));
        BarChart chart = activity.findViewById(R.id.bar_chart);
        assertEquals(1f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
    }

    @Test
    public void memberPerformanceListsEachTeamMember() {
        logInManager();
        final EmployeeReportActivity activity = Robolectric.buildActivity(EmployeeReportActivity.class, open(EmployeeReportActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void dailyKmReportListsTodaysKilometresOfTheTeam() {
        logInManager();
        final KmReportActivity activity = Robolectric.buildActivity(KmReportActivity.class, open(KmReportActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("42", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewKm)).getText().toString());
    }
}
