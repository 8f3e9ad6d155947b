/*
 * Checks that an employee's route list shows only today's routes, and that tapping a route's icon
 * opens the map screen with that route's name. The started intent is read from the activity's
 * shadow instead of being launched.
 */
package com.mirirex.module.activity.route.user_routes_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.route.route_map.RouteMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRoutesActivityTest extends ServerTest {

    /**
     * Returns the text of the TextView with the given id in the row-th child of the list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void myRoutesShowOnlyTodaysAndOneOpensOnTheMap() {
        logInEmployee();
        MyRoutesActivity activity = Robolectric.buildActivity(MyRoutesActivity.class).setup().get();
        final RecyclerView routes = activity.findViewById(R.id.recyclerView);
        // One child is expected, although the seed data also holds a route for tomorrow.
        waitFor(() -> routes.getAdapter() != null && routes.getChildCount() == 1);
        // Baner Loop runs tomorrow
        assertEquals("Pune East", text(routes, 0, R.id.textViewRouteName));
        assertEquals("2", text(routes, 0, R.id.tvClientCount));

        // The icon, not the whole row, is what starts RouteMapActivity; the route name goes along
        // as the "route_name" extra.
        routes.getChildAt(0).findViewById(R.id.imageViewAssignIcon).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouteMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Pune East", intent.getStringExtra("route_name"));
    }
}
