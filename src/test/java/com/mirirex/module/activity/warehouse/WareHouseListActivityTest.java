/*
 * Robolectric tests of the warehouse list and the warehouse stock screen against the fake server,
 * signed in as an employee. wareHouseList builds the list and waits for its one warehouse row, and
 * fill types a name and address into the warehouse dialog and saves it. The second test follows
 * the edit icon to the stock screen, renames the warehouse there, enters returns for a product and
 * checks the summary intent that Save starts.
 */
package com.mirirex.module.activity.warehouse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.stock.ProductStockSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WareHouseListActivityTest extends ServerTest {

    /** As the dashboard's tile 19 opens it, with the seeded warehouse listed. */
    private static WareHouseListActivity wareHouseList() {
        WareHouseListActivity activity = Robolectric.buildActivity(WareHouseListActivity.class,
                new Intent(RuntimeEnvironment.application, WareHouseListActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Returns only after the one existing warehouse row is laid out, so callers can use row 0
        // straight away.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        return activity;
    }

    /**
     * Serves both the add and the edit dialog, which use the same field and button ids.
     */
    private static void fill(Dialog dialog, String name, String address) {
        ((EditText) dialog.findViewById(R.id.mEditTextWareHouseName)).setText(name);
        ((EditText) dialog.findViewById(R.id.mEditTextWareHouseAddress)).setText(address);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void aWarehouseIsAddedToTheList() {
        logInEmployee();
        WareHouseListActivity activity = wareHouseList();
        shadowOf(activity).clickMenuItem(R.id.action_add_warehouse);
        fill(ShadowDialog.getLatestDialog(), "North Depot", "Nashik Road");

        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        // Index 1 because the new warehouse is appended after the existing one; its company id
        // comes from the signed-in employee.
        JsonObject added = server.table("warehouses").get(1).getAsJsonObject();
        assertEquals("North Depot", added.get("name").getAsString());
        assertEquals("MRX001", added.get("company_id").getAsString());
    }

    @Test
    public void aPickedWarehouseShowsItsStockIsUpdatedAndItsStockChanged() {
        logInEmployee();
        WareHouseListActivity list = wareHouseList();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imgEdit).performClick();
        // The edit icon starts the stock screen, which is built here from the intent it started.
        WareHouseStockActivity activity = Robolectric.buildActivity(WareHouseStockActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Central Warehouse", ((EditText) activity.findViewById(R.id.mEditTextSelectStoreName)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_edit_warehouse);
        fill(ShadowDialog.getLatestDialog(), "Central Warehouse 2", "Hadapsar, Pune");
        // The rename changes row 0 in place on the server rather than adding a row.
        waitFor(() -> "Central Warehouse 2".equals(server.table("warehouses").get(0).getAsJsonObject().get("name").getAsString()));

        final RecyclerView products = activity.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        ((EditText) products.getChildAt(0).findViewById(R.id.mEditTextReturns)).setText("5");
        activity.findViewById(R.id.mButtonSave).performClick();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductStockSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("2", summary.getStringExtra("radioButton"));
        // Save opens the stock summary with radioButton "2" and the warehouse's id, 1.
        assertEquals("1", summary.getStringExtra("warehouseId"));
    }
}
