/*
 * Robolectric tests that check the route map screen against the test server set up by ServerTest.
 * One logs in as a manager, waits for the team's route list and taps each route in turn, checking
 * which client markers the map shows. The other opens the map with a route name passed in the
 * intent and expects that route's markers without any tap. Every check goes through waitFor, which
 * keeps testing the condition until it holds, so the list and the map can fill in later.
 */
package com.mirirex.module.activity.route.route_map;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteMapActivityTest extends ServerTest {

    /**
     * Reads the text of the view with the given id inside the row-th child on screen; the cast
     * means the id must name a TextView or a subclass, such as the radio buttons used below.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aRoutesClientsAreShownOnTheMap() {
        logIn("manager@mirirex.example", "manager123");
        RouteMapActivity activity = Robolectric.buildActivity(RouteMapActivity.class).setup().get();
        final RecyclerView routes = activity.findViewById(R.id.recyclerView);
        // the routes run by the manager's team
        waitFor(() -> routes.getAdapter() != null && routes.getChildCount() == 2);
        assertEquals("Baner Loop", text(routes, 1, R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName));

        // Selecting the first route should give its two clients as markers, in the order checked
        // below.
        routes.getChildAt(0).findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName).performClick();
        final GoogleMap map = activity.googleMap;
        waitFor(() -> map.getMarkers().size() == 2);
        assertEquals("Green Farm Supplies", map.getMarkers().get(0).getTitle());
        assertEquals("Patil Agro Centre", map.getMarkers().get(1).getTitle());

        routes.getChildAt(1).findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName).performClick();
        // The count falling from two to one shows the second route's markers replace the first
        // route's.
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals("Kisan Traders", map.getMarkers().get(0).getTitle());
    }

    @Test
    public void theMapOpensOnTheRouteItIsGiven() {
        logInEmployee();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RouteMapActivity.class);
        intent.putExtra("route_name", "Pune East");
        final RouteMapActivity activity = Robolectric.buildActivity(RouteMapActivity.class, intent).setup().get();
        // googleMap is checked for null first because the map may not be ready when setup()
        // returns.
        waitFor(() -> activity.googleMap != null && activity.googleMap.getMarkers().size() == 2);
    }
}
