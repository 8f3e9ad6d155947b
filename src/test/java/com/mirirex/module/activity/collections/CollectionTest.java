/*
 * Tests the collection (payment) screens against the test server: today's collections for a store,
 * past collections for a date range, recording a new payment, withholding one that has no amount,
 * keeping the form open when the server is stopped, and updating a listed payment. collections()
 * logs in as the employee and starts the main screen. Each later screen is built from the intent
 * that the screen before it recorded, because Robolectric does not start activities by itself.
 * Results are checked in the server's payments table, which the size assertions expect to hold two
 * rows before a test adds one.
 */
package com.mirirex.module.activity.collections;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends ServerTest {

    /**
     * Sends one ACTION_UP event with zero times and coordinates, because the select fields react
     * to touch events; this is what opens their lists.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static CollectionActivity collections() {
        logInEmployee();
        return Robolectric.buildActivity(CollectionActivity.class,
                new Intent(RuntimeEnvironment.application, CollectionActivity.class)).setup().get();
    }

    @Test
    public void todaysCollectionsOfAStoreAreListed() {
        CollectionActivity activity = collections();
        RecyclerView stores = activity.findViewById(R.id.recyclerViewSoterList);
        // Tapping the store field loads the store list, and the test waits for rows to be attached
        // before it clicks the first.
        tap(activity.findViewById(R.id.mEditTextSelectStoreName));
        waitFor(() -> stores.getAdapter() != null && stores.getChildCount() > 0);
        stores.getChildAt(0).performClick();

        RecyclerView payments = activity.findViewById(R.id.recyclerView);
        // Exactly one payment is expected for the chosen store today, and it is a Cash payment for
        // order ORD-701.
        waitFor(() -> payments.getAdapter() != null && payments.getChildCount() == 1);
        assertEquals("Cash", ((TextView) payments.getChildAt(0).findViewById(R.id.mTextViewPaymentMode)).getText().toString());
        assertEquals("ORD-701", ((TextView) payments.getChildAt(0).findViewById(R.id.mTextViewOrderRefNumber)).getText().toString());
    }

    @Test
    public void pastCollectionsAreListedForTheChosenDates() {
        CollectionActivity activity = collections();
        // Page 1 of the activity's viewPager holds the date-range tab, and the idle lets its views
        // exist before the lookups.
        activity.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.mEdiTextFromDate)).setText(LocalDate.now().minusDays(7).toString());
        ((EditText) activity.findViewById(R.id.mEditTextToDate)).setText(LocalDate.now().minusDays(1).toString());
        // The dates were typed as LocalDate.toString text, from seven days ago to yesterday,
        // without using a picker.
        activity.findViewById(R.id.mButtonProceed).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();

        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, intent).setup().get();
        RecyclerView payments = list.findViewById(R.id.recyclerView);
        waitFor(() -> payments.getAdapter() != null && payments.getChildCount() == 1);
        // The single payment in that range is a cheque.
        assertEquals("CHEQUE", ((TextView) payments.getChildAt(0).findViewById(R.id.mTextViewPaymentMode)).getText().toString());
    }

    @Test
    public void aPaymentIsRecordedWithItsModeAndClient() {
        CollectionActivity activity = collections();
        // The add menu item starts the payment form, whose intent is then taken from the recorded
        // starts.
        shadowOf(activity).clickMenuItem(R.id.action_add_new_client);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CreatePaymentActivity payment = Robolectric.buildActivity(CreatePaymentActivity.class, intent).setup().get();

        RecyclerView clients = payment.findViewById(R.id.recyclerView);
        tap(payment.findViewById(R.id.mEditSelectClient));
        waitFor(() -> clients.getAdapter() != null && clients.getChildCount() > 0);
        // The first client in the list is the one the saved row records as client_id 301.
        clients.getChildAt(0).performClick();
        RecyclerView modes = payment.findViewById(R.id.recyclerViewPayment);
        tap(payment.findViewById(R.id.mEditTextPaymentMode));
        waitFor(() -> modes.getAdapter() != null && modes.getChildCount() == 2);
        // The second of the two modes is the one saved as CHEQUE, which is why a cheque number is
        // also entered.
        modes.getChildAt(1).performClick();
        ((EditText) payment.findViewById(R.id.mEditTextChequeNo)).setText("778899");
        ((EditText) payment.findViewById(R.id.mEditTextAmount)).setText("750");
        ((EditText) payment.findViewById(R.id.mEditTextPaymentDate)).setText("5-1-2027");
        // The date is typed as "5-1-2027" and stored as "2027-01-05", so the form reads it as day,
        // then month, then year.
        payment.findViewById(R.id.mButtonSave1).performClick();
        waitFor(payment::isFinishing);

        // Index 2 is the third row, which is the one added after the two existing rows.
        JsonObject saved = server.table("payments").get(2).getAsJsonObject();
        assertEquals("301", saved.get("client_id").getAsString());
        // The amount typed as "750" comes back as "750.0", so it is sent as a floating-point
        // number.
        assertEquals("750.0", saved.get("recived_payment").getAsString());
        assertEquals("CHEQUE", saved.get("mode_of_payment").getAsString());
        assertEquals("778899", saved.get("cheque_no").getAsString());
        assertEquals("2027-01-05", saved.get("date_of_payment").getAsString());
    }

    @Test
    public void aPaymentWithoutAnAmountIsNotSent() {
        CollectionActivity activity = collections();
        shadowOf(activity).clickMenuItem(R.id.action_add_new_client);
        CreatePaymentActivity payment = Robolectric.buildActivity(CreatePaymentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) payment.findViewById(R.id.mEditTextPaymentDate)).setText("5-1-2027");
        // With no amount entered, the save must not add a row; the idle lets any request run
        // before the count is checked.
        payment.findViewById(R.id.mButtonSave1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, server.table("payments").size());
    }

    @Test
    public void aPaymentThatDoesNotReachTheServerKeepsTheScreenOpen() {
        CollectionActivity activity = collections();
        shadowOf(activity).clickMenuItem(R.id.action_add_new_client);
        CreatePaymentActivity payment = Robolectric.buildActivity(CreatePaymentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) payment.findViewById(R.id.mEditTextAmount)).setText("750");
        ((EditText) payment.findViewById(R.id.mEditTextPaymentDate)).setText("5-1-2027");
        // Stopping the server makes the save request fail.
        server.stop();
        payment.findViewById(R.id.mButtonSave1).performClick();
        // Waits until the save button is visible again, and then checks that the form is still
        // open.
        waitFor(() -> payment.findViewById(R.id.mButtonSave1).getVisibility() == View.VISIBLE);
        assertFalse(payment.isFinishing());
    }

    @Test
    public void aListedPaymentIsUpdated() {
        logInEmployee();
        Intent listIntent = new Intent(RuntimeEnvironment.application, CollectionListActivity.class);
        // The list is opened directly for store 301, with today as both ends of the range.
        listIntent.putExtra("storeId", "301");
        listIntent.putExtra("fromDate", LocalDate.now().toString());
        listIntent.putExtra("toDate", LocalDate.now().toString());
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, listIntent).setup().get();
        RecyclerView payments = list.findViewById(R.id.recyclerView);
        waitFor(() -> payments.getAdapter() != null && payments.getChildCount() == 1);
        // Clicking the only row starts the edit screen, whose intent is then taken from the
        // recorded starts.
        payments.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        CreateNewPaymentActivity update = Robolectric.buildActivity(CreateNewPaymentActivity.class, intent).setup().get();
        ((EditText) update.findViewById(R.id.mEditTextAmount)).setText("650");
        ((EditText) update.findViewById(R.id.mEditTextPaymentMode)).setText("Cash");
        ((EditText) update.findViewById(R.id.mEditTextPaymentDate)).setText(LocalDate.now().toString());
        update.findViewById(R.id.mButtonSave1).performClick();
        waitFor(update::isFinishing);

        // Row 0 now holds the new amount while the count stays at 2, so an update changes the
        // existing row rather than adding one.
        JsonObject saved = server.table("payments").get(0).getAsJsonObject();
        assertEquals("650.0", saved.get("recived_payment").getAsString());
        assertEquals("301", saved.get("client_id").getAsString());
        assertEquals(2, server.table("payments").size());
    }
}
