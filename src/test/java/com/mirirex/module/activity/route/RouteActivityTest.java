/*
 * Exercises the route management screens against the shared test `server` from `ServerTest`:
 * listing routes and employees, assigning a route through the employee dialog, creating and
 * editing a route in `CreateRouteActivity`, and removing clients. Every test logs in as the
 * manager via `routesAsManager`, waits for the asynchronous lists to be laid out, drives the UI by
 * clicks, and then checks both the views and the server rows found with `stored`. Row checks use
 * `getChildCount` on laid-out children, so they depend on the configured screen size. Several
 * tests change the seeded tables directly, either to provoke failures or to verify what a save
 * wrote.
 */
package com.mirirex.module.activity.route;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.route.create_route.CreateRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// A phone-size screen: all three route rows, each with its assign and edit icons, are laid out.
@Config(qualifiers = "w411dp-h891dp")
public class RouteActivityTest extends ServerTest {

    /**
     * Reads a laid-out row's text. It throws `NullPointerException` if that row is not laid out or
     * lacks the view.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Logs in before building the activity, so its first load runs in the manager's session. With
     * no intent given, Robolectric supplies a default one.
     */
    private RouteActivity routesAsManager() {
        logIn("manager@mirirex.example", "manager123");
        return Robolectric.buildActivity(RouteActivity.class).setup().get();
    }

    /**
     * Linear scan that returns the first row whose `key` holds `value` as a string, or null. It
     * returns the table's own object, so the result can be passed straight to `remove`.
     */
    private JsonObject stored(String table, String key, String value) {
        for (int i = 0; i < server.table(table).size(); i++) {
            JsonObject row = server.table(table).get(i).getAsJsonObject();
            if (row.has(key) && value.equals(row.get(key).getAsString())) return row;
        }
        return null;
    }

    @Test
    public void theCompanysRoutesAreListedWithTheirClients() {
        RouteActivity activity = routesAsManager();
        final RecyclerView routes = activity.findViewById(R.id.recyclerViewAssignRoute);
        // Waits for all three seeded routes to be laid out before any row is read.
        waitFor(() -> routes.getAdapter() != null && routes.getChildCount() == 3);
        assertEquals("Pune East", text(routes, 0, R.id.textViewRouteName));
        assertEquals("Ravi Kumar", text(routes, 0, R.id.textViewEmployeeName));
        assertEquals("2", text(routes, 0, R.id.tvClientCount));

        // Expands the first route's clients into a list nested inside that row. That list is then
        // filled on its own, hence the second wait.
        routes.getChildAt(0).findViewById(R.id.rlClientsOfRoute).performClick();
        final RecyclerView clients = routes.getChildAt(0).findViewById(R.id.recyclerViewClientsList);
        waitFor(() -> clients.getChildCount() == 2);
        assertEquals("Green Farm Supplies", text(clients, 0, R.id.textViewClientName));
        assertEquals("Patil Agro Centre", text(clients, 1, R.id.textViewClientName));
    }

    @Test
    public void aRouteIsAssignedToAnEmployee() {
        RouteActivity activity = routesAsManager();
        final RecyclerView routes = activity.findViewById(R.id.recyclerViewAssignRoute);
        waitFor(() -> routes.getChildCount() == 3);
        // The third route starts with an empty employee name, meaning no one is assigned to it
        // yet.
        assertEquals("", text(routes, 2, R.id.textViewEmployeeName));

        routes.getChildAt(2).findViewById(R.id.imageViewAssignIcon).performClick();
        // The assign icon opens a dialog, and the latest dialog is taken to be it.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView employees = dialog.findViewById(R.id.recyclerViewEmployeeList);
        waitFor(() -> employees.getAdapter() != null && employees.getChildCount() == 2);
        assertEquals("Ravi Kumar", text(employees, 1, R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName));
        // Picks the second employee's radio button before pressing assign.
        employees.getChildAt(1).findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName).performClick();
        dialog.findViewById(R.id.buttonAssignEmployeeToRoute).performClick();

        // The dialog closing marks a finished assignment. Only then is the stored pairing for
        // route 903 read.
        waitFor(() -> !dialog.isShowing());
        JsonObject assigned = stored("routeEmployees", "route_id", "903");
        assertEquals("102", assigned.get("employee_id").getAsString());
        // The route list reloads after the assignment, and its third row must then show the
        // assignee.
        waitFor(() -> routes.getChildCount() == 3 && text(routes, 2, R.id.textViewEmployeeName).equals("Ravi Kumar"));
    }

    @Test
    public void aFailedAssignmentKeepsTheDialogOpen() {
        RouteActivity activity = routesAsManager();
        final RecyclerView routes = activity.findViewById(R.id.recyclerViewAssignRoute);
        waitFor(() -> routes.getChildCount() == 3);
        routes.getChildAt(2).findViewById(R.id.imageViewAssignIcon).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView employees = dialog.findViewById(R.id.recyclerViewEmployeeList);
        waitFor(() -> employees.getAdapter() != null && employees.getChildCount() == 2);
        // The employee is picked first. The route is then deleted from the server while the dialog
        // is still open, so the assign request that follows refers to a missing route.
        employees.getChildAt(1).findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName).performClick();
        // the route is gone from the server meanwhile
        server.table("routes").remove(stored("routes", "id", "903"));
        dialog.findViewById(R.id.buttonAssignEmployeeToRoute).performClick();

        // The try-again toast marks the failure path. The dialog must still be showing, with its
        // content layout visible, and no pairing stored.
        waitFor(() -> activity.getString(R.string.try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.linearLayout).getVisibility());
        assertEquals(null, stored("routeEmployees", "route_id", "903"));
    }

    @Test
    public void theNextDialogAssignsNobodyUntilAnEmployeeIsPicked() {
        RouteActivity activity = routesAsManager();
        final RecyclerView routes = activity.findViewById(R.id.recyclerViewAssignRoute);
        waitFor(() -> routes.getChildCount() == 3);
        routes.getChildAt(2).findViewById(R.id.imageViewAssignIcon).performClick();
        final Dialog first = ShadowDialog.getLatestDialog();
        final RecyclerView employees = first.findViewById(R.id.recyclerViewEmployeeList);
        waitFor(() -> employees.getAdapter() != null && employees.getChildCount() == 2);
        // Asha Rao
        employees.getChildAt(0).findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName).performClick();
        // The first dialog assigns the first listed employee to the third route, and the test
        // waits for it to close.
        first.findViewById(R.id.buttonAssignEmployeeToRoute).performClick();
        waitFor(() -> !first.isShowing());

        // Opens a fresh dialog for the first route and presses assign once before any employee is
        // picked there.
        routes.getChildAt(0).findViewById(R.id.imageViewAssignIcon).performClick();
        final Dialog next = ShadowDialog.getLatestDialog();
        final RecyclerView nextEmployees = next.findViewById(R.id.recyclerViewEmployeeList);
        waitFor(() -> nextEmployees.getAdapter() != null && nextEmployees.getChildCount() == 2);
        next.findViewById(R.id.buttonAssignEmployeeToRoute).performClick();
        // Ravi Kumar
        nextEmployees.getChildAt(1).findViewById(R.id.dialogSelectEmployeeForRouteRadioButtonEmployeeName).performClick();
        // The second press comes after picking the second employee, so this is the only assignment
        // the second dialog should make.
        next.findViewById(R.id.buttonAssignEmployeeToRoute).performClick();
        waitFor(() -> !next.isShowing());

        // Counts stored pairings for employee "101", the first dialog's pick. Exactly one means
        // the early press in the second dialog did not reuse that pick.
        int ashasRoutes = 0;
        for (int i = 0; i < server.table("routeEmployees").size(); i++) {
            if ("101".equals(server.table("routeEmployees").get(i).getAsJsonObject().get("employee_id").getAsString())) ashasRoutes++;
        }
        assertEquals(1, ashasRoutes);
    }

    @Test
    public void aRouteIsCreatedFromAClient() {
        routesAsManager();
        // Built without an intent, so the screen creates a new route rather than editing one.
        final CreateRouteActivity activity = Robolectric.buildActivity(CreateRouteActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etRouteName)).setText("Kothrud Ring");
        // Adds one empty client row. The wait then lasts until the row exists and its suggestion
        // adapter has been set.
        activity.findViewById(R.id.mTextViewAddClient).performClick();
        final RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1
                && ((AutoCompleteTextView) rows.getChildAt(0).findViewById(R.id.editTextClientName)).getAdapter() != null);
        AutoCompleteTextView client = rows.getChildAt(0).findViewById(R.id.editTextClientName);
        // picks the first suggestion (Green Farm Supplies)
        client.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Position 0 was passed to the item listener with null parent and view, selecting the
        // first suggestion. Pressing create then saves the route.
        activity.findViewById(R.id.buttonCreateRoute).performClick();

        // The activity finishing signals that the save has completed.
        waitFor(activity::isFinishing);
        JsonObject route = stored("routes", "route_name", "Kothrud Ring");
        // Finds the client link by the new route's generated id. Client "301" must be linked to
        // it.
        JsonObject row = stored("routeClients", "route_id", route.get("id").getAsString());
        assertEquals("301", row.get("client_id").getAsString());
        assertEquals(activity.getString(R.string.create_route_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRouteIsNotSavedWithoutANameOrWithARowLackingAClient() {
        routesAsManager();
        CreateRouteActivity activity = Robolectric.buildActivity(CreateRouteActivity.class).setup().get();
        // With an empty name, the save is refused with the enter-name toast.
        activity.findViewById(R.id.buttonCreateRoute).performClick();
        assertEquals(activity.getString(R.string.enter_route_name), ShadowToast.getTextOfLatestToast());
        // Idles between the two attempts so the first toast's work settles before the second.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.etRouteName)).setText("Empty Row");
        activity.findViewById(R.id.mTextViewAddClient).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A row with no client chosen gives the literal "Select client." toast, and the routes
        // table keeps its three seeded rows.
        activity.findViewById(R.id.buttonCreateRoute).performClick();
        assertEquals("Select client.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.table("routes").size());
    }

    @Test
    public void aClientIsRemovedFromARoute() {
        RouteActivity routesScreen = routesAsManager();
        final RecyclerView routes = routesScreen.findViewById(R.id.recyclerViewAssignRoute);
        waitFor(() -> routes.getChildCount() == 3);
        routes.getChildAt(0).findViewById(R.id.imageViewEditRoute).performClick();
        // The edit icon starts `CreateRouteActivity`. Its intent is captured here and replayed to
        // build the edit screen.
        Intent edit = shadowOf(routesScreen).getNextStartedActivity();

        CreateRouteActivity activity = Robolectric.buildActivity(CreateRouteActivity.class, edit).setup().get();
        // The edit screen is prefilled with the route's name, and its two client rows load
        // asynchronously.
        assertEquals("Pune East", ((EditText) activity.findViewById(R.id.etRouteName)).getText().toString());
        final RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 2);
        // Removing a row deletes link 911 on the server straight away, without pressing save. Link
        // 912 must remain.
        rows.getChildAt(0).findViewById(R.id.ivRemoveClientName).performClick();

        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(null, stored("routeClients", "id", "911"));
        assertTrue(stored("routeClients", "id", "912") != null);
    }

    @Test
    public void aClientIsRemovedFromARouteAfterARowIsAdded() {
        RouteActivity routesScreen = routesAsManager();
        final RecyclerView routes = routesScreen.findViewById(R.id.recyclerViewAssignRoute);
        waitFor(() -> routes.getChildCount() == 3);
        routes.getChildAt(0).findViewById(R.id.imageViewEditRoute).performClick();
        CreateRouteActivity activity = Robolectric.buildActivity(CreateRouteActivity.class, shadowOf(routesScreen).getNextStartedActivity()).setup().get();
        // Adds an empty row before removing anything, so the removed client sits one position
        // further down. The deletion must still hit link 911.
        activity.findViewById(R.id.mTextViewAddClient).performClick();
        final RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 3);
        // the new row is first; the second row is Green Farm Supplies (911)
        rows.getChildAt(1).findViewById(R.id.ivRemoveClientName).performClick();

        // The count drops from three rows (new plus two stored) to two.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(null, stored("routeClients", "id", "911"));
        assertTrue(stored("routeClients", "id", "912") != null);
    }

    @Test
    public void anEditedRouteIsSavedUnderItsNewName() {
        RouteActivity routesScreen = routesAsManager();
        final RecyclerView routes = routesScreen.findViewById(R.id.recyclerViewAssignRoute);
        waitFor(() -> routes.getChildCount() == 3);
        routes.getChildAt(0).findViewById(R.id.imageViewEditRoute).performClick();
        final CreateRouteActivity activity = Robolectric.buildActivity(CreateRouteActivity.class, shadowOf(routesScreen).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.etRouteName)).setText("Pune East Ring");
        // The name was changed just before saving. The save must update route 901 in place and
        // show the update toast.
        activity.findViewById(R.id.buttonCreateRoute).performClick();

        waitFor(activity::isFinishing);
        assertEquals("Pune East Ring", stored("routes", "id", "901").get("route_name").getAsString());
        assertEquals(activity.getString(R.string.update_route_success), ShadowToast.getTextOfLatestToast());
        // Saving keeps the route-client table at four rows.
        assertEquals(4, server.table("routeClients").size());
        // After the save, link 911 must carry today's date in ISO form, the format
        // `LocalDate.toString` produces.
        assertEquals(java.time.LocalDate.now().toString(),
                stored("routeClients", "id", "911").get("route_date").getAsString());
    }

    @Test
    public void eachEmployeesRoutesAreListed() {
        RouteActivity activity = routesAsManager();
        final RecyclerView employees = activity.findViewById(R.id.recyclerViewEmployeeList);
        // The employee list is separate from the route list on the same screen, and it holds two
        // employees.
        waitFor(() -> employees.getAdapter() != null && employees.getChildCount() == 2);
        assertEquals("Asha Rao", text(employees, 0, R.id.textViewEmployeeName));
        // Assigned-route counts are shown per employee: zero for the first, two for the second.
        assertEquals("0", text(employees, 0, R.id.tvAssignedEmployeeCount));
        assertEquals("Ravi Kumar", text(employees, 1, R.id.textViewEmployeeName));
        assertEquals("2", text(employees, 1, R.id.tvAssignedEmployeeCount));

        // Expands the second employee's routes into a list nested in that row, which is filled on
        // its own before it is read.
        employees.getChildAt(1).findViewById(R.id.rlRoutesOfEmployee).performClick();
        final RecyclerView routes = employees.getChildAt(1).findViewById(R.id.recyclerViewRoutesList);
        waitFor(() -> routes.getChildCount() == 2);
        assertEquals("Pune East", text(routes, 0, R.id.textViewRouteName));
        assertEquals("Baner Loop", text(routes, 1, R.id.textViewRouteName));
    }
}
