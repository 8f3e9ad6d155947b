/*
 * Drives the meetings screen as a logged-in manager through Robolectric and checks what it shows
 * against the data the test server holds. Each test starts from the activity built in openMeetings
 * and finds a tab's root view with page. It waits for the asynchronous load to fill a
 * RecyclerView, then follows the Intent the screen started by building the next activity from it.
 * The history tests cover both the path to the history screen and the refusal when a date is
 * missing. The last test opens the history screen directly for a month that has no meetings.
 */
package com.mirirex.module.activity.meetings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.meetings.fragment.HistoryMeetingFragment;
import com.mirirex.module.activity.meetings.fragment.TodayMeetingListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeetingListActivityTest extends ServerTest {

    /**
     * Rebuilt before every test by openMeetings; page and the tests read their tabs from it.
     */
    private MeetingListActivity activity;

    /**
     * Reads the text of the view with that id inside one row. It throws ClassCastException if the
     * id is not a TextView and NullPointerException if the row has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the root view of the first attached fragment that is an instance of the class, so a
     * tab is reached by type rather than by pager position. It fails the test with AssertionError
     * when no fragment matches.
     */
    private View page(Class<?> fragment) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    /** The manager logs in and opens the meetings tile, as the dashboard does. */
    @Before
    public void openMeetings() {
        // Logging in comes first, so the activity is already signed in when setup() takes it
        // through create, start and resume.
        logIn("manager@mirirex.example", "manager123");
        activity = Robolectric.buildActivity(MeetingListActivity.class, new Intent(RuntimeEnvironment.application, MeetingListActivity.class)).setup().get();
    }

    @Test
    public void todaysMeetingsOpenOnTheirDetailsAndAttendees() {
        final RecyclerView list = page(TodayMeetingListFragment.class).findViewById(R.id.recyclerView);
        // The rows arrive after an asynchronous load, so the test waits for exactly one attached
        // child; getChildAt(0) would return null before that.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Wagholi", text(list.getChildAt(0), R.id.txtClientName));

        list.getChildAt(0).performClick();
        // The click only records the Intent in the shadow activity. The details screen is then
        // built from that Intent, so it gets the extras exactly as the list put them.
        Intent details = shadowOf(activity).getNextStartedActivity();
        final MeetingDetailsActivity screen = Robolectric.buildActivity(MeetingDetailsActivity.class, details).setup().get();
        assertEquals("Farmer meeting", ((TextView) screen.findViewById(R.id.txtJobTitle)).getText().toString());
        final RecyclerView attendees = screen.findViewById(R.id.recyclerView);
        // The title is asserted without waiting, but the two attendee rows are awaited. The second
        // row's manager-name field holds the role text.
        waitFor(() -> attendees.getChildCount() == 2);
        assertEquals("Sunil Patil", text(attendees.getChildAt(0), R.id.txtUserName));
        assertEquals("Dealer", text(attendees.getChildAt(1), R.id.mTextViewTeamManagerName));
    }

    @Test
    public void pastMeetingsBetweenTwoDates() {
        // Dates go in as ISO yyyy-MM-dd strings from LocalDate. Ten days ago through yesterday is
        // a range that leaves today out.
        View history = page(HistoryMeetingFragment.class);
        ((EditText) history.findViewById(R.id.mEdiTextFromDate)).setText(LocalDate.now().minusDays(10).toString());
        ((EditText) history.findViewById(R.id.mEditTextToDate)).setText(LocalDate.now().minusDays(1).toString());
        history.findViewById(R.id.mButtonProceed).performClick();

        // With both dates filled, Proceed starts MeetingHistoryActivity, and building it from that
        // Intent carries the range across.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MeetingHistoryActivity screen = Robolectric.buildActivity(MeetingHistoryActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Lonikand", text(list.getChildAt(0), R.id.txtClientName));
    }

    @Test
    public void historyNeedsBothDates() {
        View history = page(HistoryMeetingFragment.class);
        ((EditText) history.findViewById(R.id.mEdiTextFromDate)).setText(LocalDate.now().toString());
        history.findViewById(R.id.mButtonProceed).performClick();
        // The refusal must be the select_date toast with no screen started, which the null next
        // Intent proves.
        assertEquals(activity.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDayWithoutMeetingsShowsNone() {
        // The history screen is built directly with fromDate and toDate extras, skipping the form,
        // so that an old month with no data can be asked for.
        Intent intent = new Intent(activity, MeetingHistoryActivity.class);
        intent.putExtra("fromDate", "2001-01-01");
        intent.putExtra("toDate", "2001-01-31");
        final MeetingHistoryActivity screen = Robolectric.buildActivity(MeetingHistoryActivity.class, intent).setup().get();
        // An empty result shows as the not-found view turning visible, and at that point the list
        // must hold zero rows.
        waitFor(() -> screen.findViewById(R.id.txtDataNotFount).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount());
    }
}
