/*
 * Robolectric tests that drive TeamActivity against the fake server ServerTest provides, signed in
 * as the manager. Each test acts only through the screen (menu items, dialogs, list rows,
 * checkboxes) and then checks both the rows shown and the server tables, which it reads with row
 * and rows. The one member list is reused: after a team is opened it shows members, and after
 * add-member or super-user it shows candidates with checkboxes. Many waits therefore test for a
 * view that only one of those row layouts has.
 */
package com.mirirex.module.activity.teams;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest extends ServerTest {

    /**
     * Rebuilt by openTeams before every test, so each test starts from a freshly loaded team list.
     */
    private TeamActivity activity;

    private RecyclerView teams() {
        return activity.findViewById(R.id.recyclerView);
    }

    private RecyclerView members() {
        return activity.findViewById(R.id.recyclerViewMembers);
    }

    /**
     * Gives "" rather than throwing when the row is not laid out yet or lacks a TextView with that
     * id, so it can be polled inside waitFor before the list fills.
     */
    private static String text(RecyclerView list, int row, int id) {
        TextView view = list.getChildAt(row) == null ? null : (TextView) list.getChildAt(row).findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The manager (101) logs in and opens the teams tile, as the dashboard does. */
    @Before
    public void openTeams() {
        logIn("manager@mirirex.example", "manager123");
        activity = Robolectric.buildActivity(TeamActivity.class, new Intent(RuntimeEnvironment.application, TeamActivity.class)).setup().get();
        // Exactly one team row is expected here; later tests treat row 0 as that team and expect a
        // second row once they create one.
        waitFor(() -> teams().getChildCount() == 1);
    }

    private void openTeam() {
        teams().getChildAt(0).performClick();
        // Clicking the only team switches the shared list to its members, of whom one is expected.
        waitFor(() -> members().getChildCount() == 1);
    }

    /**
     * Gives the first row whose key, read as a string, equals value, or null if none does; every
     * row of the table must carry key.
     */
    private JsonObject row(String table, String key, String value) {
        for (JsonElement e : server.table(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Counts the rows whose key equals value, so duplicates each count.
     */
    private int rows(String table, String key, String value) {
        int n = 0;
        for (JsonElement e : server.table(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) n++;
        }
        return n;
    }

    /** An employee of the company in no team and without a super user. */
    private void hireEmployee() {
        JsonObject user = new JsonObject();
        user.addProperty("id", "103");
        user.addProperty("companyId", "MRX001");
        user.addProperty("firstName", "Meera");
        user.addProperty("lastName", "Joshi");
        user.addProperty("userName", "meera");
        user.addProperty("email", "meera@mirirex.example");
        // An empty superEmpId, together with having no teamMembers row, makes this user a
        // candidate for both the add-member and the super-user lists.
        user.addProperty("superEmpId", "");
        server.table("users").add(user);
    }

    @Test
    public void listsTheManagersTeamsAndCreatesOne() {
        assertEquals("Pune Field Team", text(teams(), 0, R.id.textView));

        // The menu item opens the create-team dialog, which is then the latest dialog.
        shadowOf(activity).clickMenuItem(R.id.action_create_team);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEdiTextTeamName)).setText("Nashik Team");
        dialog.findViewById(R.id.btnSave).performClick();
        // Saving goes to the server asynchronously, so the test waits for the reloaded list to
        // show two rows.
        waitFor(() -> teams().getChildCount() == 2);

        assertEquals("Nashik Team", text(teams(), 1, R.id.textView));
        // Index 1 because the new team is appended after the one team already in the table; its
        // company and manager ids must come from the signed-in manager.
        JsonObject team = server.table("teams").get(1).getAsJsonObject();
        assertEquals("MRX001", team.get("companyid").getAsString());
        assertEquals("101", team.get("managerid").getAsString());
    }

    @Test
    public void aTeamWithoutANameIsNotSent() {
        shadowOf(activity).clickMenuItem(R.id.action_create_team);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.invalid_team_name), ShadowToast.getTextOfLatestToast());
        // The table still holds only its one team, so the empty name never reached the server.
        assertEquals(1, server.table("teams").size());
    }

    @Test
    public void aRefusedTeamNameCanBeChangedAndSentAgain() {
        shadowOf(activity).clickMenuItem(R.id.action_create_team);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.mEdiTextTeamName);
        // A name of spaces gets past the dialog's empty-name check and is refused by the server;
        // the button row showing again means the dialog can be used once more.
        name.setText("   ");
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> dialog.findViewById(R.id.mButtonLayout).getVisibility() == android.view.View.VISIBLE);

        name.setText("Nashik Team");
        dialog.findViewById(R.id.btnSave).performClick();
        waitFor(() -> teams().getChildCount() == 2);
        // Only the corrected name was stored, so the refused one added no row.
        assertEquals(2, server.table("teams").size());
    }

    @Test
    public void showsATeamsMembers() {
        openTeam();
        assertEquals("Ravi Kumar", text(members(), 0, R.id.textView));
    }

    @Test
    public void addsAnEmployeeWithoutATeamToTheTeam() {
        hireEmployee();
        openTeam();
        shadowOf(activity).clickMenuItem(R.id.action_add_member);
        // Waiting for the candidate name view, and not just one row, makes sure the list has
        // switched from member rows to candidate rows.
        waitFor(() -> members().getChildCount() == 1 && text(members(), 0, R.id.txtTeamMemberName).equals("Meera Joshi"));

        ((CheckBox) members().getChildAt(0).findViewById(R.id.checkboxMemberSelect)).setChecked(true);
        activity.findViewById(R.id.mButtonSave).performClick();
        // A textView in row 0 means the list has gone back to member rows, now two of them.
        waitFor(() -> members().getChildCount() == 2 && members().getChildAt(0).findViewById(R.id.textView) != null);

        // 901 is the opened team's id; it now has its old member plus the added one.
        assertEquals(2, rows("teamMembers", "teamid", "901"));
        assertEquals("Meera Joshi", text(members(), 1, R.id.textView));
    }

    @Test
    public void saveWithNobodyCheckedSendsNothing() {
        hireEmployee();
        openTeam();
        shadowOf(activity).clickMenuItem(R.id.action_add_member);
        // The checkbox shows the candidate rows are laid out, so Save acts on a real, empty
        // selection.
        waitFor(() -> members().getChildCount() == 1 && members().getChildAt(0).findViewById(R.id.checkboxMemberSelect) != null);
        activity.findViewById(R.id.mButtonSave).performClick();
        assertEquals(activity.getString(R.string.invalid_team_member), ShadowToast.getTextOfLatestToast());
        // No new membership was written after the refusal toast.
        assertEquals(1, server.table("teamMembers").size());
    }

    @Test
    public void givesAnEmployeeTheTeamsManagerAsSuperUser() {
        hireEmployee();
        openTeam();
        shadowOf(activity).clickMenuItem(R.id.action_super_user);
        waitFor(() -> members().getChildCount() == 1 && members().getChildAt(0).findViewById(R.id.checkboxMemberSelect) != null);

        ((CheckBox) members().getChildAt(0).findViewById(R.id.checkboxMemberSelect)).setChecked(true);
        activity.findViewById(R.id.mButtonSave).performClick();
        // The assignment is confirmed only by this toast, so the server row is read after it
        // appears.
        waitFor(() -> activity.getString(R.string.super_user_assigned).equals(ShadowToast.getTextOfLatestToast()));

        // The new super user is the team's manager, 101, who is the one signed in.
        assertEquals("101", row("users", "id", "103").get("superEmpId").getAsString());
    }

    @Test
    public void removesAMemberFromTheTeam() {
        openTeam();
        // Clicking a member asks for confirmation in an AlertDialog; its positive button does the
        // removal.
        members().getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> members().getChildCount() == 0);

        // 102 is the member who was shown, and the server no longer has a membership row for them.
        assertNull(row("teamMembers", "memberid", "102"));
    }

    @Test
    public void addingMembersNeedsATeamChosenFirst() {
        // No team was opened, so the menu item is refused with a toast.
        shadowOf(activity).clickMenuItem(R.id.action_add_member);
        assertEquals(activity.getString(R.string.lbl_select_team), ShadowToast.getTextOfLatestToast());
    }
}
