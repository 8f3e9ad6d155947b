package com.mirirex.module.activity.addclient;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.addclient.lead.LeadClientListActivity;
import com.mirirex.module.activity.addclient.lead.StageHistoryActivity;
import com.mirirex.module.activity.addclient.opportunity.OpportunityClientListActivity;
import com.mirirex.module.activity.other_parties.OtherPartiesListActivity;
import com.mirirex.module.activity.village.VillageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest extends ServerTest {

    static { org.robolectric.shadows.ShadowLog.stream = System.out; }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        logInEmployee();
        // As the dashboard's tiles open them (DashboardFragment.openActivity).
        Intent intent = new Intent(RuntimeEnvironment.application, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void clientsTabListsTheTeamsClients() {
        final ClientActivity activity = open(ClientActivity.class);
        waitFor(() -> list(activity) != null && list(activity).getChildCount() == 3);
        assertEquals("Green Farm Supplies", rowText(list(activity), 0, R.id.txtCompanyName));
    }

    @Test
    public void leadsListAndStageHistory() {
        final LeadClientListActivity activity = open(LeadClientListActivity.class);
        waitFor(() -> list(activity).getChildCount() == 1);
        assertEquals("Deshmukh Dairy", rowText(list(activity), 0, R.id.txtCompanyName));

        list(activity).getChildAt(0).findViewById(R.id.mTextViewLeadHistory).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        final StageHistoryActivity history = Robolectric.buildActivity(StageHistoryActivity.class, intent).setup().get();
        waitFor(() -> list(history).getChildCount() == 1);
    }

    @Test
    public void opportunitiesList() {
        final OpportunityClientListActivity activity = open(OpportunityClientListActivity.class);
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
        assertEquals("Jadhav Orchards", rowText(list(activity), 0, R.id.txtCompanyName));
    }

    @Test
    public void villagesList() {
        final VillageListActivity activity = open(VillageListActivity.class);
        for (int i = 0; i < 50; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); try { Thread.sleep(10); } catch (Exception e) { } }
        System.out.println("DEBUG adapter=" + list(activity).getAdapter() + " children=" + list(activity).getChildCount() + " h=" + list(activity).getHeight() + " villages=" + server.table("villages"));
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) System.out.println("DEBUG child " + root.getChildAt(i) + " h=" + root.getChildAt(i).getHeight() + " vis=" + root.getChildAt(i).getVisibility());
        System.out.println("DEBUG root h=" + root.getHeight() + " decor=" + activity.getWindow().getDecorView().getHeight());
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
    }

    @Test
    public void otherPartiesList() {
        final OtherPartiesListActivity activity = open(OtherPartiesListActivity.class);
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
    }
}
