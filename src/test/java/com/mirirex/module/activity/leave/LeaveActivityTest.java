/*
 * Robolectric tests cover the leave module: the LeaveActivity tabs, the request form, adding a
 * leave type, the history range picker, and LeaveHistoryActivity with its add-holiday dialog. All
 * run against the ServerTest tables leaveRequests, leaveTypes and holidayDates. Helpers find a
 * tab's RecyclerView through the fragment manager and read a request's status straight from the
 * server table. Dialogs are reached through ShadowDialog.getLatestDialog, so each lookup must come
 * right after the action that opens the dialog. idle() is called between two actions on one screen
 * so that main-thread work queued by the first runs before the second. Request status is "0" when
 * new, "1" when approved and "3" when cancelled.
 */
package com.mirirex.module.activity.leave;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.leave.fragment.ApproveLeaveFragment;
import com.mirirex.module.activity.leave.fragment.RejectedLeaveFragment;
import com.mirirex.module.activity.leave.fragment.TodaysLeaveFragment;
import com.mirirex.module.activity.leave.working_day.LeaveHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaveActivityTest extends ServerTest {

    /**
     * Skips a matching fragment whose view is not created yet and keeps searching. It returns null
     * only when no matching fragment has a view.
     */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    /**
     * Returns -1 while the tab has no list, so a wait for 0 rows cannot pass before the tab
     * exists.
     */
    private static int rows(FragmentActivity activity, Class<? extends Fragment> tab) {
        RecyclerView list = list(activity, tab);
        return list == null ? -1 : list.getChildCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a lone ACTION_UP at (0,0) with no ACTION_DOWN. The fields tapped this way open their
     * pickers from a touch, not a click.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * An explicit Intent needs a Context, so a throwaway Activity is set up for each call.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(Robolectric.setupActivity(Activity.class), screen);
    }

    /**
     * Returns null when no row has the id. Callers compare with "1".equals(...), so null just
     * means the condition is not met yet.
     */
    private String status(String leaveRequestId) {
        for (int i = 0; i < server.table("leaveRequests").size(); i++) {
            JsonObject row = server.table("leaveRequests").get(i).getAsJsonObject();
            if (leaveRequestId.equals(row.get("leave_request_id").getAsString())) return row.get("status").getAsString();
        }
        return null;
    }

    /** Fills the notes dialog that follows a row's approve, reject or cancel, and submits it. */
    private static void submitNotes(String notes) {
        // The latest dialog is the notes dialog only if nothing else was shown after the click
        // that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEdiTextDescription)).setText(notes);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    /**
     * Returns today shifted by the given number of days, unpadded in d-M-yyyy form, the form the
     * app's date fields use. For example, -10 gives the day ten days back.
     */
    private static String day(int shift) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, shift);
        return new SimpleDateFormat("d-M-yyyy").format(c.getTime());
    }

    @Test
    public void tabsListPendingApprovedAndRejectedRequests() {
        logInEmployee();
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class, intent(LeaveActivity.class)).setup().get();
        // The pending and approved tabs fill from the server separately, so the test waits for one
        // row in each.
        waitFor(() -> rows(activity, TodaysLeaveFragment.class) == 1 && rows(activity, ApproveLeaveFragment.class) == 1);
        assertEquals("New", text(list(activity, TodaysLeaveFragment.class).getChildAt(0), R.id.mTextViewStatus));
        assertEquals("Fever", text(list(activity, ApproveLeaveFragment.class).getChildAt(0), R.id.mTextViewDescription));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Pager index 2 is the rejected tab. Its list is polled only after the pager moves there.
        waitFor(() -> rows(activity, RejectedLeaveFragment.class) == 1);
        assertEquals("Reject", text(list(activity, RejectedLeaveFragment.class).getChildAt(0), R.id.mTextViewStatus));
    }

    @Test
    public void theManagerApprovesAPendingRequest() {
        logIn("manager@mirirex.example", "manager123");
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class, intent(LeaveActivity.class)).setup().get();
        waitFor(() -> rows(activity, TodaysLeaveFragment.class) == 1);
        View row = list(activity, TodaysLeaveFragment.class).getChildAt(0);
        // A manager sees approve on a pending request but not cancel.
        assertEquals(View.GONE, row.findViewById(R.id.mButtonCancel).getVisibility());
        row.findViewById(R.id.mButtonApprove).performClick();
        submitNotes("Enjoy");
        // First the server row changes to status "1", then the pending list empties. rows returns
        // -1 without a list, so reaching 0 means an empty list.
        waitFor(() -> "1".equals(status("1001")));
        waitFor(() -> rows(activity, TodaysLeaveFragment.class) == 0);
        assertEquals("Leave Request approved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRequesterCancelsTheirPendingRequestButNeedsNotes() {
        logInEmployee();
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class, intent(LeaveActivity.class)).setup().get();
        waitFor(() -> rows(activity, TodaysLeaveFragment.class) == 1);
        View row = list(activity, TodaysLeaveFragment.class).getChildAt(0);
        // The requester sees cancel on their own request but not approve.
        assertEquals(View.GONE, row.findViewById(R.id.mButtonApprove).getVisibility());
        row.findViewById(R.id.mButtonCancel).performClick();
        // Notes of only spaces count as empty and are refused with a toast.
        submitNotes("  ");
        assertEquals("Enter description.", ShadowToast.getTextOfLatestToast());
        idle();

        submitNotes("Plans changed");
        // Resubmitting with real notes moves request 1001 to status "3".
        waitFor(() -> "3".equals(status("1001")));
    }

    @Test
    public void leaveIsRequestedForATypeAndDates() {
        logInEmployee();
        CreateLeaveActivity create = Robolectric.buildActivity(CreateLeaveActivity.class, intent(CreateLeaveActivity.class)).setup().get();
        Spinner types = create.findViewById(R.id.mSpinnerLeaveType);
        // The leave-type spinner fills from the server. Two entries are expected: position 0 is
        // treated as no type, and position 1 is chosen below.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        create.findViewById(R.id.mButtonSave).performClick();
        // Saving with position 0 still selected asks for a leave type.
        assertEquals("Select leave type.", ShadowToast.getTextOfLatestToast());
        idle();

        types.setSelection(1);
        idle();
        ((EditText) create.findViewById(R.id.mEditTextDay1)).setText("10-3-2027");
        ((EditText) create.findViewById(R.id.mEditTextDay2)).setText("12-3-2027");
        ((EditText) create.findViewById(R.id.mEditTextYear)).setText("Wedding");
        create.findViewById(R.id.mButtonSave).performClick();
        waitFor(create::isFinishing);
        // Three seeded requests plus the new one give four, with the new row at index 3.
        assertEquals(4, server.table("leaveRequests").size());
        JsonObject row = server.table("leaveRequests").get(3).getAsJsonObject();
        assertEquals("Casual Leave", row.get("leave_type").getAsString());
        // The range runs from the 10th to the 12th inclusive, so request_days is 3 (10, 11 and
        // 12).
        assertEquals("3", row.get("request_days").getAsString());
        assertEquals("0", row.get("status").getAsString());
    }

    @Test
    public void aRequestEndingBeforeItStartsIsRefused() {
        logInEmployee();
        CreateLeaveActivity create = Robolectric.buildActivity(CreateLeaveActivity.class, intent(CreateLeaveActivity.class)).setup().get();
        Spinner types = create.findViewById(R.id.mSpinnerLeaveType);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.setSelection(1);
        idle();
        ((EditText) create.findViewById(R.id.mEditTextDay1)).setText("12-3-2027");
        ((EditText) create.findViewById(R.id.mEditTextDay2)).setText("10-3-2027");
        ((EditText) create.findViewById(R.id.mEditTextYear)).setText("Wedding");
        create.findViewById(R.id.mButtonSave).performClick();
        // The form is only refused after this toast, so the test waits for it. It then checks that
        // the screen stays open and that no row was added.
        waitFor(() -> "Try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertEquals(3, server.table("leaveRequests").size());
    }

    @Test
    public void savingBeforeTheLeaveTypesArriveAsksForAType() throws InterruptedException {
        logInEmployee();
        CountDownLatch reply = new CountDownLatch(1);
        // Replaces the leave-type endpoint with a handler that blocks on the latch for up to five
        // seconds and then returns an empty object. The types therefore have not arrived when Save
        // is clicked. The timeout keeps the server thread from hanging if the latch is never
        // released.
        server.on("leave/getLeaveType", (req, parts) -> {
            try {
                reply.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The lambda cannot throw a checked exception, so an interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
            return new JsonObject();
        });
        CreateLeaveActivity create = Robolectric.buildActivity(CreateLeaveActivity.class, intent(CreateLeaveActivity.class)).setup().get();
        create.findViewById(R.id.mButtonSave).performClick();
        // Releases the blocked handler only after the click, so the toast checked next came from a
        // form with no types loaded.
        reply.countDown();
        assertEquals("Select leave type.", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void aLeaveTypeIsAddedFromTheRequestScreen() {
        logIn("manager@mirirex.example", "manager123");
        CreateLeaveActivity create = Robolectric.buildActivity(CreateLeaveActivity.class, intent(CreateLeaveActivity.class)).setup().get();
        // This menu item starts CreateLeaveCategoryActivity. Its Intent is built into that screen
        // below.
        shadowOf(create).clickMenuItem(R.id.action_add_leave_type);
        Intent next = shadowOf(create).getNextStartedActivity();
        CreateLeaveCategoryActivity category = Robolectric.buildActivity(CreateLeaveCategoryActivity.class, next).setup().get();
        Spinner years = category.findViewById(R.id.mSpinner);
        waitFor(() -> years.getAdapter() != null);
        // Position 2 of the year spinner is the year saved as 2026 in the check below.
        years.setSelection(2);
        idle();
        ((EditText) category.findViewById(R.id.mEditTextTitle)).setText("Sick");
        ((EditText) category.findViewById(R.id.mEditTextLeaveType)).setText("Sick Leave");
        ((EditText) category.findViewById(R.id.mEditTextLeaveDescription)).setText("When unwell");
        ((EditText) category.findViewById(R.id.mEditTextLimit)).setText("8");
        category.findViewById(R.id.mButtonSave).performClick();
        waitFor(category::isFinishing);
        // One seeded leave type plus the new one make two, with the new type at index 1.
        assertEquals(2, server.table("leaveTypes").size());
        JsonObject type = server.table("leaveTypes").get(1).getAsJsonObject();
        assertEquals("Sick Leave", type.get("leave_type").getAsString());
        assertEquals("2026", type.get("calender_year").getAsString());
    }

    /**
     * Opens a field's DatePickerDialog by touch, sets the date, and confirms with the positive
     * button. The month is zero-based, as in DatePicker, so 2 is March. idle lets the chosen date
     * be written back before the next step.
     */
    private static void pick(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void historyTabOpensTheWorkingDaysOfThePickedRange() {
        logIn("manager@mirirex.example", "manager123");
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class, intent(LeaveActivity.class)).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Pager index 3 is the history tab. idle lets its fields be created before they are
        // tapped.
        idle();
        // The end date is set to day 1 and the start date to day 5 of the same month, so the range
        // ends before it starts and Proceed is refused.
        pick(activity.findViewById(R.id.mEditTextToDate), 2026, 2, 1);
        pick(activity.findViewById(R.id.mEdiTextFromDate), 2026, 2, 5);
        activity.findViewById(R.id.mButtonProceed).performClick();
        assertEquals(activity.getString(R.string.invalid_date_range), ShadowToast.getTextOfLatestToast());
        idle();

        // Moving the end to day 9 makes the range valid. Proceed then starts LeaveHistoryActivity
        // with the dates as extras.
        pick(activity.findViewById(R.id.mEditTextToDate), 2026, 2, 9);
        activity.findViewById(R.id.mButtonProceed).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeaveHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The picker's month index 2 comes out as 3, so the extras read 5-3-2026 and 9-3-2026.
        assertEquals("5-3-2026", next.getStringExtra("fromDate"));
        assertEquals("9-3-2026", next.getStringExtra("toDate"));
        LeaveHistoryActivity history = Robolectric.buildActivity(LeaveHistoryActivity.class, next).setup().get();
        ListView days = history.findViewById(R.id.listWorkingDays);
        waitFor(() -> days.getAdapter() != null);
        // The days list holds one entry per day of the inclusive range: five for days 5 through 9.
        assertEquals(5, days.getAdapter().getCount());
    }

    private LeaveHistoryActivity openHistory() {
        // the extras HistoryLeaveFragment's Proceed puts on its intent
        Bundle bundle = new Bundle();
        // Member 102 and a range from ten to eight days ago give three days, the count checked in
        // the history test.
        bundle.putString("memberId", "102");
        bundle.putString("fromDate", day(-10));
        bundle.putString("toDate", day(-8));
        Intent intent = intent(LeaveHistoryActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(LeaveHistoryActivity.class, intent).setup().get();
    }

    @Test
    public void historyShowsWorkingDaysHolidaysAndTheMembersLeave() {
        logIn("manager@mirirex.example", "manager123");
        LeaveHistoryActivity history = openHistory();
        ListView days = history.findViewById(R.id.listWorkingDays);
        ListView holidays = history.findViewById(R.id.listHolidays);
        waitFor(() -> days.getAdapter() != null && holidays.getAdapter() != null);
        // Three days, each tagged: the first with the member's leave and the third with a holiday.
        assertEquals(3, days.getAdapter().getCount());
        assertEquals(true, days.getAdapter().getItem(0).toString().endsWith("Leave"));
        assertEquals(true, days.getAdapter().getItem(2).toString().endsWith("Holiday"));
        assertEquals(true, holidays.getAdapter().getItem(0).toString().endsWith("Founders day"));

        // This menu item starts LeaveActivity, and its Intent is built into that screen here.
        shadowOf(history).clickMenuItem(R.id.action_leaves);
        LeaveActivity leaves = Robolectric.buildActivity(LeaveActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(leaves, TodaysLeaveFragment.class) == 1);
        View row = list(leaves, TodaysLeaveFragment.class).getChildAt(0);
        // Opened from history, the first tab lists the member's Fever request with status
        // Approval.
        assertEquals("Approval", text(row, R.id.mTextViewStatus));
        assertEquals("Fever", text(row, R.id.mTextViewDescription));
    }

    @Test
    public void aHolidayIsAddedToACalendar() {
        logIn("manager@mirirex.example", "manager123");
        LeaveHistoryActivity history = openHistory();
        shadowOf(history).clickMenuItem(R.id.action_add_holiday);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSave).performClick();
        // Saving the empty dialog asks for a date first.
        assertEquals("Select date", ShadowToast.getTextOfLatestToast());

        tap(dialog.findViewById(R.id.mEdiTextTeamName));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 is December, so the date field reads 25-12-2026 after confirming.
        picker.updateDate(2026, 11, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("25-12-2026", ((EditText) dialog.findViewById(R.id.mEdiTextTeamName)).getText().toString());

        // Tapping the year field fills the dialog's RecyclerView with the calendars to choose
        // from. One is expected, and it is clicked.
        tap(dialog.findViewById(R.id.mEdiTextTeamYear));
        RecyclerView calendars = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> calendars.getChildCount() == 1);
        calendars.getChildAt(0).performClick();
        ((EditText) dialog.findViewById(R.id.mEdiTextDescription)).setText("Christmas");
        dialog.findViewById(R.id.btnSave).performClick();
        // The table grows from its one seeded holiday to two, and only after that is the success
        // toast awaited.
        waitFor(() -> server.table("holidayDates").size() == 2);
        waitFor(() -> "Calendar added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject holiday = server.table("holidayDates").get(1).getAsJsonObject();
        assertEquals("25-12-2026", holiday.get("holiday_date").getAsString());
        assertEquals("Christmas", holiday.get("holiday_desc").getAsString());
    }

    @Test
    public void aHolidayIsFiledUnderTheYearOfItsDate() {
        logIn("manager@mirirex.example", "manager123");
        LeaveHistoryActivity history = openHistory();
        shadowOf(history).clickMenuItem(R.id.action_add_holiday);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.mEdiTextTeamName));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 with 2027 picks the 26th of January 2027.
        picker.updateDate(2027, 0, 26);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the calendar picked in the year field puts its name there
        tap(dialog.findViewById(R.id.mEdiTextTeamYear));
        RecyclerView calendars = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> calendars.getChildCount() == 1);
        calendars.getChildAt(0).performClick();
        // Clicking the calendar row writes its name into the year field, not a year.
        assertEquals("Company holidays", ((EditText) dialog.findViewById(R.id.mEdiTextTeamYear)).getText().toString());
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> server.table("holidayDates").size() == 2);
        // The stored calendar_year is 2027, the year of the picked date, not anything typed in the
        // year field.
        assertEquals("2027", server.table("holidayDates").get(1).getAsJsonObject().get("calendar_year").getAsString());
    }
}
