/*
 * Covers the order flows of a logged-in employee: placing an order through the summary screen,
 * listing today's orders, completing or delivering one from its details, the dashboard's order
 * summary, and taking payments. Screens are chained the way the app starts them: each test reads
 * the Intent the current activity started and builds the next activity from it. Results are then
 * read back from the test server's orders, orderDetails and payments tables.
 * orderScreenForClient301 and orderList set up the two common starting points: the order form
 * fixed to one client, and the list holding two orders.
 */
package com.mirirex.module.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.order.neworder.CreateOrderActivity;
import com.mirirex.module.activity.order.orderList.OrderListActivity;
import com.mirirex.module.activity.order_new.create_new_order.OrderSummeryActivity;
import com.mirirex.module.activity.reports.orderReport.OrderReportSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ServerTest {

    /**
     * Every screen used here keeps its rows in a RecyclerView with the same id, so one lookup
     * serves all of them.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The order screen as a task's client opens it (TaskDetailsActivity's extras). */
    private static CreateOrderActivity orderScreenForClient301() {
        // The id and name extras fix the form to client 301 instead of leaving the client to be
        // picked.
        logInEmployee();
        Intent intent = new Intent(RuntimeEnvironment.application, CreateOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", "301");
        bundle.putString("name", "Green Farm Supplies");
        intent.putExtras(bundle);
        return Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
    }

    private OrderListActivity orderList() {
        CreateOrderActivity create = orderScreenForClient301();
        // The order list is reached through the form's menu rather than built directly, so the
        // Intent carries whatever the form adds to it.
        shadowOf(create).clickMenuItem(R.id.action_order_list);
        Intent intent = shadowOf(create).getNextStartedActivity();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        // Waits for both an item count of two and at least one attached row, because the adapter
        // can hold its items before layout attaches any child.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 2 && list(activity).getChildCount() > 0);
        return activity;
    }

    @Test
    public void anOrderIsPlacedWithThePickedQuantitiesThroughTheSummary() {
        CreateOrderActivity activity = orderScreenForClient301();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() > 0);
        // Checking the box and typing 3 selects the first product with quantity 3. Without the
        // check, save starts no summary, as a later test shows.
        list(activity).getChildAt(0).findViewById(R.id.mCheckBox).performClick();
        ((EditText) list(activity).getChildAt(0).findViewById(R.id.mEditTextProductQty)).setText("3");
        activity.findViewById(R.id.mButtonSave).performClick();

        // The summary is started for a result, so its Intent comes from
        // getNextStartedActivityForResult and not from getNextStartedActivity.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        OrderSummeryActivity summary = Robolectric.buildActivity(OrderSummeryActivity.class, intent).setup().get();
        waitFor(() -> list(summary).getChildCount() == 1);
        summary.findViewById(R.id.mButtonSave).performClick();
        // Saving on the summary opens a dialog. Choosing Yes and saving there submits the order,
        // and the summary finishing marks the submit as done.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mRadioYes).performClick();
        dialog.findViewById(R.id.mButtonSave).performClick();
        waitFor(summary::isFinishing);

        // The table holds five orders after the save, so the new one is at index 4. Its line item
        // is orderDetails index 1, which must point back to the new order's id with quantity 3.
        assertEquals(5, server.table("orders").size());
        JsonObject order = server.table("orders").get(4).getAsJsonObject();
        assertEquals("301", order.get("client_id").getAsString());
        assertEquals("102", order.get("employee_id").getAsString());
        assertEquals("1", order.get("ready_stock_flag").getAsString());
        JsonObject line = server.table("orderDetails").get(1).getAsJsonObject();
        assertEquals(order.get("id").getAsString(), line.get("order_id").getAsString());
        assertEquals("3", line.get("order_qty").getAsString());
    }

    @Test
    public void fromTheDashboardTheClientIsPickedAndItsProductsListed() {
        logInEmployee();
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class,
                new Intent(RuntimeEnvironment.application, CreateOrderActivity.class)).setup().get();
        // Opened with no extras, the form offers a client spinner. The wait covers both the
        // spinner and the product list, and the first client comes preselected.
        android.widget.Spinner clients = activity.findViewById(R.id.mSpinnerClient);
        waitFor(() -> clients.getAdapter() != null && list(activity).getAdapter() != null && list(activity).getChildCount() > 0);
        assertEquals("Green Farm Supplies", clients.getSelectedItem());
    }

    @Test
    public void nothingGoesToTheSummaryWithoutACheckedQuantity() {
        CreateOrderActivity activity = orderScreenForClient301();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() > 0);
        // No product is checked, so save must not start any screen.
        activity.findViewById(R.id.mButtonSave).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void todaysOrdersAreListedAndOneIsCompletedFromItsDetails() {
        OrderListActivity activity = orderList();
        // The order list's toolbar menu must hold exactly two items.
        assertEquals(2, ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
        list(activity).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> list(details).getAdapter() != null && list(details).getChildCount() == 1);

        // Saving on the details completes the order: the first stored order gets status 1 once the
        // screen finishes.
        details.findViewById(R.id.mButtonSave).performClick();
        waitFor(details::isFinishing);
        assertEquals("1", server.table("orders").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void theDeliveredQuantitiesOfAnOrderAreUpdated() {
        OrderListActivity activity = orderList();
        // company type 5 delivers line by line
        AppUtils.setPreference(activity, "COMPANY_TYPE", 5);
        // The preference is written before the details screen is built, so it is already set when
        // that screen starts.
        list(activity).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> list(details).getAdapter() != null && list(details).getChildCount() == 1);

        ((EditText) list(details).getChildAt(0).findViewById(R.id.mEditTextDeliverQty)).setText("1");
        details.findViewById(R.id.mButtonSave).performClick();
        waitFor(details::isFinishing);
        assertEquals("1", server.table("orderDetails").get(0).getAsJsonObject().get("deliver_qty").getAsString());
        assertTrue(server.table("orderDetails").get(0).getAsJsonObject().has("deliver_date"));
    }

    @Test
    public void theDashboardsOrderSummaryListsTheOpenOrdersWithoutDates() {
        logInEmployee();
        Intent intent = new Intent(RuntimeEnvironment.application, OrderReportSummaryActivity.class);
        Bundle bundle = new Bundle();
        // The DATA_KEY extra set to DASHBOARD marks the dashboard entry, which lists the two open
        // orders without asking for dates.
        bundle.putString("DATA_KEY", "DASHBOARD");
        intent.putExtras(bundle);
        OrderReportSummaryActivity activity = Robolectric.buildActivity(OrderReportSummaryActivity.class, intent).setup().get();
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 2 && list(activity).getChildCount() > 0);

        list(activity).getChildAt(0).findViewById(R.id.mButtonSave).performClick();
        // The row's save button completes the first order; the wait polls the server table until
        // its status reads 1.
        waitFor(() -> "1".equals(server.table("orders").get(0).getAsJsonObject().get("status").getAsString()));
    }

    @Test
    public void aPaymentOnAnOrderIsTakenUpToWhatIsOutstanding() {
        OrderListActivity activity = orderList();
        list(activity).getChildAt(0).findViewById(R.id.mButtonPay).performClick();
        // The pay button opens a dialog, taken here as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEditTextPaymentMode)).setText("Cash");
        // order 701: 1500.50 ordered, 500 paid
        ((EditText) dialog.findViewById(R.id.mEditTextAmount)).setText("1000.51");
        // The outstanding amount is 1500.50 − 500 = 1000.50, so 1000.51 is one hundredth too much
        // and must be refused. After the looper idles, the payments table still holds its two
        // rows.
        dialog.findViewById(R.id.mButtonSave1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, server.table("payments").size());

        ((EditText) dialog.findViewById(R.id.mEditTextAmount)).setText("1000.5");
        // Exactly the outstanding 1000.50, typed as 1000.5, is accepted. The dialog closes, and
        // the third payment row carries order 701 and the amount as typed.
        dialog.findViewById(R.id.mButtonSave1).performClick();
        waitFor(() -> !dialog.isShowing());
        JsonObject payment = server.table("payments").get(2).getAsJsonObject();
        assertEquals("701", payment.get("order_id").getAsString());
        assertEquals("1000.5", payment.get("recived_payment").getAsString());
    }

    @Test
    public void aRefusedPaymentOnAnOrderCanBeTriedAgain() {
        OrderListActivity activity = orderList();
        // The create-payment endpoint is overridden to answer the plain string Fail, so every
        // payment in this test is refused.
        server.on("payment/createPayment", (req, parts) -> new JsonPrimitive("Fail"));
        list(activity).getChildAt(0).findViewById(R.id.mButtonPay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEditTextPaymentMode)).setText("Cash");
        ((EditText) dialog.findViewById(R.id.mEditTextAmount)).setText("100");
        dialog.findViewById(R.id.mButtonSave1).performClick();
        // A refusal shows the try_again toast and restores the form, with the input layout visible
        // and the progress bar gone, so the payment can be submitted again.
        waitFor(() -> activity.getString(R.string.try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar).getVisibility());
    }
}
