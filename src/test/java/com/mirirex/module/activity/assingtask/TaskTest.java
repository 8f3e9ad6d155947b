/*
 * Robolectric tests of the task screens against the test server: listing today's tasks, checking
 * in and closing visits, the remark dialog's choices, and check-ins kept while offline and sent
 * later. They also cover the manager's team tab with its remove and edit actions, assigning tasks
 * for clients or parties, and party visits that go through the camera or a meeting attendance
 * list. Helpers open TaskActivity fresh each time, open a row's details the way the list does,
 * switch to the team tab, scroll a row into view, and look up a stored task by id. Company
 * settings must be changed before logging in, because the login hands them to the app. The device
 * location is set through the LocationManager shadow before a visit's details are opened.
 */
package com.mirirex.module.activity.assingtask;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import server.FieldServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest extends ServerTest {

    /**
     * Returns the first view with the recyclerView id under root. On the task screen that is the
     * list of my tasks.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * Builds a new TaskActivity through create, start and resume each time it is called. Some
     * tests call it and drop the result, only for what opening the screen does, such as sending
     * check-ins that were kept.
     */
    private static TaskActivity taskScreen() {
        return Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)).setup().get();
    }

    @Test
    public void myTasksForTodayAreListed() {
        logInEmployee();
        TaskActivity activity = taskScreen();
        RecyclerView tasks = list(activity.getWindow().getDecorView());
        // The logged-in employee has three tasks today. Waiting for a laid-out child as well makes
        // sure row 0 exists before it is read.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);
        waitFor(() -> tasks.getChildCount() > 0);
        assertEquals("Green Farm Supplies", ((TextView) tasks.getChildAt(0).findViewById(R.id.txtClientName)).getText().toString().trim());
    }

    /** The device is at the client's place. */
    private static void placeDevice() {
        // Fixed coordinates; the check-in tests expect latitude 18.5308 to reach the task's
        // ci_lat.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        // Stamped with the current time so the fix is recent.
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and its last known location set on the shadow, so a lookup
        // through the manager finds this fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Opens the details of my task at row i the way the list does. */
    private static TaskDetailsActivity detailsOfRow(int i) {
        // By default the list holds the employee's three seeded tasks for today.
        return detailsOfRow(i, 3);
    }

    /**
     * count lets a test that adds its own task wait for four rows.
     */
    private static TaskDetailsActivity detailsOfRow(int i, int count) {
        TaskActivity activity = taskScreen();
        RecyclerView tasks = list(activity.getWindow().getDecorView());
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == count && tasks.getChildCount() > 0);
        // teamRow is used here only to scroll row i into view before its details link is clicked.
        teamRow(tasks, i).findViewById(R.id.txtTaskDetails).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // Checks that the row's link starts the details screen before building it from that
        // intent.
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(TaskDetailsActivity.class, details).setup().get();
    }

    /**
     * Linear scan of the server's tasks table by id. It returns null when no row matches, which
     * the remove test waits for.
     */
    private JsonObject task(String id) {
        for (int i = 0; i < server.table("tasks").size(); i++) {
            JsonObject t = server.table("tasks").get(i).getAsJsonObject();
            if (id.equals(t.get("id").getAsString())) return t;
        }
        return null;
    }

    /** Turns a setting of the company on; the login hands it to the app. */
    private void companySetting(String key) {
        // Sets the flag to "1" on the first company row.
        server.table("companies").get(0).getAsJsonObject().addProperty(key, "1");
    }

    @Test
    public void checkingInToATasksVisitMarksItWithThePlace() {
        companySetting("checkOutButton");
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(0);
        // With checkOutButton on, the check-in link is shown.
        assertEquals(android.view.View.VISIBLE, details.findViewById(R.id.txtLogin).getVisibility());
        details.findViewById(R.id.txtLogin).performClick();
        waitFor(details::isFinishing);
        assertEquals(details.getString(R.string.check_in_attendance_marked), ShadowToast.getTextOfLatestToast());
        // The status and latitude come from the server's row, not from the screen.
        assertEquals("CheckIn", task("601").get("status").getAsString());
        assertEquals("18.5308", task("601").get("ci_lat").getAsString());
    }

    @Test
    public void completingAVisitTakesTheRemarkAndClosesTheTask() {
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(1);
        details.findViewById(R.id.mButtonCompleteOrder).performClick();
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) remark.findViewById(R.id.mEditTextRemark)).setText("Order next week");
        remark.findViewById(R.id.mButtonSave).performClick();
        waitFor(details::isFinishing);
        assertEquals("Order next week", task("602").get("remark").getAsString());
        View row = teamRow(list(taskScreen().getWindow().getDecorView()), 1);
        assertEquals("Closed", ((TextView) row.findViewById(R.id.mTextViewStatus)).getText().toString());
    }

    @Test
    public void aVisitLeftPendingIsStoredAsNotCompleted() {
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(1);
        details.findViewById(R.id.mButtonCompleteOrder).performClick();
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) remark.findViewById(R.id.radioPending)).setChecked(true);
        remark.findViewById(R.id.mButtonSave).performClick();
        waitFor(details::isFinishing);
        assertEquals("NotCompleted", task("602").get("status").getAsString());
    }

    @Test
    public void aCheckInTheServerCannotBeReachedForIsKeptAndSentLater() {
        companySetting("checkOutButton");
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(0);
        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        details.findViewById(R.id.txtLogin).performClick();
        waitFor(() -> details.getString(R.string.no_internet_connection).equals(ShadowToast.getTextOfLatestToast()));
        // Assigning the new server to the field makes task read from it. Opening the task screen
        // then sends the kept check-in.
        server = FieldServer.start(port);
        taskScreen();
        waitFor(() -> "CheckIn".equals(task("601").get("status").getAsString()));
    }

    @Test
    public void aStatusPickedInACancelledRemarkIsNotSentWithTheNextCheckOut() {
        companySetting("checkOutButton");
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(1);
        details.findViewById(R.id.mButtonCompleteOrder).performClick();
        android.app.Dialog cancelled = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) cancelled.findViewById(R.id.radioPending)).setChecked(true);
        cancelled.findViewById(R.id.mButtonCancel).performClick();
        // Lets the cancelled dialog close before the button opens a new one.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.mButtonCompleteOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mButtonSave).performClick();
        waitFor(details::isFinishing);
        assertEquals("CheckOut", task("602").get("status").getAsString());
    }

    /** The list of the tab's fragment whose adapter is of the given class. */
    private static RecyclerView listOf(android.support.v4.app.FragmentActivity activity, Class<?> adapter) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            RecyclerView r = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            if (r != null && adapter.isInstance(r.getAdapter())) return r;
        }
        return null;
    }

    private static void tap(View view) {
        // Sends ACTION_DOWN then ACTION_UP with the current uptime, the pair a finger tap
        // produces.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static RecyclerView teamTasks(TaskActivity activity) {
        ((android.support.design.widget.TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> listOf(activity, TaskViewAdapter.class) != null && listOf(activity, TaskViewAdapter.class).getAdapter().getItemCount() == 5);
        return listOf(activity, TaskViewAdapter.class);
    }

    /** The row at i of the list, scrolled into view. */
    private static View teamRow(RecyclerView list, int i) {
        // The scroll is asked for again on every check until the row's view holder has been laid
        // out.
        waitFor(() -> {
            list.scrollToPosition(i);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void theManagerSeesTheTeamsTasksAndRemovesOneNotCompleted() {
        logIn("manager@mirirex.example", "manager123");
        TaskActivity activity = taskScreen();
        RecyclerView team = teamTasks(activity);
        View notCompleted = teamRow(team, 3);
        assertEquals(View.GONE, notCompleted.findViewById(R.id.mImageEditTask).getVisibility());
        notCompleted.findViewById(R.id.mTextViewRemove).performClick();
        waitFor(() -> task("604") == null);
        waitFor(() -> team.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aTeamRowBoundAfterAPartyRowShowsTheClientHeadings() {
        logIn("manager@mirirex.example", "manager123");
        task("601").addProperty("party_flag", "1");
        RecyclerView team = teamTasks(taskScreen());
        View party = teamRow(team, 0);
        assertEquals("Party Type", ((TextView) party.findViewById(R.id.textView12)).getText().toString());
        // the list reuses the party row's view for another task
        ((TaskViewAdapter) team.getAdapter()).bindViewHolder((TaskViewAdapter.ViewHolder) team.getChildViewHolder(party), 1);
        assertEquals("Job type", ((TextView) party.findViewById(R.id.textView12)).getText().toString());
        assertEquals("Client name", ((TextView) party.findViewById(R.id.textView13)).getText().toString());
        assertEquals("Address", ((TextView) party.findViewById(R.id.textView14)).getText().toString());
    }

    /** Types a task form's date, start and end times and note. */
    private static void schedule(android.app.Activity form, String date, String start, String end, String note) {
        ((android.widget.EditText) form.findViewById(R.id.mEditTextDate)).setText(date);
        ((android.widget.EditText) form.findViewById(R.id.mEdiTextStartTime)).setText(start);
        ((android.widget.EditText) form.findViewById(R.id.mEditTextEndTime)).setText(end);
        ((android.widget.EditText) form.findViewById(R.id.mEditTextNote)).setText(note);
    }

    @Test
    public void updatingATaskMovesItsTimes() {
        logIn("manager@mirirex.example", "manager123");
        TaskActivity activity = taskScreen();
        View pending = teamRow(teamTasks(activity), 0);
        assertEquals(View.GONE, pending.findViewById(R.id.mTextViewRemove).getVisibility());
        pending.findViewById(R.id.mImageEditTask).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateTaskActivity.class.getName(), edit.getComponent().getClassName());

        UpdateTaskActivity update = Robolectric.buildActivity(UpdateTaskActivity.class, edit).setup().get();
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        schedule(update, tomorrow, "14:00", "15:30", "Bring samples");
        update.findViewById(R.id.mButtonSave).performClick();
        waitFor(update::isFinishing);
        assertEquals(tomorrow, task("601").get("date").getAsString());
        assertEquals("14:00", task("601").get("scheduleInTime").getAsString());
        assertEquals("Bring samples", task("601").get("jobDescription").getAsString());
    }

    @Test
    public void aPartyTaskIsUpdatedOnItsOwnScreen() {
        logIn("manager@mirirex.example", "manager123");
        task("601").addProperty("party_flag", "1");
        TaskActivity activity = taskScreen();
        teamRow(teamTasks(activity), 0).findViewById(R.id.mImageEditTask).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateNewTaskActivity.class.getName(), edit.getComponent().getClassName());

        UpdateNewTaskActivity update = Robolectric.buildActivity(UpdateNewTaskActivity.class, edit).setup().get();
        schedule(update, java.time.LocalDate.now().toString(), "16:00", "17:00", "Farmers' meeting at the temple");
        update.findViewById(R.id.mButtonSave).performClick();
        waitFor(update::isFinishing);
        assertEquals("16:00", task("601").get("scheduleInTime").getAsString());
        assertEquals("Farmers' meeting at the temple", task("601").get("jobDescription").getAsString());
    }

    @Test
    public void anUpdateEndingBeforeItStartsIsRefused() {
        logIn("manager@mirirex.example", "manager123");
        TaskActivity activity = taskScreen();
        teamRow(teamTasks(activity), 0).findViewById(R.id.mImageEditTask).performClick();
        UpdateTaskActivity update = Robolectric.buildActivity(UpdateTaskActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        schedule(update, java.time.LocalDate.now().toString(), "15:00", "14:00", "Late");
        update.findViewById(R.id.mButtonSave).performClick();
        assertEquals(update.getString(R.string.invalid_time), ShadowToast.getTextOfLatestToast());
        assertTrue(!update.isFinishing());
    }

    @Test
    public void assigningMyselfATaskForAClientStoresIt() {
        logInEmployee();
        TaskActivity activity = taskScreen();
        shadowOf(activity).clickMenuItem(R.id.action_new_assign_task);
        Intent assignIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssignTaskActivity.class.getName(), assignIntent.getComponent().getClassName());
        AssignTaskActivity assign = Robolectric.buildActivity(AssignTaskActivity.class, assignIntent).setup().get();

        // The client and job fields open their lists on a tap rather than on a click.
        tap(assign.findViewById(R.id.mEditTextClientName));
        RecyclerView clients = assign.findViewById(R.id.recyclerViewClientName);
        waitFor(() -> clients.getAdapter() != null && clients.getChildCount() > 0);
        clients.getChildAt(0).performClick();
        tap(assign.findViewById(R.id.mEditTextJobType));
        RecyclerView jobs = assign.findViewById(R.id.recyclerViewJobType);
        // Two job types are expected before the first is chosen.
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() == 2 && jobs.getChildCount() > 0);
        jobs.getChildAt(0).performClick();
        schedule(assign, java.time.LocalDate.now().toString(), "16:00", "17:00", "Show the new seeds");
        assign.findViewById(R.id.mButtonSave).performClick();
        waitFor(assign::isFinishing);

        JsonObject stored = server.table("tasks").get(server.table("tasks").size() - 1).getAsJsonObject();
        assertEquals("102", stored.get("empId").getAsString());
        assertEquals("301", stored.get("clientId").getAsString());
        assertEquals("Product demo", stored.get("jobTitle").getAsString());
        assertEquals("16:00", stored.get("scheduleInTime").getAsString());
    }

    @Test
    public void aJobTypeSavedFromADialogClosedBeforeTheReplyKeepsTheAssignForm() {
        logInEmployee();
        AssignTaskActivity assign = Robolectric.buildActivity(AssignTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssignTaskActivity.class)).setup().get();
        assign.findViewById(R.id.mTextViewAddJobType).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) form.getChildAt(0)).setText("Soil test");
        form.getChildAt(1).performClick();
        dialog.onBackPressed();
        waitFor(() -> "Job type added".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(!assign.isFinishing());
        assertEquals("Soil test", server.table("jobTypes").get(server.table("jobTypes").size() - 1).getAsJsonObject().get("jobName").getAsString());
    }

    @Test
    public void assigningMyselfAPartyTaskStoresItsTypeAndParty() {
        logInEmployee();
        server.table("parties").get(0).getAsJsonObject().addProperty("party_type_id", "2");
        AssignTaskActivity assign = Robolectric.buildActivity(AssignTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssignTaskActivity.class)).setup().get();
        ((android.widget.RadioButton) assign.findViewById(R.id.radioOtherParties)).setChecked(true);
        android.widget.Spinner types = assign.findViewById(R.id.mSpinnerPartyType);
        // Two party types are expected, and index 1 is the second.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        types.setSelection(1);
        tap(assign.findViewById(R.id.mEditTextVillageName));
        RecyclerView villages = assign.findViewById(R.id.recyclerViewVillageName);
        waitFor(() -> villages.getAdapter() != null && villages.getChildCount() > 0);
        villages.getChildAt(0).performClick();
        tap(assign.findViewById(R.id.mEditTextVillager));
        RecyclerView villagers = assign.findViewById(R.id.recyclerViewVillager);
        waitFor(() -> villagers.getAdapter() != null && villagers.getChildCount() > 0);
        villagers.getChildAt(0).performClick();
        schedule(assign, java.time.LocalDate.now().toString(), "16:00", "17:00", "Farmers' meeting");
        assign.findViewById(R.id.mButtonSave).performClick();
        waitFor(assign::isFinishing);

        JsonObject stored = server.table("tasks").get(server.table("tasks").size() - 1).getAsJsonObject();
        assertEquals("1", stored.get("party_flag").getAsString());
        assertEquals("2", stored.get("party_type_id").getAsString());
        assertEquals("1", stored.get("party_id").getAsString());
    }

    @Test
    public void aCheckInAndACheckOutWithoutTheNetworkAreKeptAndSentWhenItIsBack() {
        companySetting("checkOutButton");
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(0);
        // The active network is saved so it can be restored later, and null is set on the shadow
        // so the app sees no connection.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        details.findViewById(R.id.txtLogin).performClick();
        waitFor(() -> details.getString(R.string.no_internet_connection).equals(ShadowToast.getTextOfLatestToast()));

        // While offline, a new task screen still lists three tasks and shows row 0 as CheckIn,
        // though the server row is still Pending.
        RecyclerView offline = list(taskScreen().getWindow().getDecorView());
        waitFor(() -> offline.getAdapter() != null && offline.getChildCount() > 0);
        assertEquals(3, offline.getAdapter().getItemCount());
        assertEquals("CheckIn", ((TextView) offline.getChildAt(0).findViewById(R.id.mTextViewStatus)).getText().toString());
        assertEquals("Pending", task("601").get("status").getAsString());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, opening the screen sends the kept check-in. The server row and
        // the list both come to show CheckIn.
        RecyclerView tasks = list(taskScreen().getWindow().getDecorView());
        waitFor(() -> "CheckIn".equals(task("601").get("status").getAsString()));
        assertEquals("18.5308", task("601").get("ci_lat").getAsString());
        waitFor(() -> tasks.getChildCount() > 0 && "CheckIn".equals(((TextView) tasks.getChildAt(0).findViewById(R.id.mTextViewStatus)).getText().toString()));

        // With the check-in button off (what the login stores for MRX001), a visit closed without the network
        // is written onto its task's row.
        utils.AppUtils.setPreference(RuntimeEnvironment.getApplication(), "CHECKOUT_BUTTON", "0");
        // The details are opened while online, and the network is cut only before the visit is
        // closed.
        TaskDetailsActivity closing = detailsOfRow(1);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        closing.findViewById(R.id.mButtonCompleteOrder).performClick();
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) remark.findViewById(R.id.radioClosed)).setChecked(true);
        remark.findViewById(R.id.mButtonSave).performClick();
        waitFor(closing::isFinishing);
        // The offline list still has three rows, with row 1 shown as Closed.
        RecyclerView closedOffline = list(taskScreen().getWindow().getDecorView());
        waitFor(() -> closedOffline.getAdapter() != null && closedOffline.getChildCount() > 0);
        assertEquals(3, closedOffline.getAdapter().getItemCount());
        assertEquals("Closed", ((TextView) teamRow(closedOffline, 1).findViewById(R.id.mTextViewStatus)).getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Opening the screen with the network back sends the kept close, which the server stores
        // as CheckOut.
        taskScreen();
        waitFor(() -> "CheckOut".equals(task("602").get("status").getAsString()));
    }

    @Test
    public void aPartyTasksCheckInTakesThePhotoOnTheCameraScreen() {
        companySetting("checkOutButton");
        companySetting("checkInFlag");
        logInEmployee();
        // Task 690 is dated today for employee 102, so it becomes the fourth row and is opened as
        // row 3.
        server.table("tasks").add(com.google.gson.JsonParser.parseString("{\"id\": \"690\", \"companyId\": \"MRX001\", \"empId\": \"102\", "
                + "\"clientName\": \"\", \"jobTitle\": \"Farmer meeting\", \"date\": \"" + java.time.LocalDate.now() + "\", "
                + "\"status\": \"Pending\", \"party_flag\": \"1\"}"));
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(3, 4);
        details.findViewById(R.id.txtLogin).performClick();
        Intent cameraIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(com.mirirex.module.activity.facecamera.CameraActivity.class.getName(), cameraIntent.getComponent().getClassName());

        com.mirirex.module.activity.facecamera.CameraActivity camera =
                Robolectric.buildActivity(com.mirirex.module.activity.facecamera.CameraActivity.class, cameraIntent).setup().get();
        // Moves the main looper's clock six seconds ahead before checking that the camera's
        // check-in button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.btnCheckIn).getVisibility());
        camera.findViewById(R.id.btnCheckIn).performClick();
        waitFor(camera::isFinishing);
        assertEquals("CheckIn", task("690").get("status").getAsString());
    }

    @Test
    public void aPartyVisitsMeetingRecordsThePartiesPresent() {
        logInEmployee();
        server.table("tasks").add(com.google.gson.JsonParser.parseString("{\"id\": \"691\", \"companyId\": \"MRX001\", \"empId\": \"102\", "
                + "\"clientName\": \"\", \"jobTitle\": \"Farmer meeting\", \"date\": \"" + java.time.LocalDate.now() + "\", "
                + "\"status\": \"CheckIn\", \"party_flag\": \"1\", \"village_id\": \"1\", \"party_type_id\": \"1\"}"));
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(3, 4);
        details.findViewById(R.id.mButtonCompleteOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mButtonMeetingAttends).performClick();
        Intent meetingIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(com.mirirex.module.activity.meetings.MeetingAttendanceListActivity.class.getName(), meetingIntent.getComponent().getClassName());

        com.mirirex.module.activity.meetings.MeetingAttendanceListActivity meeting =
                Robolectric.buildActivity(com.mirirex.module.activity.meetings.MeetingAttendanceListActivity.class, meetingIntent).setup().get();
        RecyclerView parties = meeting.findViewById(R.id.recyclerView);
        waitFor(() -> parties.getAdapter() != null && parties.getChildCount() == 1);
        // Ticking the party's box before saving stores that party as an attendee.
        parties.getChildAt(0).findViewById(R.id.checkboxMemberSelect).performClick();
        meeting.findViewById(R.id.mButtonSave).performClick();
        waitFor(meeting::isFinishing);
        JsonObject attendee = server.table("meetingAttendees").get(server.table("meetingAttendees").size() - 1).getAsJsonObject();
        assertEquals("1", attendee.get("memberId").getAsString());
        JsonObject meetingRow = server.table("meetings").get(server.table("meetings").size() - 1).getAsJsonObject();
        assertEquals("691", meetingRow.get("taskId").getAsString());
        // The attendee row is linked to the new meeting through its id, and the meeting to task
        // 691.
        assertEquals(meetingRow.get("id").getAsString(), attendee.get("meetingId").getAsString());
    }
}
