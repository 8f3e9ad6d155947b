/*
 * Tests the product stock entry screen, its summary screen and what they save to the test server.
 * A helper picks the single seeded warehouse and types one value into the first product row; a
 * second helper saves the entry and builds the summary from the intent the stock screen started.
 * Saving the summary adds rows to "stockTransactions", changes a balance in "balances" and returns
 * to the dashboard, unless a check on the phone stops it with a toast. The seeded balance at index
 * 1 is 50, and each test works out its expected number from that.
 */
package com.mirirex.module.activity.stock;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductStockActivityTest extends ServerTest {

    /** As the dashboard's tile 11 opens it: picks the seeded warehouse and types into the first product. */
    private static ProductStockActivity warehouseStock(int field, String value) {
        // field is the id of the EditText to fill in the first product row, and value is the text
        // typed into it.
        ProductStockActivity activity = Robolectric.buildActivity(ProductStockActivity.class,
                new Intent(RuntimeEnvironment.application, ProductStockActivity.class)).setup().get();
        activity.findViewById(R.id.mRadioWareHouse).performClick();
        // A bare ACTION_UP at (0, 0) is sent to the name field instead of a click; the warehouse
        // list is awaited right after it.
        activity.findViewById(R.id.mEditTextWareHouseName).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        final RecyclerView wareHouses = activity.findViewById(R.id.recyclerViewWareHouseList);
        waitFor(() -> wareHouses.getAdapter() != null && wareHouses.getChildCount() == 1);
        // Choosing the only warehouse loads its products into the main list.
        wareHouses.getChildAt(0).performClick();
        final RecyclerView products = activity.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        ((EditText) products.getChildAt(0).findViewById(field)).setText(value);
        return activity;
    }

    /**
     * Fails at once if the save button is hidden, then clicks it and builds the summary screen
     * from the intent the stock screen started.
     */
    private static ProductStockSummaryActivity summaryOf(ProductStockActivity activity) {
        View save = activity.findViewById(R.id.mButtonSave);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        return Robolectric.buildActivity(ProductStockSummaryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aWarehouseStockEntryIsSummedUpAndSaved() {
        logInEmployee();
        final ProductStockSummaryActivity summary = summaryOf(warehouseStock(R.id.mEditTextInward, "10"));
        final RecyclerView rows = summary.findViewById(R.id.recyclerViewSummary);
        waitFor(() -> rows.getChildCount() == 1);

        summary.findViewById(R.id.mButtonSave).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still read it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
        // An inward of 10 on the seeded 50 gives 60.0, and a single stock transaction is stored.
        assertEquals("60.0", server.table("balances").get(1).getAsJsonObject().get("balance").getAsString());
        assertEquals(1, server.table("stockTransactions").size());

        // the day's inward, changed from 10 to 15: the summary closes at 50 + 15
        final RecyclerView again = summaryOf(warehouseStock(R.id.mEditTextInward, "15")).findViewById(R.id.recyclerViewSummary);
        // The second entry is only summed up, not saved; the closing balance starts from the 50
        // that the summary closes at.
        waitFor(() -> again.getChildCount() == 1);
        assertEquals("65.0", ((TextView) again.getChildAt(0).findViewById(R.id.mTextViewClosingBalance)).getText().toString());
    }

    @Test
    public void aReturnIsSavedWithTheReasonPicked() {
        logInEmployee();
        final ProductStockSummaryActivity summary = summaryOf(warehouseStock(R.id.mEditTextReturns, "5"));
        final RecyclerView rows = summary.findViewById(R.id.recyclerViewSummary);
        waitFor(() -> rows.getChildCount() == 1);
        final RecyclerView reasons = rows.getChildAt(0).findViewById(R.id.recyclerViewReason);
        // The summary row offers two return reasons.
        waitFor(() -> reasons.getAdapter() != null && reasons.getChildCount() == 2);
        // Saving a return with no reason picked is stopped with the reason_message toast.
        summary.findViewById(R.id.mButtonSave).performClick();
        assertTrue(ShadowToast.showedToast(summary.getString(R.string.reason_message)));

        // Picking the second reason writes "Expired" into the row's reason field, and its id 2 is
        // what the transaction stores.
        reasons.getChildAt(1).performClick();
        assertEquals("Expired", ((EditText) rows.getChildAt(0).findViewById(R.id.mEditTextSelectReason)).getText().toString());
        // Runs pending main-looper tasks before the second save.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        summary.findViewById(R.id.mButtonSave).performClick();
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        assertEquals("2", server.table("stockTransactions").get(0).getAsJsonObject().get("reasonId").getAsString());
        // A return of 5 lowers the balance from 50 to 45.0.
        assertEquals("45.0", server.table("balances").get(1).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void salesAboveTheStockAreNotSent() {
        logInEmployee();
        // Sales of 80 are more than the 50 in stock, so saving is stopped with the
        // sales_greater_than_opening toast.
        ProductStockSummaryActivity summary = summaryOf(warehouseStock(R.id.mEditTextSales, "80"));
        summary.findViewById(R.id.mButtonSave).performClick();
        assertTrue(ShadowToast.showedToast(summary.getString(R.string.sales_greater_than_opening)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, server.table("stockTransactions").size());
        // The balance keeps its seeded text "50", not a saved "50.0", and no transaction was sent.
        assertEquals("50", server.table("balances").get(1).getAsJsonObject().get("balance").getAsString());
    }

    @Test
    public void aRowLeftAtZeroDoesNotKeepTheOtherRowsFromBeingSaved() {
        logInEmployee();
        ProductStockActivity activity = warehouseStock(R.id.mEditTextInward, "10");
        ((EditText) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.mEditTextSales)).setText("0");
        final ProductStockSummaryActivity summary = summaryOf(activity);
        summary.findViewById(R.id.mButtonSave).performClick();
        waitFor(() -> shadowOf(summary).peekNextStartedActivity() != null);
        // Only the row with a quantity is stored, and the balance reaches the same 60.0 as in the
        // first test.
        assertEquals(1, server.table("stockTransactions").size());
        assertEquals("60.0", server.table("balances").get(1).getAsJsonObject().get("balance").getAsString());
    }
}
