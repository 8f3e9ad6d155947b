/*
 * Robolectric tests drive the expenses screens against the server fixture that ServerTest
 * provides. Each test logs in as a manager or an employee and builds ExpensesActivity. It waits
 * for a tab's RecyclerView to show the expected rows, then follows a click into
 * ExpensesDetailsActivity or CreateExpensesActivity: it takes the started Intent from the
 * activity's shadow and builds that screen itself. Results are checked on screen (text,
 * visibility, enabled state, toasts) and in the server's "expenses" table. In that table, approved
 * is "0" for pending, "1" for approved and "2" for rejected, and the seed holds three rows,
 * including pending expense 901.
 */
package com.mirirex.module.activity.expenses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric so real Android views and shadows work on the JVM. logIn, logInEmployee,
 * waitFor and server come from ServerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpensesActivityTest extends ServerTest {

    /**
     * Returns the root view of the first fragment of the given class in the support fragment
     * manager. It returns null when no such fragment is present, which is why the waits on the
     * Approved and Rejected tabs check list(...) != null before counting rows.
     */
    private static View tab(ExpensesActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Passes on a null from tab, so callers polling a tab that is not built yet get null rather
     * than an exception.
     */
    private static RecyclerView list(ExpensesActivity activity, Class<? extends Fragment> tab) {
        View view = tab(activity, tab);
        return view == null ? null : view.findViewById(R.id.recyclerView);
    }

    /**
     * The id must name a TextView or a subclass, or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The explicit Intent needs a Context, so a throwaway Activity is set up first. setup() takes
     * ExpensesActivity through create, start and resume, so its tabs exist before the test polls
     * them.
     */
    private ExpensesActivity openExpenses() {
        return Robolectric.buildActivity(ExpensesActivity.class,
                new Intent(Robolectric.setupActivity(Activity.class), ExpensesActivity.class)).setup().get();
    }

    /**
     * Scans the live server table on every call, so a read after a save sees the updated row. It
     * matches expense_id as a string and returns null when no row has that id.
     */
    private JsonObject expense(String id) {
        for (int i = 0; i < server.table("expenses").size(); i++) {
            JsonObject row = server.table("expenses").get(i).getAsJsonObject();
            if (id.equals(row.get("expense_id").getAsString())) return row;
        }
        return null;
    }

    @Test
    public void theManagerOpensAPendingExpenseAndApprovesIt() {
        logIn("manager@mirirex.example", "manager123");
        ExpensesActivity activity = openExpenses();
        // The rows arrive from the server after setup returns, so the test polls until the All tab
        // has laid out exactly one row before reading it.
        waitFor(() -> list(activity, AllFragment.class).getChildCount() == 1);
        View row = list(activity, AllFragment.class).getChildAt(0);
        assertEquals("Travel", text(row, R.id.mTextViewCategory));
        assertEquals("Pending", text(row, R.id.txtExpensesStatus));

        // Robolectric does not launch the started activity, so the test pulls the Intent from the
        // shadow and builds ExpensesDetailsActivity from it.
        row.findViewById(R.id.txtExpensesDetails).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ExpensesDetailsActivity details = Robolectric.buildActivity(ExpensesDetailsActivity.class, intent).setup().get();
        // A manager viewing a pending expense gets a visible approve button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.approve_button).getVisibility());
        ((EditText) details.findViewById(R.id.expense_discribtion_input_edit_text)).setText("Fine");
        // Approving with a comment filled in sends the update, and the screen finishing marks the
        // end of that round trip.
        details.findViewById(R.id.approve_button).performClick();
        waitFor(details::isFinishing);
        // "1" is the approved state, and approvedBy records the approving manager's name.
        assertEquals("1", expense("901").get("approved").getAsString());
        assertEquals("Asha Rao", expense("901").get("approvedBy").getAsString());
    }

    @Test
    public void rejectingNeedsAComment() {
        logIn("manager@mirirex.example", "manager123");
        ExpensesActivity activity = openExpenses();
        waitFor(() -> list(activity, AllFragment.class).getChildCount() == 1);
        list(activity, AllFragment.class).getChildAt(0).findViewById(R.id.txtExpensesDetails).performClick();
        ExpensesDetailsActivity details = Robolectric.buildActivity(ExpensesDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.reject_button).performClick();
        // Rejecting with an empty comment only shows a toast. approved stays "0", so nothing
        // reached the server.
        assertEquals(details.getString(R.string.message_enter_some_comment), ShadowToast.getTextOfLatestToast());
        assertEquals("0", expense("901").get("approved").getAsString());

        // Runs the main-thread work left by the first reject click before the second click on the
        // same button.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) details.findViewById(R.id.expense_discribtion_input_edit_text)).setText("No bill");
        details.findViewById(R.id.reject_button).performClick();
        waitFor(details::isFinishing);
        // With a comment the rejection goes through and approved becomes "2".
        assertEquals("2", expense("901").get("approved").getAsString());
    }

    @Test
    public void theCreatorSeesTheirExpenseWithoutApproveOrReject() {
        // The employee is the creator of the listed expense, so the details screen should offer no
        // decision.
        logInEmployee();
        ExpensesActivity activity = openExpenses();
        waitFor(() -> list(activity, AllFragment.class).getChildCount() == 1);
        list(activity, AllFragment.class).getChildAt(0).findViewById(R.id.txtExpensesDetails).performClick();
        ExpensesDetailsActivity details = Robolectric.buildActivity(ExpensesDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // For the creator, approve and reject are GONE, not merely disabled.
        assertEquals(View.GONE, details.findViewById(R.id.approve_button).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.reject_button).getVisibility());
        assertEquals("Bus to Green Farm", ((TextView) details.findViewById(R.id.expenses_discribtion_text_view)).getText().toString());
    }

    @Test
    public void theManagerCannotApproveAnAlreadyApprovedExpenseAgain() {
        logIn("manager@mirirex.example", "manager123");
        ExpensesActivity activity = openExpenses();
        // The Approved tab's fragment may not exist when polling starts, so null is checked before
        // counting rows.
        waitFor(() -> list(activity, ApprovedFragment.class) != null && list(activity, ApprovedFragment.class).getChildCount() == 1);
        list(activity, ApprovedFragment.class).getChildAt(0).findViewById(R.id.txtExpensesDetails).performClick();
        ExpensesDetailsActivity details = Robolectric.buildActivity(ExpensesDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // For an expense that is already approved, the manager still sees both buttons, but they
        // are disabled.
        assertFalse(details.findViewById(R.id.approve_button).isEnabled());
        assertFalse(details.findViewById(R.id.reject_button).isEnabled());
    }

    @Test
    public void approvedAndRejectedTabsListTheirExpenses() {
        logInEmployee();
        ExpensesActivity activity = openExpenses();
        waitFor(() -> list(activity, ApprovedFragment.class) != null && list(activity, ApprovedFragment.class).getChildCount() == 1);
        // The employee's Approved tab shows one row whose status reads Approved.
        assertEquals("Approved", text(list(activity, ApprovedFragment.class).getChildAt(0), R.id.txtExpensesStatus));

        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Pager index 2 is the Rejected tab. Its fragment is only polled after the pager moves
        // there.
        waitFor(() -> list(activity, RejectedFragment.class) != null && list(activity, RejectedFragment.class).getChildCount() == 1);
        View row = list(activity, RejectedFragment.class).getChildAt(0);
        assertEquals("Rejected", text(row, R.id.txtExpensesStatus));
        // The rejected row names the manager who acted on it.
        assertEquals("Asha Rao", text(row, R.id.mTextViewActionBy));
    }

    @Test
    public void aDayPickedInTheAllTabsCalendarListsThatDaysExpenses() {
        logInEmployee();
        ExpensesActivity activity = openExpenses();
        waitFor(() -> list(activity, AllFragment.class).getChildCount() == 1);
        // The label is the day three days before today in "d MMM" form, in the default locale, to
        // match the text of the calendar cells.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -3);
        String label = new java.text.SimpleDateFormat("d MMM").format(day.getTime());
        // The calendar strip is a ViewGroup whose children are all TextViews. Any other child type
        // would fail the cast in the loop.
        android.view.ViewGroup calendar = tab(activity, AllFragment.class).findViewById(R.id.calendarView);
        // Every cell whose text equals the label is clicked. If none matches, no click happens and
        // the wait below times out.
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (label.equals(((TextView) calendar.getChildAt(i)).getText().toString())) calendar.getChildAt(i).performClick();
        }
        // The All tab already had one row before the click, so the count alone proves nothing. The
        // Food category is what shows the list now holds that day's expense.
        waitFor(() -> list(activity, AllFragment.class).getChildCount() == 1
                && "Food".equals(text(list(activity, AllFragment.class).getChildAt(0), R.id.mTextViewCategory)));
    }

    @Test
    public void anExpenseIsCreatedWithItsBillPhoto() throws java.io.IOException {
        logInEmployee();
        ExpensesActivity activity = openExpenses();
        // The menu item with this id opens the create screen. Its Intent is built into
        // CreateExpensesActivity below.
        shadowOf(activity).clickMenuItem(R.id.action_add_new_client);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CreateExpensesActivity create = Robolectric.buildActivity(CreateExpensesActivity.class, intent).setup().get();

        // Camera permission is granted first, so tapping the camera view starts the capture Intent
        // instead of a permission request.
        shadowOf(create.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        create.findViewById(R.id.txtCamera).performClick();
        Intent camera = shadowOf(create).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A capture result carries its thumbnail as a Bitmap under the "data" extra. An 8 by 8
        // bitmap stands in for the photo.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Feeds the result back as if the camera activity had returned RESULT_OK for the started
        // Intent.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, photo);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) create.findViewById(R.id.mEditTextNote)).setText("Seeds sample courier");
        ((EditText) create.findViewById(R.id.mEditTextAmount)).setText("340");
        ((EditText) create.findViewById(R.id.mEditTextDate)).setText("5-3-2026");
        // Saving uploads the note, amount, date and photo. The screen finishing marks the end of
        // the request.
        create.findViewById(R.id.mButtonSave).performClick();
        waitFor(create::isFinishing);

        // Three seeded rows plus the new one make four, and the new row is appended at index 3.
        assertEquals(4, server.table("expenses").size());
        JsonObject row = server.table("expenses").get(3).getAsJsonObject();
        // No category is chosen in the test, so Travel is what the screen submits when left alone.
        assertEquals("Travel", row.get("category").getAsString());
        assertEquals("340", row.get("expense_amount").getAsString());
        assertEquals("0", row.get("approved").getAsString());
        // The stored attachment is a file name ending in .jpg. It is joined below to the upload
        // path to fetch the bill.
        assertTrue(row.get("attachment").getAsString().endsWith(".jpg"));
        // the bill is served where the details screen looks for it
        java.net.HttpURLConnection bill = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "/uploads/imageUploads/MRX001/102/expense/" + row.get("attachment").getAsString()).openConnection();
        // A 200 response shows the uploaded file is stored and served at that path.
        assertEquals(200, bill.getResponseCode());
    }

    @Test
    public void anExpenseWithoutAmountIsNotSent() {
        logInEmployee();
        // Built without an Intent. Only the note is filled, so the amount is empty.
        CreateExpensesActivity create = Robolectric.buildActivity(CreateExpensesActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.mEditTextNote)).setText("Parking");
        create.findViewById(R.id.mButtonSave).performClick();
        // An empty amount stops the save with a toast. The screen stays open, and the table keeps
        // its three seeded rows.
        assertEquals(create.getString(R.string.invalid_expense_amount), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(3, server.table("expenses").size());
    }
}
