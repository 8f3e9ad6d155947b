/*
 * Robolectric tests of TrackingActivity's three pager pages (team map, a member's route of the
 * day, a member's visits) against the fake server. Before each test a position of today is added
 * for the manager, and then the activity is built after login. page moves the pager and returns
 * the fragment's view, map gets that page's GoogleMap, and pickTeamAndMember works the search
 * fields to choose the team and then its member. After that each test waits for the markers the
 * page draws and checks their titles or positions.
 */
package com.mirirex.module.activity.tracking;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackingActivityTest extends ServerTest {

    private TrackingActivity activity;

    /** The manager logs in and opens the tracking tile, as the dashboard does. */
    @Before
    public void openTracking() {
        // The manager's own position of today, beside the seeded two of Ravi Kumar.
        JsonObject position = new JsonObject();
        position.addProperty("id", "929");
        position.addProperty("companyId", "MRX001");
        position.addProperty("empId", "101");
        position.addProperty("lattitude", "18.5590");
        position.addProperty("longitude", "73.7868");
        // LocalDate.now() prints as ISO yyyy-MM-dd, so the time stamp reads like "<today> 11:00"
        // and counts as a position of the current day.
        position.addProperty("lastKnownTime", LocalDate.now() + " 11:00");
        // Added before the activity is built, so the first load already sees it.
        server.table("locations").add(position);
        logIn("manager@mirirex.example", "manager123");
        activity = Robolectric.buildActivity(TrackingActivity.class, new Intent(RuntimeEnvironment.application, TrackingActivity.class)).setup().get();
    }

    private View page(int position, Class<?> type) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        // Idling the main looper lets the pager attach the fragment for the new page before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Gives the view of the first attached fragment of that class; if none is attached the
            // helper throws AssertionError.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static GoogleMap map(View page) {
        // getMapAsync hands the map to a callback, so a one-element array carries it out of the
        // lambda; it stays null if the callback has not run after the idle.
        final GoogleMap[] map = new GoogleMap[1];
        ((MapView) page.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The search fields are opened by touch events, so a bare ACTION_UP at 0,0 is sent instead
        // of a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Picks the seeded team on the page's search field, then its member Ravi Kumar. */
    private void pickTeamAndMember(View page) {
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        tap(page.findViewById(R.id.mSpinner));
        // The adapter must hold exactly one team, the only one the manager has here.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A second tap covers a page where the first touch leaves the list hidden.
        if (list.getVisibility() != View.VISIBLE) tap(page.findViewById(R.id.mSpinner));
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // a page that closes the list on a team pick opens it again on the member field
        if (list.getVisibility() != View.VISIBLE) tap(page.findViewById(R.id.mEditTextTeamMemberName));
        // The same list is reused for members, so the wait holds until it is visible again and its
        // one row names the expected member.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1
                && ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString().equals("Ravi Kumar"));
        list.getChildAt(0).performClick();
    }

    @Test
    public void theTeamsCurrentLocationsAreOnTheMap() {
        final GoogleMap map = map(page(0, TrackTeamFragment.class));
        // Two markers, one per person with a current position; each title starts with the name and
        // a space, and the member's ends with the time of the position shown.
        waitFor(() -> map.getMarkers().size() == 2);
        assertTrue(map.getMarkers().get(0).getTitle().startsWith("Asha Rao "));
        assertTrue(map.getMarkers().get(1).getTitle().startsWith("Ravi Kumar "));
        assertTrue(map.getMarkers().get(1).getTitle().endsWith("10:30"));
    }

    /** A search typed after a narrower one still finds the teams the narrower one left out. */
    @Test
    public void aNewTeamSearchLooksThroughEveryTeam() {
        JsonObject team = new JsonObject();
        team.addProperty("id", "902");
        // A second team of the same company and manager, so the unfiltered search list holds two.
        team.addProperty("teamid", "902");
        team.addProperty("teamname", "Nashik Sales Team");
        team.addProperty("companyid", "MRX001");
        team.addProperty("managerid", "101");
        server.table("teams").add(team);
        View page = page(0, TrackTeamFragment.class);
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        EditText search = page.findViewById(R.id.mSpinner);
        tap(search);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        search.setText("Pune");
        // Typing filters at once, with no idle, down to the one matching team.
        assertEquals(1, list.getAdapter().getItemCount());
        // The wider search must filter the full team list again, not the one row left by the
        // previous search.
        search.setText("Nashik");
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lays out the refiltered rows before the laid-out row is read.
        assertEquals(1, list.getChildCount());
        assertEquals("Nashik Sales Team", ((TextView) list.getChildAt(0).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void aMembersRouteOfTheDay() {
        View page = page(1, IndividualTrackFragment.class);
        final GoogleMap map = map(page);
        pickTeamAndMember(page);
        // Two markers come from the member's two positions of the day: the first titled with the
        // name and ending in 09:15, the second at latitude 18.5308 within 1e-6.
        waitFor(() -> map.getMarkers().size() == 2);
        List<Marker> markers = map.getMarkers();
        assertTrue(markers.get(0).getTitle().startsWith("Ravi Kumar "));
        assertTrue(markers.get(0).getTitle().endsWith("09:15"));
        assertEquals(18.5308, markers.get(1).getPosition().latitude, 1e-6);
    }

    @Test
    public void aMembersVisitsOfTheDay() {
        View page = page(2, TrackVisitsFragment.class);
        final GoogleMap map = map(page);
        pickTeamAndMember(page);
        waitFor(() -> map.getMarkers().size() == 2);
        // The attendance check-in comes first, followed by the day's visit.
        assertEquals("Attendance In", map.getMarkers().get(0).getTitle());
        // the day's check-in (task 602)
        assertTrue(map.getMarkers().get(1).getTitle().startsWith("Patil Agro Centre "));
    }

    /** An attendance marked without a position still leaves the day's visits on the map. */
    @Test
    public void visitsShowWhenTheAttendanceHasNoPosition() {
        for (com.google.gson.JsonElement a : server.table("attendance")) {
            if ("801".equals(a.getAsJsonObject().get("id").getAsString())) {
                // Blanking the check-in coordinates of attendance 801 leaves that attendance
                // without a position on the server.
                a.getAsJsonObject().addProperty("checkIn_lat", "");
                a.getAsJsonObject().addProperty("checkIn_long", "");
            }
        }
        View page = page(2, TrackVisitsFragment.class);
        final GoogleMap map = map(page);
        pickTeamAndMember(page);
        // Only the visit's marker remains, so the missing attendance position must not stop the
        // visits from being drawn.
        waitFor(() -> map.getMarkers().size() == 1);
        assertTrue(map.getMarkers().get(0).getTitle().startsWith("Patil Agro Centre "));
    }
}
