/*
 * Tests the dashboard: the screen each of its tiles opens, the notification list with a deletion,
 * the help video page, releasing location updates when the screen is destroyed, and the profile
 * screen's logout and refused update. Each dashboard is built with the intent returned by logIn or
 * logInEmployee. Screens opened from the dashboard are built from the intents it records, and the
 * test server supplies the counts, alerts and user details the assertions expect.
 */
package com.mirirex.module.activity.dashboard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.VideoActivity;
import com.mirirex.module.activity.profile.ProfileActivity;
import com.mirirex.module.activity.route.RouteActivity;
import com.mirirex.module.activity.signin.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends ServerTest {

    /**
     * The tile list and, after the notification tab is chosen, the notification list are both
     * found under this id.
     */
    private static RecyclerView list(DashboardActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void theDashboardShowsItsTilesAndCountsAndEachTileOpensItsScreen() {
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup().get();
        final RecyclerView tiles = list(activity);
        final RecyclerView counts = activity.findViewById(R.id.recyclerViewReport);
        // the employee's tasks of today, counted by the server: all of them first
        waitFor(() -> tiles.getAdapter() != null && counts.getChildCount() > 0
                && ((TextView) counts.getChildAt(0).findViewById(R.id.mTextViewCount)).getText().toString().equals("3"));
        assertEquals(23, tiles.getAdapter().getItemCount());

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // RecyclerView binds holders only for positions near the screen, so each tile is
            // scrolled to, and its holder waited for, before it is clicked.
            tiles.scrollToPosition(i);
            final int tile = i;
            waitFor(() -> tiles.findViewHolderForAdapterPosition(tile) != null);
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A tile that starts nothing is recorded as "-"; otherwise everything up to the last
            // dot is removed, so ".module.activity.task.TaskActivity" becomes "TaskActivity".
            opened.add(next == null ? "-" : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // For this employee's company, positions 19 and 20 start nothing.
        assertEquals(Arrays.asList("TaskActivity", "VisitHistoryActivity", "MeetingListActivity", "ClientActivity",
                "LeadClientListActivity", "OpportunityClientListActivity",
                "VillageListActivity", "OtherPartiesListActivity", "AttendanceActivity", "ProductStockActivity",
                "ReportCategoryActivity", "TeamActivity", "MembersActivity", "ExpensesActivity", "ProductCatalogActivity",
                "OrderReportSummaryActivity", "CollectionActivity", "WareHouseListActivity", "ShipmentActivity", "-", "-",
                "TrackingActivity", "LeaveActivity"), opened);

        // the Routes tile opens for a company of type 3 (logged out first, as the profile's logout does)
        AppUtils.setPreference(activity, "keyLoggedInUserId", false);
        // logIn returns the intent that this company's dashboard is built with.
        DashboardActivity type3Dashboard = Robolectric.buildActivity(DashboardActivity.class, logIn("manager@deccan.example", "manager123")).setup().get();
        final RecyclerView type3 = list(type3Dashboard);
        // Waiting for the first holder makes sure the list is laid out before it is scrolled to
        // position 19.
        waitFor(() -> type3.getAdapter() != null && type3.findViewHolderForAdapterPosition(0) != null);
        type3.scrollToPosition(19);
        waitFor(() -> type3.findViewHolderForAdapterPosition(19) != null);
        // Position 19, which started nothing for the employee's company, starts RouteActivity for
        // this one.
        type3.findViewHolderForAdapterPosition(19).itemView.performClick();
        assertEquals(RouteActivity.class.getName(), shadowOf(type3Dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationsShowTheServersAlertsAndOneIsDeleted() {
        final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup().get();
        activity.findViewById(R.id.navigation_notification).performClick();
        // The notification tab is expected to show three alerts from the server.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 3);

        list(activity).getChildAt(0).findViewById(R.id.imgDeleteNotification).performClick();
        // After the delete, the adapter is expected to hold two items, while the server's alerts
        // table is expected to hold four rows.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        assertEquals(4, server.table("alerts").size());
    }

    @Test
    public void helpOpensTheVideoPage() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup().get();
        activity.findViewById(R.id.navigation_help).performClick();
        // The idle lets the help view, which holds the watch button, be created before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mButtonWatchVideo).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        // The page loads a path on the test server, built from its base URL.
        assertEquals(server.url() + "/tracker/help/video.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void leavingTheDashboardEndsItsLocationUpdates() {
        org.robolectric.android.controller.ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup();
        android.location.LocationManager manager = (android.location.LocationManager) dashboard.get().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Setup is expected to register at least one location listener with the shadow
        // LocationManager.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        // Running pause, stop and destroy in order takes the dashboard through its full teardown,
        // after which no listener may remain.
        dashboard.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void profileShowsTheUserAndLogsOutToTheLoginScreen() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup().get();
        shadowOf(dashboard).clickMenuItem(R.id.action_profile);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // The profile fields are filled with the logged-in employee's first name and email.
        assertEquals("Ravi", ((EditText) profile.findViewById(R.id.mEditTextFirstName)).getText().toString());
        assertEquals("employee@mirirex.example", ((EditText) profile.findViewById(R.id.mEditTextEmailAddress)).getText().toString());

        profile.findViewById(R.id.mButtonLogout).performClick();
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // the employee's dashboard, which holds their id, closes with the task
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The third argument selects the type of value read, and here the result is cast to
        // boolean; after logout the login flag is false.
        assertFalse((boolean) AppUtils.getPreference(profile, "keyLoggedInUserId", 0));
    }

    @Test
    public void aRefusedProfileUpdateSaysWhyAndKeepsTheStoredName() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, logInEmployee()).setup().get();
        shadowOf(dashboard).clickMenuItem(R.id.action_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ((EditText) profile.findViewById(R.id.mEditTextFirstName)).setText("");
        profile.findViewById(R.id.mButtonUpdate).performClick();
        // Clearing the first name and pressing update shows the invalid_first_name toast.
        assertEquals(profile.getString(R.string.invalid_first_name), ShadowToast.getTextOfLatestToast());
        // The stored F_NAME preference, read here with type argument 2 and compared as a string,
        // still holds "Ravi".
        assertEquals("Ravi", AppUtils.getPreference(profile, "F_NAME", 2));
    }
}
