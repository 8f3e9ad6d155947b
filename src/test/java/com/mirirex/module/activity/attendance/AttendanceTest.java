/*
 * Exercises the attendance flows against the test server from ServerTest: marking In and Out on
 * the photo-capture screen, refusing a second check-in on the same day, the team's daily list with
 * its map dialog, and the monthly date-range tab. Each test logs in first, then drives views and
 * idles the main looper so that posted work runs before it asserts. attendanceScreen starts the
 * capture screen with fixed coordinates. markOf reads the server's attendance table to find
 * today's row for one employee, and pick sets dates through the date picker.
 */
package com.mirirex.module.activity.attendance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.attendance.StorePhotoCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends ServerTest {

    /**
     * The daily list and the details screen both use the recyclerView id, so this one lookup
     * serves both screens.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * Reads the i-th attached child view, not the adapter position, so the row must already be
     * laid out.
     */
    private static String rowName(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.txtUserName)).getText().toString();
    }

    /** The dashboard's In/Out buttons open the photo screen with the tag and the place. */
    private static StorePhotoCapture attendanceScreen(String tag) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StorePhotoCapture.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        // These coordinates are the values the first test later finds in checkIn_lat ("18.52") and
        // checkOut_long ("73.85").
        bundle.putDouble("lat", 18.52);
        bundle.putDouble("lng", 73.85);
        intent.putExtras(bundle);
        StorePhotoCapture screen = Robolectric.buildActivity(StorePhotoCapture.class, intent).setup().get();
        // Advances the main looper's clock by four seconds, so that work the screen posts with a
        // delay of up to that long has run before the caller clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return screen;
    }

    private JsonObject markOf(String emp) {
        JsonObject found = null;
        // The loop runs over every row without breaking, so when several rows match, the last one
        // wins; if none match it returns null and the caller's get fails.
        for (int i = 0; i < server.table("attendance").size(); i++) {
            JsonObject a = server.table("attendance").get(i).getAsJsonObject();
            // A row matches on empId and on attendanceInDate equal to today's date in
            // LocalDate.toString form (yyyy-MM-dd).
            if (emp.equals(a.get("empId").getAsString()) && LocalDate.now().toString().equals(a.get("attendanceInDate").getAsString())) found = a;
        }
        return found;
    }

    @Test
    public void managerMarksAttendanceInAndOutWithThePlace() {
        logIn("manager@mirirex.example", "manager123");
        StorePhotoCapture in = attendanceScreen("in");
        in.findViewById(R.id.btnCheckIn).performClick();
        // The screen finishing is the signal that the check-in request has completed.
        waitFor(() -> in.isFinishing());
        assertEquals("Marked attendance", ShadowToast.getTextOfLatestToast());
        // The assertions assume that the manager's empId in the server data is 101.
        JsonObject mark = markOf("101");
        assertEquals("IN", mark.get("status").getAsString());
        assertEquals("18.52", mark.get("checkIn_lat").getAsString());

        StorePhotoCapture out = attendanceScreen("out");
        out.findViewById(R.id.btnCheckOut).performClick();
        waitFor(() -> out.isFinishing());
        // markOf is called again so that the table is read after the check-out request.
        assertEquals("OUT", markOf("101").get("status").getAsString());
        assertEquals("73.85", markOf("101").get("checkOut_long").getAsString());
    }

    @Test
    public void aSecondCheckInOfTheDayIsRefused() {
        logInEmployee();
        StorePhotoCapture in = attendanceScreen("in");
        in.findViewById(R.id.btnCheckIn).performClick();
        waitFor(() -> in.isFinishing());
        // The employee already has a mark for today in the server data, so the screen finishes
        // with a refusal toast instead.
        assertEquals("Already marked attendance", ShadowToast.getTextOfLatestToast());
        // The size staying at 2 shows that the refused request added no row.
        assertEquals(2, server.table("attendance").size());
    }

    @Test
    public void todaysTabShowsTheTeamsAttendanceAndWhereItWasMarked() {
        logIn("manager@mirirex.example", "manager123");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceActivity.class)).setup().get();
        // Waits until both rows are attached, because rowName reads child views.
        waitFor(() -> list(activity.getWindow().getDecorView()).getChildCount() == 2);
        assertEquals("Ravi Kumar", rowName(list(activity.getWindow().getDecorView()), 1));

        // Tapping the row's role text opens a dialog that holds a map.
        list(activity.getWindow().getDecorView()).getChildAt(1).findViewById(R.id.txtUserRole).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) ShadowDialog.getLatestDialog().findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map[0].getMarkers().size());
        // The single marker's title is the time at which Ravi Kumar's attendance was marked.
        assertEquals("09:15", map[0].getMarkers().get(0).getTitle());
    }

    @Test
    public void monthlyTabOpensTheDetailsOfTheRangeWhichListThem() {
        logIn("manager@mirirex.example", "manager123");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceActivity.class)).setup().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The idle after switching to the second page lets its views be created before
        // findViewById looks for the date fields.
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        // From three days ago to today spans four days when both ends are counted.
        pick(activity, R.id.mEdiTextFromDate, today.minusDays(3));
        pick(activity, R.id.mEditTextToDate, today);
        activity.findViewById(R.id.mButtonProceed).performClick();
        // Robolectric records the started activity without running it, so the test builds the
        // details screen from that intent.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceDetailsActivity.class.getName(), details.getComponent().getClassName());

        AttendanceDetailsActivity screen = Robolectric.buildActivity(AttendanceDetailsActivity.class, details).setup().get();
        final RecyclerView rows = list(screen.getWindow().getDecorView());
        // each of the four days for the manager and Ravi Kumar; the manager marked none 3 days ago
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 8 && rows.getChildCount() > 0);
        assertEquals("A", ((TextView) rows.getChildAt(0).findViewById(R.id.txtAttendanceStatus)).getText().toString());
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() {
        logIn("manager@mirirex.example", "manager123");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AttendanceActivity.class)).setup().get();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        pick(activity, R.id.mEdiTextFromDate, LocalDate.now());
        // The To date is one day before the From date, which the screen must refuse.
        pick(activity, R.id.mEditTextToDate, LocalDate.now().minusDays(1));
        activity.findViewById(R.id.mButtonProceed).performClick();
        assertEquals(activity.getString(R.string.invalid_date_range), ShadowToast.getTextOfLatestToast());
        // Because no started intent was recorded, the click stopped at validation.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /** Touches a date field and sets the date on the picker it opens. */
    private static void pick(AttendanceActivity activity, int field, LocalDate date) {
        View view = activity.findViewById(field);
        long now = SystemClock.uptimeMillis();
        // The field is driven by a touch event rather than a click; after it, the picker is the
        // latest dialog.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate's run from 1 to 12, so March (3) is
        // passed as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button passes the date on to the field, and the idle lets any work it posts
        // run.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
