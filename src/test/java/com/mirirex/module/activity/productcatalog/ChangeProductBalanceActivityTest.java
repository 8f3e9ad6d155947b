/*
 * Exercises the product balance screen for a warehouse and for one store, checking the test
 * server's balances table after each save. openBalanceDialog waits for the product list and opens
 * the edit dialog of the first product, and balance looks up a stored value by kind, target and
 * product. storeWhereTheProductMovedToday seeds a stock transaction dated today for store 301 and
 * product 401 before the screen opens. The store tests rely on that row to have a save refused.
 */
package com.mirirex.module.activity.productcatalog;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangeProductBalanceActivityTest extends ServerTest {

    /**
     * Scans the balance rows in order and returns the balance of the first row matching all three
     * keys, or null when none matches. A row without kind, targetId, productId or balance makes
     * get() return null and the call throw NullPointerException.
     */
    private String balance(String kind, String targetId, String productId) {
        for (int i = 0; i < server.table("balances").size(); i++) {
            JsonObject b = server.table("balances").get(i).getAsJsonObject();
            if (kind.equals(b.get("kind").getAsString()) && targetId.equals(b.get("targetId").getAsString())
                    && productId.equals(b.get("productId").getAsString())) return b.get("balance").getAsString();
        }
        return null;
    }

    private static Dialog openBalanceDialog(ChangeProductBalanceActivity activity) {
        final RecyclerView products = activity.findViewById(R.id.recyclerView);
        // Waits until the products are attached. The dialog is read as the most recent one shown,
        // so no other dialog may open between the click and the read.
        waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        products.getChildAt(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aWarehouseBalanceIsChanged() {
        logInEmployee();
        // as the dashboard's tile 12 opens it
        ChangeProductBalanceActivity activity = Robolectric.buildActivity(ChangeProductBalanceActivity.class,
                new Intent(RuntimeEnvironment.application, ChangeProductBalanceActivity.class)).setup().get();
        // Choosing the warehouse radio and then sending an ACTION_UP touch at 0,0 to the name
        // field opens the warehouse picker list.
        activity.findViewById(R.id.mRadioWareHouse).performClick();
        activity.findViewById(R.id.mEditTextWareHouseName).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        final RecyclerView wareHouses = activity.findViewById(R.id.recyclerViewWareHouseList);
        waitFor(() -> wareHouses.getAdapter() != null && wareHouses.getChildCount() == 1);
        // Picking the only warehouse is what loads the products the dialog edits.
        wareHouses.getChildAt(0).performClick();

        final Dialog dialog = openBalanceDialog(activity);
        EditText value = dialog.findViewById(R.id.mEdiTextOpenBalance);
        // The dialog opens with the stored 50. After saving 70, the table holds 70.0, the value
        // written back as a decimal.
        assertEquals("50", value.getText().toString());
        value.setText("70");
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("70.0", balance("warehouse", "1", "401"));
    }

    @Test
    public void aStoreBalanceIsRefusedWhenZeroOrWhenTheProductMovedToday() {
        ChangeProductBalanceActivity activity = storeWhereTheProductMovedToday();

        final Dialog dialog = openBalanceDialog(activity);
        // The store's current balance for the first product is 20.
        assertEquals("20", ((EditText) dialog.findViewById(R.id.mEdiTextOpenBalance)).getText().toString());
        ((EditText) dialog.findViewById(R.id.mEdiTextOpenBalance)).setText("0");
        // A zero value is refused with the "Enter opening balance." toast.
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter opening balance.", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.mEdiTextOpenBalance)).setText("35");
        // The non-zero 35 passes that check, but today's transaction gets it refused. The dialog
        // stays open and the stored balance remains 20.
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "A transaction is already recorded".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals("20", balance("client", "301", "401"));
    }

    @Test
    public void aRefusedStoreBalanceIsNotKeptOnTheProduct() {
        ChangeProductBalanceActivity activity = storeWhereTheProductMovedToday();

        final Dialog dialog = openBalanceDialog(activity);
        ((EditText) dialog.findViewById(R.id.mEdiTextOpenBalance)).setText("35");
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "A transaction is already recorded".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal and Cancel, reopening the dialog must show 20 again and not the 35
        // that was typed.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("20", ((EditText) openBalanceDialog(activity).findViewById(R.id.mEdiTextOpenBalance)).getText().toString());
    }

    /** Logs in and opens the store 301, where product 401 was moved today. */
    private ChangeProductBalanceActivity storeWhereTheProductMovedToday() {
        // The transaction row is added after login and before the screen is built, so it is in the
        // table before any save reaches the server.
        logInEmployee();
        // the product was moved at this store today
        JsonObject moved = new JsonObject();
        moved.addProperty("kind", "client");
        moved.addProperty("targetId", "301");
        moved.addProperty("productId", "401");
        moved.addProperty("date", LocalDate.now().toString());
        server.table("stockTransactions").add(moved);
        Intent intent = new Intent(RuntimeEnvironment.application, ChangeProductBalanceActivity.class);
        intent.putExtra("id", "301");
        intent.putExtra("name", "Green Farm Supplies");
        // The id and name extras open the screen on store 301 rather than on a warehouse.
        ChangeProductBalanceActivity activity = Robolectric.buildActivity(ChangeProductBalanceActivity.class, intent).setup().get();
        return activity;
    }
}
