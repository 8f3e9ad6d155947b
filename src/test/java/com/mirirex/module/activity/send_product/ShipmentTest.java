/*
 * Robolectric tests for shipping orders, accepting shipments and the sent-product report, all run
 * against the test server from ServerTest. The tests either tap through screens, passing the
 * started intent from one activity to the next, or build an activity straight from an intent. They
 * then check the rows in the server's "shipments" and "orderDetails" tables. The seed data holds
 * one shipment, so the counts below start at 1.
 */
package com.mirirex.module.activity.send_product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.order.orderList.CreateShipmentOrderActivity;
import com.mirirex.module.activity.order.orderList.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShipmentTest extends ServerTest {

    /**
     * Each screen here keeps its main list under the same recyclerView id.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void anOrderIsShippedFromTheOrderList() {
        logInEmployee();
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.application, OrderListActivity.class)).setup().get();
        // Item count checks that both orders were loaded; a child count above zero checks that a
        // row has been laid out, so getChildAt(0) is not null.
        waitFor(() -> list(orders).getAdapter() != null && list(orders).getAdapter().getItemCount() == 2 && list(orders).getChildCount() > 0);
        list(orders).getChildAt(0).findViewById(R.id.mButtonShipment).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(CreateShipmentOrderActivity.class.getName(), intent.getComponent().getClassName());

        CreateShipmentOrderActivity activity = Robolectric.buildActivity(CreateShipmentOrderActivity.class, intent).setup().get();
        // The shipment screen loads the chosen order's single product line.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
        ((EditText) list(activity).getChildAt(0).findViewById(R.id.mEditTextInwardValue)).setText("2");
        activity.findViewById(R.id.mButtonSave).performClick();
        // The activity finishes only after the save has gone through, so the server tables can be
        // read right after.
        waitFor(activity::isFinishing);

        // The new shipment is added after the seeded one at index 1: quantity 2 for order 701, and
        // the order line's shipped_qty rises to the same 2.
        assertEquals(2, server.table("shipments").size());
        assertEquals("2", server.table("shipments").get(1).getAsJsonObject().get("ship_qty").getAsString());
        assertEquals("701", server.table("shipments").get(1).getAsJsonObject().get("order_id").getAsString());
        assertEquals("2", server.table("orderDetails").get(0).getAsJsonObject().get("shipped_qty").getAsString());
    }

    @Test
    public void anOrderPickedOnTheShipmentScreenIsNotShippedWithoutAQuantity() {
        logInEmployee();
        Intent intent = new Intent(RuntimeEnvironment.application, CreateShipmentActivity.class);
        CreateShipmentActivity activity = Robolectric.buildActivity(CreateShipmentActivity.class, intent).setup().get();
        RecyclerView orders = activity.findViewById(R.id.recyclerViewOrders);
        waitFor(() -> orders.getAdapter() != null && orders.getChildCount() == 2);
        assertEquals("ORD-701", ((TextView) orders.getChildAt(0).findViewById(R.id.textViewClientNames)).getText().toString());
        // Tapping the order row loads its product lines into the lower list.
        orders.getChildAt(0).performClick();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);

        // No quantity was typed, so saving must not add a shipment.
        activity.findViewById(R.id.mButtonSave).performClick();
        // Running the pending main-looper tasks lets any send that was queued happen before the
        // count is checked; the table should still hold only its one seeded row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, server.table("shipments").size());
    }

    @Test
    public void todaysShipmentsAreListedAndOneIsAccepted() {
        logInEmployee();
        ShipmentActivity activity = Robolectric.buildActivity(ShipmentActivity.class,
                new Intent(RuntimeEnvironment.application, ShipmentActivity.class)).setup().get();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
        assertEquals("Green Farm Supplies", ((TextView) list(activity).getChildAt(0).findViewById(R.id.mTextViewClientName)).getText().toString());

        // Accepting marks the seeded shipment "Accepted" on the server and sets the order line's
        // accepted_qty to 1.
        list(activity).getChildAt(0).findViewById(R.id.mButtonAccept).performClick();
        waitFor(() -> "Accepted".equals(server.table("shipments").get(0).getAsJsonObject().get("status").getAsString()));
        assertEquals("1", server.table("orderDetails").get(0).getAsJsonObject().get("accepted_qty").getAsString());
    }

    @Test
    public void theSentProductReportListsOnlyTheShipmentsOfTheChosenStatus() {
        logInEmployee();
        Intent intent = new Intent(RuntimeEnvironment.application, ShipmentActivity.class);
        Bundle bundle = new Bundle();
        // Opening the screen with a status bundle turns it into the report; a date range from 2000
        // to 2999 and an empty store id leave only the status to filter on.
        bundle.putInt("status", 1);
        bundle.putString("fromDate", "2000-01-01");
        bundle.putString("toDate", "2999-12-31");
        bundle.putString("storeId", "");
        intent.putExtras(bundle);
        ShipmentActivity activity = Robolectric.buildActivity(ShipmentActivity.class, intent).setup().get();
        // The not-found view turning visible marks the end of the load, so the empty adapter below
        // is a real result and not a list still loading.
        waitFor(() -> list(activity).getAdapter() != null && activity.findViewById(R.id.txtDataNotFount).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}
