/*
 * Checks the members screen for a logged-in manager: the list of the company's members, narrowing
 * it through the search callback, and opening one member's details from a row button. The details
 * screen is built from the Intent the list starts.
 */
package com.mirirex.module.activity.members;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembersActivityTest extends ServerTest {

    /**
     * Reads a TextView's text from the given attached child. The index is only valid once the list
     * has laid out its rows.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCompanysMembersSearchesAndOpensOne() {
        logIn("manager@mirirex.example", "manager123");
        MembersActivity activity = Robolectric.buildActivity(MembersActivity.class, new Intent(RuntimeEnvironment.application, MembersActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        // The expected strings keep their leading spaces, so these asserts depend on the exact
        // padding placed before the name and the team.
        assertEquals(" Ravi Kumar", text(list, 1, R.id.txtUserName));
        assertEquals("    Pune Field Team", text(list, 1, R.id.mTextViewTeamName));

        // Calling onQueryTextChange directly acts as typing in the search view. The filter "kum"
        // leaves only Ravi Kumar, so the single remaining row is his.
        activity.onQueryTextChange("kum");
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.BtnUserDetails).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        MemberDetailsActivity details = Robolectric.buildActivity(MemberDetailsActivity.class, intent).setup().get();
        assertEquals("Ravi Kumar", ((TextView) details.findViewById(R.id.txtUserName)).getText().toString());
        assertEquals("Asha Rao", ((TextView) details.findViewById(R.id.mTextViewTeamManagerName)).getText().toString());
    }
}
