/*
 * Starts from the categories screen as a manager and follows a tile into each report, checking
 * list contents, the extras passed between screens, and date validation. tapTile logs in, opens
 * the categories and returns the Intent of the tapped tile, while tab switches the ViewPager and
 * finds the fragment by type. touch, pickDate, pickRange and pick drive the form fields that open
 * pickers when touched. The main looper is idled after each UI step so that posted work, such as a
 * dialog appearing or a selection landing, is done before the next step. The last two tests cover
 * the visit adapter rebinding a row and a search typed before a slow server answers.
 */
package com.mirirex.module.activity.reports;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.reports.orderReport.OrderReportSummaryActivity;
import com.mirirex.module.activity.reports.orderReport.OrderSummaryDetailsActivity;
import com.mirirex.module.activity.reports.productreport.ProductHistoryDetailsActivity;
import com.mirirex.module.activity.reports.productreport.StockReportSummaryActivity;
import com.mirirex.module.activity.reports.route_join.JoinHistoryActivity;
import com.mirirex.module.activity.reports.route_join.RouteJoinActivity;
import com.mirirex.module.activity.reports.send_product_report.SendProductReportActivity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.google.gson.JsonParser;
import com.mirirex.module.activity.reports.orderReport.orderFragment.OrderHistorySummaryFragment;
import com.mirirex.module.activity.reports.productreport.ProductMonthlyReportFragment;
import com.mirirex.module.activity.reports.productreport.TodayProductHistoryReportFragment;
import com.mirirex.module.activity.reports.route_join.fragment.HistoryJoinFragment;
import com.mirirex.module.activity.reports.route_join.fragment.TodayJoinFragment;
import com.mirirex.module.activity.reports.send_product_report.fragment.HistorySendProductFragment;
import com.mirirex.module.activity.reports.send_product_report.fragment.TodaysSendProductFragment;
import com.mirirex.module.activity.reports.visit_report.VisitReportActivity;
import com.mirirex.module.activity.reports.visit_report.fragment.TodayVisitReportFragment;
import com.mirirex.module.adapter.TaskReportViewAdapter;
import com.mirirex.module.activity.send_product.ShipmentActivity;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report categories screen and the order, stock, route visit and shipment reports it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCategoryTest extends ServerTest {

    /**
     * Runs the tasks queued on the main looper, so posted UI work finishes before the next step
     * reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the report categories screen and taps the tile of the title; returns the screen it starts. */
    private Intent tapTile(String title) {
        // The manager login happens here, so tests that start from tapTile need no login of their
        // own.
        logIn("manager@mirirex.example", "manager123");
        final ReportCategoryActivity categories = Robolectric.buildActivity(ReportCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportCategoryActivity.class)).setup().get();
        final RecyclerView tiles = categories.findViewById(R.id.recyclerView);
        waitFor(() -> tiles.getChildCount() > 0);
        if (title.equals("Route Visits")) {
            // No tile carries this title; the screen opens it for the category.
            categories.onCategorySelected(title);
        } else {
            // Every attached tile whose title matches is clicked. If none matches, nothing starts
            // and the returned Intent is null.
            for (int i = 0; i < tiles.getChildCount(); i++) {
                View tile = tiles.getChildAt(i);
                if (((TextView) tile.findViewById(R.id.mTextViewTitle)).getText().toString().equals(title)) {
                    tile.performClick();
                }
            }
        }
        // Returns the Intent the click recorded, or null when no tile started a screen.
        return shadowOf(categories).getNextStartedActivity();
    }

    /**
     * Selects the page and idles so the pager attaches it, then returns the first fragment of the
     * type among all of the activity's fragments. The position only makes the page exist; the type
     * decides which fragment comes back.
     */
    private static <T extends Fragment> T tab(FragmentActivity activity, int position, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * A single ACTION_UP event at 0,0 with time 0 triggers the fields that react to touch, and the
     * idle lets the picker they open appear.
     */
    private static void touch(View field) {
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    @Test
    public void orderSummaryTileShowsTodaysOrdersOfTheTeam() {
        Intent intent = tapTile("Order Summary");
        assertEquals(OrderReportSummaryActivity.class.getName(), intent.getComponent().getClassName());
        // The tile starts the summary with no extras at all, unlike the dashboard entry, which
        // passes DATA_KEY.
        assertNull(intent.getExtras());
        OrderReportSummaryActivity activity = Robolectric.buildActivity(OrderReportSummaryActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Taps the date field and picks the date in the picker it opens. */
    private static void pickDate(View field, Calendar day) {
        // The latest dialog is cast to DatePickerDialog, so the field's touch must open exactly
        // that dialog. Calendar months are zero-based, as updateDate also expects, so the month
        // passes through unchanged.
        touch(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks the first day of last month to today in the form's two date fields. */
    private static void pickRange(View form, int fromId, int toId) {
        // Subtracting a month and then setting the day to 1 gives the first of the previous month.
        // In January, add also rolls the year back, giving the first of December of the year
        // before.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        pickDate(form.findViewById(fromId), first);
        pickDate(form.findViewById(toId), Calendar.getInstance());
    }

    /** Opens the store list of the field and picks the store of the name. */
    private void pickStore(View field, final RecyclerView stores, String name) {
        // Store rows show their name in textViewClientNames.
        pick(field, stores, R.id.textViewClientNames, name);
    }

    /** Opens the list of the field and picks the row whose text view shows the name. */
    private void pick(View field, final RecyclerView stores, int textId, String name) {
        // Waits for rows, then clicks the first attached row whose text equals the name exactly
        // and idles. Only attached children are searched, so a row outside the laid-out area is
        // not found and the test fails with AssertionError.
        touch(field);
        waitFor(() -> stores.getAdapter() != null && stores.getChildCount() > 0);
        for (int i = 0; i < stores.getChildCount(); i++) {
            View row = stores.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(name)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void orderHistorySummaryOpensTheOrdersOfThePickedRange() {
        OrderReportSummaryActivity activity = Robolectric.buildActivity(OrderReportSummaryActivity.class, tapTile("Order Summary")).setup().get();
        View form = tab(activity, 1, OrderHistorySummaryFragment.class).getView();
        // The history tab sits at position 1. With both dates picked, Proceed starts
        // OrderSummaryDetailsActivity.
        pickRange(form, R.id.mEdiTextFromDate, R.id.mEditTextToDate);
        form.findViewById(R.id.mButtonProceed).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSummaryDetailsActivity.class.getName(), intent.getComponent().getClassName());

        OrderSummaryDetailsActivity details = Robolectric.buildActivity(OrderSummaryDetailsActivity.class, intent).setup().get();
        final RecyclerView list = details.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Three orders fall in the picked range, one more than the two in today's summary.
        assertEquals(3, list.getAdapter().getItemCount());
        // each order is completed from its row, as in the order list
        list.getChildAt(0).findViewById(R.id.mButtonSave).performClick();
        // The wait polls the server table until the first stored order's status reads 1.
        waitFor(() -> "1".equals(server.table("orders").get(0).getAsJsonObject().get("status").getAsString()));
    }

    @Test
    public void orderHistorySummaryAsksForTheDatesFirst() {
        OrderReportSummaryActivity activity = Robolectric.buildActivity(OrderReportSummaryActivity.class, tapTile("Order Summary")).setup().get();
        View form = tab(activity, 1, OrderHistorySummaryFragment.class).getView();
        // Proceed with no dates starts nothing and shows the select_date toast, the same rule the
        // meetings history keeps.
        form.findViewById(R.id.mButtonProceed).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stockSummaryListsTheStockOfThePickedStore() {
        Intent intent = tapTile("Stock Summary");
        StockReportSummaryActivity activity = Robolectric.buildActivity(StockReportSummaryActivity.class, intent).setup().get();
        View today = tab(activity, 0, TodayProductHistoryReportFragment.class).getView();
        // The Today tab picks a store through its own search list, and picking Green Farm Supplies
        // loads its three products.
        pickStore(today.findViewById(R.id.mEditTextSelectStoreName), today.findViewById(R.id.recyclerViewStoreList), "Green Farm Supplies");
        final RecyclerView products = today.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        assertEquals(3, products.getAdapter().getItemCount());
    }

    @Test
    public void monthlyStockReportOpensTheStoresStockOfThePickedGroup() {
        StockReportSummaryActivity activity = Robolectric.buildActivity(StockReportSummaryActivity.class, tapTile("Stock Summary")).setup().get();
        View form = tab(activity, 1, ProductMonthlyReportFragment.class).getView();
        pickStore(form.findViewById(R.id.mEditTextStoreName), form.findViewById(R.id.recyclerViewStore), "Green Farm Supplies");
        // Group rows show their name in the view with id textView.
        pick(form.findViewById(R.id.mEditTextProductGroup), form.findViewById(R.id.recyclerViewProductGroup), R.id.textView, "Seeds");
        pickRange(form, R.id.mEdiTextFromDate, R.id.mEditTextToDate);
        form.findViewById(R.id.mButtonProceed).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started Intent carries the picked ids as strings: 301 for Green Farm Supplies and 1
        // for Seeds.
        assertEquals("301", intent.getStringExtra("storeId"));
        assertEquals("1", intent.getStringExtra("groupId"));

        ProductHistoryDetailsActivity details = Robolectric.buildActivity(ProductHistoryDetailsActivity.class, intent).setup().get();
        final RecyclerView products = details.findViewById(R.id.recyclerView);
        waitFor(() -> products.getAdapter() != null && products.getChildCount() > 0);
        // One product of the Seeds group is listed for that store in the range.
        assertEquals(1, products.getAdapter().getItemCount());
    }

    @Test
    public void routeVisitsListsTodaysVisitsOfTheTeam() {
        Intent intent = tapTile("Route Visits");
        assertEquals(RouteJoinActivity.class.getName(), intent.getComponent().getClassName());
        RouteJoinActivity activity = Robolectric.buildActivity(RouteJoinActivity.class, intent).setup().get();
        // Today's tab at position 0 holds a single visit for the team.
        final RecyclerView list = tab(activity, 0, TodayJoinFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void routeVisitHistoryOpensTheMembersVisitsOfTheRange() {
        RouteJoinActivity activity = Robolectric.buildActivity(RouteJoinActivity.class, tapTile("Route Visits")).setup().get();
        View form = tab(activity, 1, HistoryJoinFragment.class).getView();
        pickRange(form, R.id.mEdiTextFromDate, R.id.mEditTextToDate);
        // The member is picked after the range; Ravi Kumar's id 102 is what the started Intent
        // must carry as extra id.
        pick(form.findViewById(R.id.mEditTextEmpName), form.findViewById(R.id.recyclerView), R.id.textView, "Ravi Kumar");
        form.findViewById(R.id.mButtonProceed).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinHistoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("id"));

        JoinHistoryActivity history = Robolectric.buildActivity(JoinHistoryActivity.class, intent).setup().get();
        final RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void shipmentReportListsTodaysShipmentsOfTheTeam() {
        Intent intent = tapTile("Shipment Report");
        SendProductReportActivity activity = Robolectric.buildActivity(SendProductReportActivity.class, intent).setup().get();
        final RecyclerView list = tab(activity, 0, TodaysSendProductFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The first shipment row shows the order reference ORD-701.
        assertEquals("ORD-701", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewOrderRefNumber)).getText().toString());
    }

    @Test
    public void shipmentHistoryOpensTheShipmentsOfThePickedRange() {
        SendProductReportActivity activity = Robolectric.buildActivity(SendProductReportActivity.class, tapTile("Shipment Report")).setup().get();
        View form = tab(activity, 1, HistorySendProductFragment.class).getView();
        pickRange(form, R.id.mEdiTextFromDate, R.id.mEditTextToDate);
        form.findViewById(R.id.mButtonProceed).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Proceeding with the range starts ShipmentActivity, which must list one shipment.
        assertEquals(ShipmentActivity.class.getName(), intent.getComponent().getClassName());

        ShipmentActivity shipments = Robolectric.buildActivity(ShipmentActivity.class, intent).setup().get();
        final RecyclerView list = shipments.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aVisitRowReusedForAVisitInProgressDropsTheEarlierStatus() {
        VisitReportActivity activity = Robolectric.buildActivity(VisitReportActivity.class, tapTile("Visit Report")).setup().get();
        // The first fragment of the activity is taken as today's tab, and its list is read
        // directly.
        final RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        View open = list.getChildAt(0);
        // The row at position 0 is a visit whose status reads Open.
        assertEquals("Open", ((TextView) open.findViewById(R.id.txtTaskStatus)).getText().toString());
        // the list reuses the open visit's row for the next one, checked in (602)
        ((TaskReportViewAdapter) list.getAdapter()).bindViewHolder((TaskReportViewAdapter.MyViewHolder) list.getChildViewHolder(open), 1);
        // Rebinding the same view holder to position 1 must clear the status text instead of
        // leaving the earlier Open.
        assertEquals("", ((TextView) open.findViewById(R.id.txtTaskStatus)).getText().toString());
    }

    @Test
    public void visitReportSearchTypedBeforeTheListArrivesKeepsTheScreen() {
        Intent intent = tapTile("Visit Report");
        // a slow server: today's visits come a second after the screen opens
        server.on("beatPlan/getAllVisitDetail", (req, parts) -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return JsonParser.parseString("{\"AllVisitPlan\": []}");
        });
        VisitReportActivity activity = Robolectric.buildActivity(VisitReportActivity.class, intent).setup().get();
        TodayVisitReportFragment today = (TodayVisitReportFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The query goes straight to the fragment before its adapter exists. The test passes if
        // the screen survives and later attaches an adapter.
        today.onQueryTextChange("Green");
        final RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        // The wait ends once the empty answer has been applied and an adapter set; no rows are
        // expected.
        waitFor(() -> list.getAdapter() != null);
    }
}
