/*
 * Robolectric tests of the visit history screens: today's visit list on the first pager page, the
 * filter form on the second, the filtered history and one visit's details with its map dialog.
 * Online runs read the fake server; when the shadow ConnectivityManager reports no active network,
 * the tests expect rows from the Room database named "MyTask", which they fill beforehand. Each
 * screen after the first is built from the intent the previous one started, read with
 * getNextStartedActivity.
 */
package com.mirirex.module.activity.visit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.db.DataBaseHelper;
import com.mirirex.module.adapter.datamodel.MyTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitHistoryTest extends ServerTest {

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** The rows of the list (laid out: only the first fit the small screen). */
    private static int shown(RecyclerView list) {
        // Gives -1 until an adapter exists and a row is laid out, then the adapter's full count
        // rather than the child count, since only the first rows fit on screen; -1 never matches
        // an expected count, so waitFor keeps polling.
        return list.getAdapter() == null || list.getChildCount() == 0 ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        // The row must hold a TextView with that id, otherwise this throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The dashboard's visits tile opens the visit history with a plain intent. */
    private static VisitHistoryActivity visits() {
        // setup() runs create, start and resume, so loading begins before the activity is
        // returned.
        return Robolectric.buildActivity(VisitHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitHistoryActivity.class)).setup().get();
    }

    @Test
    public void todaysVisitsAreTheTeams() {
        logIn("manager@mirirex.example", "manager123");
        VisitHistoryActivity activity = visits();
        RecyclerView today = list(activity.getWindow().getDecorView());
        // The manager sees four visits, and the first is by a team member rather than the manager.
        waitFor(() -> shown(today) == 4);
        assertEquals("Green Farm Supplies", text(today.getChildAt(0), R.id.txtClientName));
        assertEquals("Ravi Kumar", text(today.getChildAt(0), R.id.txtUserName));
    }

    @Test
    public void offlineTodaysVisitsComeFromTheOfflineStore() {
        logInEmployee();
        // Opened on the test thread, so main-thread queries are allowed; it is closed after the
        // insert so the activity uses its own connection.
        DataBaseHelper db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBaseHelper.class, "MyTask")
                .allowMainThreadQueries().build();
        MyTask task = new MyTask();
        task.setCompanyId("MRX001");
        task.setName("Kisan Traders");
        task.setJobTitle("Payment follow-up");
        task.setStatus("Pending");
        db.getTaskDao().insertTask(task);
        db.close();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before the activity is built, so
        // today's list is expected to come from the store.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        VisitHistoryActivity activity = visits();
        RecyclerView today = list(activity.getWindow().getDecorView());
        // One row: the task just inserted.
        waitFor(() -> shown(today) == 1);
        assertEquals("Kisan Traders", text(today.getChildAt(0), R.id.txtClientName));
    }

    @Test
    public void offlineVisitsReplaceAnEmptyOnlineList() {
        // This employee's company has no visits on the server, so the online list is empty.
        logIn("employee@deccan.example", "employee123");
        ActivityController<VisitHistoryActivity> controller = Robolectric.buildActivity(VisitHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitHistoryActivity.class)).setup();
        View root = controller.get().getWindow().getDecorView();
        RecyclerView today = list(root);
        // A set adapter means the online load has finished.
        waitFor(() -> today.getAdapter() != null);
        // The empty-state label is shown for the empty online list.
        assertEquals(View.VISIBLE, root.findViewById(R.id.lblDataNotFound).getVisibility());

        DataBaseHelper db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBaseHelper.class, "MyTask")
                .allowMainThreadQueries().build();
        MyTask task = new MyTask();
        task.setCompanyId("DKN003");
        task.setName("Deccan Seeds");
        task.setEmpName("Sagar Pawar");
        task.setStatus("Pending");
        db.getTaskDao().insertTask(task);
        db.close();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Pausing and resuming the activity makes it load again, now offline, from the store.
        controller.pause().resume();

        waitFor(() -> shown(today) == 1);
        assertEquals("Deccan Seeds", text(today.getChildAt(0), R.id.txtClientName));
        assertEquals(View.VISIBLE, today.getVisibility());
        // Once offline rows exist, the list is visible again and the empty label hidden.
        assertEquals(View.GONE, root.findViewById(R.id.lblDataNotFound).getVisibility());
    }

    @Test
    public void theHistoryIsFilteredByRangeAndStatusAndAVisitShowsItsPlace() {
        logInEmployee();
        VisitHistoryActivity activity = visits();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the pager show the filter page before its fields are touched.
        shadowOf(Looper.getMainLooper()).idle();
        // The range runs from two days ago through today.
        pick(activity, R.id.mEdiTextFromDate, LocalDate.now().minusDays(2));
        pick(activity, R.id.mEditTextToDate, LocalDate.now());
        activity.findViewById(R.id.mCheckBoxClosed).performClick();
        activity.findViewById(R.id.mButtonProceed).performClick();
        // Proceed starts the filtered history activity; its intent carries the chosen status.
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals("Closed", filter.getStringExtra("status"));

        VisitHistoryFilterActivity history = Robolectric.buildActivity(VisitHistoryFilterActivity.class, filter).setup().get();
        RecyclerView rows = list(history.getWindow().getDecorView());
        // Two closed visits fall in the range.
        waitFor(() -> shown(rows) == 2);
        // Scrolling binds row 1, so whichever of the two rows is the stock check can be clicked;
        // the test does not rely on their order.
        rows.scrollToPosition(1);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View stockCheck = text(rows.getChildAt(0), R.id.txtJobTitle).equals("Stock check") ? rows.getChildAt(0)
                : rows.findViewHolderForAdapterPosition(1).itemView;
        stockCheck.performClick();

        Intent open = shadowOf(history).getNextStartedActivity();
        VisitHistoryDetailsActivity details = Robolectric.buildActivity(VisitHistoryDetailsActivity.class, open).setup().get();
        assertEquals("Green Farm Supplies", ((TextView) details.findViewById(R.id.txtClientName)).getText().toString());
        // The details screen shows the visit's check-out time.
        assertEquals("10:45", ((TextView) details.findViewById(R.id.txtOutTime)).getText().toString());

        details.findViewById(R.id.mTextViewLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the location opens a dialog holding a map.
        Dialog dialog = ShadowDialog.getLatestDialog();
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) dialog.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        // Two markers, and the first is titled for the check-in place.
        assertEquals(2, map[0].getMarkers().size());
        assertEquals("In Location", map[0].getMarkers().get(0).getTitle());
    }

    /** Touches a date field and sets the date on the picker it opens. */
    static void pick(android.app.Activity activity, int field, LocalDate date) {
        View view = activity.findViewById(field);
        long now = SystemClock.uptimeMillis();
        // The date fields open their picker on touch, so an ACTION_UP is dispatched instead of a
        // click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, while LocalDate months run from 1, so a March date is
        // passed as month 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posts before the next field is touched.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
