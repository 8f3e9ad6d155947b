/*
 * Drives the report screens end to end under Robolectric against the `server` inherited from
 * `ServerTest`. Every test logs in as an employee or a manager, sometimes reseeds server tables,
 * builds the activity with `setup()`, and uses `waitFor` until the asynchronous load has filled
 * the views before asserting. The helpers act as the user would: `pullToRefresh` calls the refresh
 * listener of the fragment that owns the shown swipe layout, `pickRow` and `pickDate` send a touch
 * and then click a list row or the picker's positive button, and `monthlyTab` moves the pager to
 * its second page. Server tables are shared seeded state, so several tests empty a table with
 * `clear` before adding their own rows, which keeps the expected counts exact.
 */
package com.mirirex.module.activity.reports;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.reports.clientreport.MonthlyReportFragment;
import com.mirirex.module.activity.reports.clientreport.ReportActivity;
import com.mirirex.module.activity.reports.employeereport.EmployeeMonthlyReportFragment;
import com.mirirex.module.activity.reports.employeereport.EmployeeReportActivity;
import com.mirirex.module.activity.reports.expense.ExpenseReportActivity;
import com.mirirex.module.activity.reports.km_report.KmReportActivity;
import com.mirirex.module.activity.reports.km_report.fragment.KmReportHistoryActivity;
import com.mirirex.module.activity.reports.leave_balance.LeaveBalanceActivity;
import com.mirirex.module.activity.reports.leave_balance.LeaveBalanceListActivity;
import com.mirirex.module.activity.reports.route_join.RouteJoinActivity;
import com.mirirex.module.activity.reports.route_order_summary.RouteSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ServerTest {

    /**
     * Builds an explicit intent for the screen on the Robolectric application context, so
     * `buildActivity` receives the same intent a real launch would carry.
     */
    private static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Manager counterpart of the inherited `logInEmployee`. The team-wide reports below are opened
     * after logging in with these credentials.
     */
    private static void logInManager() {
        logIn("manager@mirirex.example", "manager123");
    }

    /**
     * Throws `ClassCastException` if the id names a view that is not a `TextView`, and
     * `NullPointerException` if the activity's layout has no such view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyClientVisitReportCountsTodaysVisitsOfTheTeamsClients() {
        logInEmployee();
        final ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, open(ReportActivity.class)).setup().get();
        // The count arrives asynchronously. Waiting for the " : " prefix that the loaded value is
        // shown with keeps the assertion from reading the initial text.
        waitFor(() -> text(activity, R.id.mTextViewNoOfClient).startsWith(" : "));
        assertEquals(" : 2", text(activity, R.id.mTextViewNoOfClient));
        BarChart chart = activity.findViewById(R.id.bar_chart);
        // Reads the first data set's entry at index 2. A delta of 0 demands an exact float match
        // of one.
        assertEquals(1f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);
    }

    @Test
    public void memberPerformanceListsEachTeamMember() {
        logInManager();
        final EmployeeReportActivity activity = Robolectric.buildActivity(EmployeeReportActivity.class, open(EmployeeReportActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // There is no separate assert here. An adapter reporting exactly two items is the whole
        // check, and waiting on `getAdapter() != null` first avoids a `NullPointerException`
        // before the load binds one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void dailyKmReportListsTodaysKilometresOfTheTeam() {
        logInManager();
        final KmReportActivity activity = Robolectric.buildActivity(KmReportActivity.class, open(KmReportActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // `getChildCount` counts laid-out rows, not adapter items, so this also waits for layout
        // before row 0 is read below.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("42", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewKm)).getText().toString());
    }

    @Test
    public void dailyKmReportSearchFiltersTheListByName() {
        logInManager();
        final KmReportActivity activity = Robolectric.buildActivity(KmReportActivity.class, open(KmReportActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // The second row's name is chosen so that filtering must drop the first row for the
        // assertions to hold.
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.mTextViewName)).getText().toString();
        // The search item is looked up on the toolbar's menu. Its `setQuery(name, false)` on the
        // next line only changes the query text without submitting, so the text-change path does
        // the filtering.
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        ((SearchView) search.getActionView()).setQuery(name, false);
        // Idles the main looper so the posted filter results and the relayout run before the list
        // is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewName)).getText().toString());
    }

    @Test
    public void dailyKmReportThatCannotBeLoadedStopsTheLoader() {
        logInManager();
        // Stopping the inherited server before the activity is built makes its first load fail at
        // the connection level.
        server.stop();
        final KmReportActivity activity = Robolectric.buildActivity(KmReportActivity.class, open(KmReportActivity.class)).setup().get();
        final View loader = activity.findViewById(R.id.aviLoader);
        // A toast is the signal that the failure path has run. Only after that is the loader's
        // visibility checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void kmHistoryListsTheChosenMembersKilometresOfTheRange() {
        logInManager();
        // The extras give the user, company and member the history screen is opened for.
        Intent intent = open(KmReportHistoryActivity.class);
        intent.putExtra("userId", "101");
        intent.putExtra("companyId", "MRX001");
        intent.putExtra("empId", "102");
        // Both ends of the range are the current date, so only rows dated today can fall inside
        // it.
        intent.putExtra("selectedFromDate", AppUtils.getCurrentDate());
        intent.putExtra("selectedToDate", AppUtils.getCurrentDate());
        final KmReportHistoryActivity activity = Robolectric.buildActivity(KmReportHistoryActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("42", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewKm)).getText().toString());
    }

    @Test
    public void expenseReportShowsTheMonthsExpensesOfTheMember() {
        logInEmployee();
        // Empties the expenses table first, so the single row added next is the only one the list
        // can show.
        clear("expenses");
        // Seeds one approved ("1") expense of 250, dated today for the logged-in member.
        server.table("expenses").add(JsonParser.parseString("{\"id\": \"901\", \"company_id\": \"MRX001\", \"employee_id\": \"102\","
                + " \"category\": \"Travel\", \"description\": \"Bus\", \"expense_amount\": \"250\", \"date_expense\": \""
                + AppUtils.getCurrentDate() + "\", \"approved\": \"1\", \"approvedBy\": \"Asha Rao\", \"createdBy\": \"Ravi Kumar\", \"attachment\": \"\"}"));
        final ExpenseReportActivity activity = Robolectric.buildActivity(ExpenseReportActivity.class, open(ExpenseReportActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // The amount is expected with the "INR " prefix, and the approved flag "1" is expected to
        // render as "Approved".
        assertEquals("INR 250", ((TextView) list.getChildAt(0).findViewById(R.id.txtExpensesAmount)).getText().toString());
        assertEquals("Approved", ((TextView) list.getChildAt(0).findViewById(R.id.txtExpensesStatus)).getText().toString());
    }

    @Test
    public void leaveBalanceOfTheYearCountsTheApprovedLeaveTaken() {
        logInEmployee();
        // Takes the first four characters of `AppUtils.getCurrentDate()`. This assumes that string
        // starts with the four-digit year, the same year-MM-DD form the seeded `start_date` is
        // built in.
        String year = AppUtils.getCurrentDate().substring(0, 4);
        clear("leaveRequests");
        // Seeds one approved leave request of two days in January of the current year, after
        // clearing the table so no other request is counted.
        server.table("leaveRequests").add(JsonParser.parseString("{\"id\": \"1002\", \"emp_id\": \"102\", \"leave_type_id\": \"1\","
                + " \"start_date\": \"" + year + "-01-10\", \"request_days\": \"2\", \"status\": \"1\"}"));
        // The year spinner position is set right after this. Position 2 must hold the current
        // year, which the `year` extra asserted below confirms.
        LeaveBalanceActivity activity = Robolectric.buildActivity(LeaveBalanceActivity.class, open(LeaveBalanceActivity.class)).setup().get();
        ((Spinner) activity.findViewById(R.id.mSpinnerYears)).setSelection(2);
        activity.findViewById(R.id.mButtonProceed).performClick();
        // `getNextStartedActivity` returns the intent the proceed click launched. It is reused
        // unchanged to build the list screen, so the list reads the same extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(year, intent.getStringExtra("year"));

        final LeaveBalanceListActivity list = Robolectric.buildActivity(LeaveBalanceListActivity.class, intent).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("12", ((TextView) rows.getChildAt(0).findViewById(R.id.mTextViewTaskPurpose)).getText().toString());
        // The two requested days must appear as taken in the only row.
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.txtAddress)).getText().toString());
    }

    @Test
    public void leaveBalanceOfAnotherTeamForgetsTheMemberOfTheFirst() {
        logInManager();
        // Adds a second team for the same manager id, with one member row, without clearing the
        // seeded teams.
        server.table("teams").add(JsonParser.parseString("{\"id\": \"902\", \"teamid\": \"902\", \"teamname\": \"Pune Seed Team\","
                + " \"companyid\": \"MRX001\", \"managerid\": \"101\"}"));
        server.table("teamMembers").add(JsonParser.parseString("{\"id\": \"912\", \"companyid\": \"MRX001\", \"teamid\": \"902\", \"memberid\": \"101\"}"));
        LeaveBalanceActivity activity = Robolectric.buildActivity(LeaveBalanceActivity.class, open(LeaveBalanceActivity.class)).setup().get();
        // Picks a team and a member, then switches to the second team. The switch has to drop the
        // chosen member.
        pickRow(activity.findViewById(R.id.mEditTextSelectTeam), activity.findViewById(R.id.recyclerViewTeam), "Pune Field Team");
        pickRow(activity.findViewById(R.id.mEditTextMemberName), activity.findViewById(R.id.recyclerViewTeamMembers), "Ravi Kumar");
        pickRow(activity.findViewById(R.id.mEditTextSelectTeam), activity.findViewById(R.id.recyclerViewTeam), "Pune Seed Team");
        ((Spinner) activity.findViewById(R.id.mSpinnerYears)).setSelection(2);
        activity.findViewById(R.id.mButtonProceed).performClick();
        // `getStringExtra` returns null when the extra is absent, so this checks that no member id
        // was passed after the team changed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity().getStringExtra("memberId"));
    }

    @Test
    public void routeSummaryListsTodaysRoutesOfTheTeam() {
        logInManager();
        // Both tables are emptied so that the single route and its visit today are the only data.
        clear("routes");
        clear("routeVisits");
        server.table("routes").add(JsonParser.parseString("{\"id\": \"901\", \"companyId\": \"MRX001\", \"route_name\": \"Pune East\"}"));
        server.table("routeVisits").add(JsonParser.parseString("{\"id\": \"931\", \"companyId\": \"MRX001\", \"employee_id\": \"102\","
                + " \"route_id\": \"901\", \"route_date\": \"" + AppUtils.getCurrentDate() + "\"}"));
        final RouteSummaryActivity activity = Robolectric.buildActivity(RouteSummaryActivity.class, open(RouteSummaryActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Pune East", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewRouteName)).getText().toString());
        // The employee name shown comes from the seeded data for employee "102".
        assertEquals("Ravi Kumar", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewEmployeeName)).getText().toString());
    }

    @Test
    public void routeSummaryPullToRefreshReloadsTodaysRoutesOnly() {
        logInManager();
        clear("routes");
        clear("routeVisits");
        server.table("routes").add(JsonParser.parseString("{\"id\": \"901\", \"companyId\": \"MRX001\", \"route_name\": \"Pune East\"}"));
        server.table("routeVisits").add(JsonParser.parseString("{\"id\": \"931\", \"companyId\": \"MRX001\", \"employee_id\": \"102\","
                + " \"route_id\": \"901\", \"route_date\": \"" + AppUtils.getCurrentDate() + "\"}"));
        // A second visit dated in the past. The refresh must leave it out, so the item count stays
        // at one.
        server.table("routeVisits").add(JsonParser.parseString("{\"id\": \"932\", \"companyId\": \"MRX001\", \"employee_id\": \"102\","
                + " \"route_id\": \"901\", \"route_date\": \"2020-01-15\"}"));
        final RouteSummaryActivity activity = Robolectric.buildActivity(RouteSummaryActivity.class, open(RouteSummaryActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // Keeps the current adapter instance so the wait below can tell when the refresh has
        // installed a new one.
        final RecyclerView.Adapter before = list.getAdapter();
        pullToRefresh(activity);
        // Waits both for a new adapter and for the list to be visible again before counting its
        // items.
        waitFor(() -> list.getAdapter() != before && list.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void routeVisitsPullToRefreshReloadsTodaysVisitsOnly() {
        logInManager();
        // Adds a past-dated visit without clearing, so the seeded visits stay and only the old one
        // is meant to be filtered out.
        server.table("routeVisits").add(JsonParser.parseString("{\"id\": \"932\", \"companyId\": \"MRX001\", \"employee_id\": \"102\","
                + " \"route_id\": \"901\", \"visit_type\": \"Planned\", \"route_date\": \"2020-01-15\"}"));
        final RouteJoinActivity activity = Robolectric.buildActivity(RouteJoinActivity.class, open(RouteJoinActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        final RecyclerView.Adapter before = list.getAdapter();
        pullToRefresh(activity);
        // Only a new adapter instance is awaited here. Its item count must still be one after the
        // reload.
        waitFor(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void routeVisitsThatCannotBeLoadedStopTheLoader() {
        logInManager();
        // Overrides the visits endpoint to answer with a bare JSON string in place of its normal
        // payload.
        server.on("route/getRouteVisits", (req, parts) -> new JsonPrimitive("unavailable"));
        final RouteJoinActivity activity = Robolectric.buildActivity(RouteJoinActivity.class, open(RouteJoinActivity.class)).setup().get();
        final View loader = activity.findViewById(R.id.aviLoader);
        // Waits until the loader is no longer `VISIBLE` (either `GONE` or `INVISIBLE`), then
        // expects the empty-state text to be shown.
        waitFor(() -> loader.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtDataNotFount).getVisibility());
    }

    /** Pulls the list of the shown tab down, as a user refreshes it. */
    private static void pullToRefresh(android.support.v4.app.FragmentActivity activity) {
        // `activity.findViewById` returns the first view with this id in the tree. Comparing by
        // identity below picks only the fragment whose own view holds that same instance, not
        // other pages that reuse the id.
        View swipe = activity.findViewById(R.id.swipeToRefresh);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Calls `onRefresh` directly on that fragment instead of simulating the gesture. The
            // cast throws if the fragment does not implement the listener.
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.swipeToRefresh) == swipe) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
        }
    }

    /** Empties a seeded table, so that the test's own rows are the only ones. */
    private void clear(String table) {
        // Removes index 0 until the table is empty. The table is fetched again on each step, and
        // an already empty table is left as is.
        while (server.table(table).size() > 0) {
            server.table(table).remove(0);
        }
    }

    /** Taps the field and picks the row of its list that shows the name. */
    private static void pickRow(View field, final RecyclerView list, String name) {
        // Sends only an `ACTION_UP` at (0, 0) with zero times and meta state. The field must react
        // to a raw touch-up, because no click is performed on it.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The list is filled asynchronously, so the wait lasts until some laid-out row's text
        // equals the name.
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString().equals(name)) return true;
            }
            return false;
        });
        // Clicks the first matching row, then idles the main looper so the click's effects settle
        // before the next step. If no row matches, the method returns without clicking.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** Taps the date field and picks the date in the picker it opens. */
    private static void pickDate(View field, int year, int month, int day) {
        // Same touch-up as in `pickRow`. The field is expected to open a date picker on it.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Takes the latest dialog to be the picker this touch opened. A different dialog type
        // throws `ClassCastException`.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in `Calendar`, so 0 is January.
        picker.updateDate(year, month, day);
        // The positive button delivers the chosen date to the picker's listener, and idling then
        // runs whatever it posts.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Moves the pager to index 1, its second page, and idles so that the fragment's view exists
     * before it is searched for.
     */
    private static View monthlyTab(android.support.v4.app.FragmentActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Accepts either monthly fragment type, so both the client and the employee report
            // screens can use this. An `AssertionError` follows if neither is attached.
            if (fragment instanceof MonthlyReportFragment || fragment instanceof EmployeeMonthlyReportFragment) return fragment.getView();
        }
        throw new AssertionError("no monthly tab");
    }

    @Test
    public void monthlyClientVisitReportCountsTheVisitsOfThePickedRange() {
        logInEmployee();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, open(ReportActivity.class)).setup().get();
        final View monthly = monthlyTab(activity);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // The range runs from day 1 of the current month to today, picked as start and then end.
        pickDate(monthly.findViewById(R.id.mEdiTextStartTime), today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), 1);
        pickDate(monthly.findViewById(R.id.mEditTextEndTime), today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        // Reads from the monthly tab's own view, because the daily tab has a view with the same
        // id.
        waitFor(() -> ((TextView) monthly.findViewById(R.id.mTextViewNoOfClient)).getText().toString().startsWith(" : "));
        assertEquals(" : 2", ((TextView) monthly.findViewById(R.id.mTextViewNoOfClient)).getText().toString());
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() {
        logInEmployee();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, open(ReportActivity.class)).setup().get();
        View monthly = monthlyTab(activity);
        // Picks the end first on day 1 and then a start on day 20 of the same month, so the start
        // falls after the end and picking the start must raise the invalid-range toast.
        pickDate(monthly.findViewById(R.id.mEditTextEndTime), 2026, 0, 1);
        pickDate(monthly.findViewById(R.id.mEdiTextStartTime), 2026, 0, 20);
        assertEquals(activity.getString(R.string.invalid_date_range), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void monthlyMemberPerformanceListsTheTeamForThePickedRange() {
        logInManager();
        EmployeeReportActivity activity = Robolectric.buildActivity(EmployeeReportActivity.class, open(EmployeeReportActivity.class)).setup().get();
        View monthly = monthlyTab(activity);
        java.util.Calendar today = java.util.Calendar.getInstance();
        pickDate(monthly.findViewById(R.id.mEdiTextStartTime), today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), 1);
        pickDate(monthly.findViewById(R.id.mEditTextEndTime), today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        final RecyclerView list = monthly.findViewById(R.id.recyclerView);
        // Like the daily check, reaching an adapter with two members over the picked range is the
        // whole assertion.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
