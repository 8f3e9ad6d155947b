package com.mirirex.module.activity.assingtask;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest extends ServerTest {

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private static TaskActivity taskScreen() {
        return Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)).setup().get();
    }

    @Test
    public void myTasksForTodayAreListed() {
        logInEmployee();
        TaskActivity activity = taskScreen();
        RecyclerView tasks = list(activity.getWindow().getDecorView());
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);
        waitFor(() -> tasks.getChildCount() > 0);
        assertEquals("Green Farm Supplies", ((TextView) tasks.getChildAt(0).findViewById(R.id.txtClientName)).getText().toString().trim());
    }

    /** The device is at the client's place. */
    private static void placeDevice() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Opens the details of my task at row i the way the list does. */
    private static TaskDetailsActivity detailsOfRow(int i) {
        TaskActivity activity = taskScreen();
        RecyclerView tasks = list(activity.getWindow().getDecorView());
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3 && tasks.getChildCount() > 0);
        tasks.scrollToPosition(i);
        waitFor(() -> tasks.findViewHolderForAdapterPosition(i) != null);
        tasks.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtTaskDetails).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(TaskDetailsActivity.class, details).setup().get();
    }

    private JsonObject task(String id) {
        for (int i = 0; i < server.table("tasks").size(); i++) {
            JsonObject t = server.table("tasks").get(i).getAsJsonObject();
            if (id.equals(t.get("id").getAsString())) return t;
        }
        return null;
    }

    @Test
    public void checkingInToATasksVisitMarksItWithThePlace() {
        logInEmployee();
        AppUtils.setPreference(RuntimeEnvironment.getApplication(), "CHECKOUT_BUTTON", "1");
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(0);
        assertEquals(android.view.View.VISIBLE, details.findViewById(R.id.txtLogin).getVisibility());
        details.findViewById(R.id.txtLogin).performClick();
        waitFor(details::isFinishing);
        assertEquals(details.getString(R.string.check_in_attendance_marked), ShadowToast.getTextOfLatestToast());
        assertEquals("CheckIn", task("601").get("status").getAsString());
        assertEquals("18.5308", task("601").get("ci_lat").getAsString());
    }

    @Test
    public void completingAVisitTakesTheRemarkAndClosesTheTask() {
        logInEmployee();
        placeDevice();
        TaskDetailsActivity details = detailsOfRow(1);
        details.findViewById(R.id.mButtonCompleteOrder).performClick();
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) remark.findViewById(R.id.mEditTextRemark)).setText("Order next week");
        remark.findViewById(R.id.mButtonSave).performClick();
        waitFor(details::isFinishing);
        assertEquals("Completed", task("602").get("status").getAsString());
        assertEquals("Order next week", task("602").get("remark").getAsString());
    }
}
