/*
 * Drives the client screens (client tabs, client edit and add, search, leads, opportunities,
 * villages, other parties) under Robolectric against the server ServerTest starts, checking both
 * what the screens show and what the server's tables hold afterwards. Every test logs in as the
 * seeded employee through open, builds the screen as the dashboard would, and waits with waitFor
 * on the main looper for each server reply before tapping on. Rows are reached as RecyclerView
 * children, dialogs through ShadowDialog's latest dialog, and each started screen through the
 * shadow's next started intent, which the test then builds as a new activity. Server rows are read
 * with server.table and the client helper, so the tests depend on the seeded rows and their ids.
 */
package com.mirirex.module.activity.addclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.addclient.lead.LeadClientListActivity;
import com.mirirex.module.activity.addclient.lead.StageHistoryActivity;
import com.mirirex.module.activity.addclient.opportunity.OpportunityClientListActivity;
import com.mirirex.module.activity.other_parties.AddOtherPartiesActivity;
import com.mirirex.module.activity.other_parties.OtherPartiesListActivity;
import com.mirirex.module.activity.village.AddVillageActivity;
import com.mirirex.module.activity.village.VillageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest extends ServerTest {

    /**
     * The list screens, and the village picker of the add-party form, keep their main list under
     * the same id, so this finds it on any of them.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The returned dashboard intent is dropped; the login is needed for what it leaves behind
        // in the app, not for the screen it opens.
        logInEmployee();
        // As the dashboard's tiles open them (DashboardFragment.openActivity).
        Intent intent = new Intent(RuntimeEnvironment.application, screen);
        // setup() takes the screen through create, start and resume, so its views can be found and
        // tapped at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Casting to TextView covers EditText fields too; setText fires text watchers but no click or
     * focus change.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // getChildAt counts only rows the RecyclerView has laid out, so callers first wait for the
        // child count before reading a row.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The clients (tab 0) or visits (tab 1) tab's list once "G" is picked: Green Farm Supplies. */
    private static RecyclerView clientsUnderG(ClientActivity activity, int tabIndex) {
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tabIndex);
        // Idling lets the pager attach the chosen tab's fragment before its view is fetched below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Relies on the fragment at tabIndex in the manager's list being that tab's fragment.
        final android.view.View tab = activity.getSupportFragmentManager().getFragments().get(tabIndex).getView();
        final RecyclerView letters = tab.findViewById(R.id.recyclerViewAlphabets);
        final RecyclerView clients = tab.findViewById(R.id.recyclerView);
        // The clients tab chooses "A" first: none of the team's clients starts with it.
        waitFor(() -> letters.getChildCount() > 6 && (tabIndex == 1 || tab.findViewById(R.id.lblDataNotFound).getVisibility() == android.view.View.VISIBLE));
        // Child 6 of the letter strip is its seventh letter, G when it runs from A, as the doc
        // comment says.
        letters.getChildAt(6).findViewById(R.id.mTextViewAlphabet).performClick();
        // The wait returns only on a count of exactly one, so extra rows under G would end in a
        // timeout failure.
        waitFor(() -> clients.getChildCount() == 1);
        return clients;
    }

    @Test
    public void clientsTabListsTheTeamsClientsByLetter() {
        RecyclerView clients = clientsUnderG(open(ClientActivity.class), 0);
        assertEquals("Green Farm Supplies", rowText(clients, 0, R.id.txtCompanyName));
    }

    @Test
    public void aRefreshWhileALetterIsLoadingListsItsClientsOnce() {
        final ClientActivity activity = open(ClientActivity.class);
        // Idling lets the view pager create its first fragment so getFragments has it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cast to ListFragment gives the test the tab's onRefresh callback to call directly.
        final ListFragment tab = (ListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView letters = tab.getView().findViewById(R.id.recyclerViewAlphabets);
        final RecyclerView clients = tab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> letters.getChildCount() > 6 && tab.getView().findViewById(R.id.lblDataNotFound).getVisibility() == android.view.View.VISIBLE);
        // "G" is picked and the list pulled down before its clients have come
        letters.getChildAt(6).findViewById(R.id.mTextViewAlphabet).performClick();
        // onRefresh runs while the letter's request is still outstanding, so two loads of the same
        // letter overlap.
        tab.onRefresh();
        waitFor(() -> clients.getChildCount() > 0);
        // After the first rows land, the looper keeps running for another half second so any
        // second reply has time to arrive and be added before counting.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        // getItemCount counts the adapter's data, not only laid-out rows, so a client listed twice
        // would show as 2 here.
        assertEquals(1, clients.getAdapter().getItemCount());
        assertEquals("Green Farm Supplies", rowText(clients, 0, R.id.txtCompanyName));
    }

    @Test
    public void visitsTabCountsEachClientsVisits() {
        // Tab index 1 is the visits tab.
        RecyclerView clients = clientsUnderG(open(ClientActivity.class), 1);
        assertEquals("2", rowText(clients, 0, R.id.txtTotalVisits));
        // The client's last visit is dated today, so the last-visited column matches AppUtils'
        // current date.
        assertEquals(utils.AppUtils.getCurrentDate(), rowText(clients, 0, R.id.txtLastVisited));
    }

    @Test
    public void aClientsVisitsAreDetailedAndFilteredByDay() {
        final ClientActivity activity = open(ClientActivity.class);
        clientsUnderG(activity, 1).getChildAt(0).findViewById(R.id.mButtonClientDetails).performClick();
        // Robolectric records a started screen but does not launch it, so the details intent is
        // taken from the shadow and built by hand.
        final VisitDetailsActivity details = Robolectric.buildActivity(VisitDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Both visits show before any date filter is applied.
        waitFor(() -> list(details).getChildCount() == 2);
        assertEquals("Ravi Kumar", rowText(list(details), 0, R.id.mTextViewVisitedBy));
        // The picker opens on today: only today's visit stays.
        details.findViewById(R.id.mTextDatePicker).performClick();
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the picker at its opening date cuts the list from two rows to one.
        waitFor(() -> list(details).getChildCount() == 1);
    }

    @Test
    public void aClientIsEditedFromItsRowAndKeepsItsType() {
        final ClientActivity activity = open(ClientActivity.class);
        clientsUnderG(activity, 0).getChildAt(0).findViewById(R.id.imgEdit).performClick();
        final UpdateClientActivity edit = Robolectric.buildActivity(UpdateClientActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The form is filled from a server reply, so the name is waited for before the type is
        // read.
        waitFor(() -> ((TextView) edit.findViewById(R.id.mEdiTextCompanyName)).getText().toString().equals("Green Farm Supplies"));
        assertEquals("Dealer", ((TextView) edit.findViewById(R.id.mEdiTextClientType)).getText().toString());
        type(edit, R.id.mEditTetMobileNumber, "9822000011");
        edit.findViewById(R.id.mButtonSave).performClick();
        // The save is checked on the server's client 301; the wait ends once its mobile_number
        // holds the typed number.
        waitFor(() -> "9822000011".equals(client(301).get("mobile_number").getAsString()));
        // Changing only the mobile number keeps the type both as its name Dealer and as
        // client_type 1.
        assertEquals("Dealer", client(301).get("companyType").getAsString());
        assertEquals("1", client(301).get("client_type").getAsString());
    }

    @Test
    public void aRetailersDistributorIsPickedOnUpdateAndLoadedAgain() {
        final ClientActivity activity = open(ClientActivity.class);
        // Company types 3 to 5 deal through distributors: a retailer must have one.
        utils.AppUtils.setPreference(activity, "COMPANY_TYPE", 3);
        clientsUnderG(activity, 0).getChildAt(0).findViewById(R.id.imgEdit).performClick();
        // The edit intent is kept so the same client's form can be opened a second time at the
        // end.
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        final UpdateClientActivity edit = Robolectric.buildActivity(UpdateClientActivity.class, intent).setup().get();
        // Any name text shows the client has loaded before Save is tried.
        waitFor(() -> ((TextView) edit.findViewById(R.id.mEdiTextCompanyName)).getText().length() > 0);
        edit.findViewById(R.id.mButtonSave).performClick();
        // With company type 3 stored before the form opened, saving without a distributor is
        // refused with this toast.
        assertEquals("Select distributor.", ShadowToast.getTextOfLatestToast());

        // The distributor field opens its picker on a touch release rather than a click; obtain
        // builds a bare ACTION_UP at time 0, position 0,0, with no meta keys.
        edit.findViewById(R.id.mEdiTextDistributor).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        final RecyclerView distributors = edit.findViewById(R.id.recyclerViewDistributor);
        // One distributor is offered.
        waitFor(() -> distributors.getChildCount() == 1);
        // Tapping the row's text view picks that distributor for the form.
        distributors.getChildAt(0).findViewById(R.id.textView).performClick();
        edit.findViewById(R.id.mButtonSave).performClick();
        // The client's row gains dist_id only once the save lands, and it holds 302, the picked
        // distributor's id.
        waitFor(() -> client(301).has("dist_id"));
        assertEquals("302", client(301).get("dist_id").getAsString());

        // A second form from the same intent must show the distributor fetched back from the
        // server, so the pick survives a reload.
        final UpdateClientActivity again = Robolectric.buildActivity(UpdateClientActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.mEdiTextDistributor)).getText().toString().equals("Patil Agro Centre"));
    }

    @Test
    public void clientsAreSearchedByName() {
        final SearchClientsActivity search = open(SearchClientsActivity.class);
        // The search screen opens its search dialog on start, so it is the latest dialog.
        final android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.mEdiTextSearchClient)).setText("pat");
        dialog.findViewById(R.id.btnSave).performClick();
        // A three-letter query is refused by the length check; the five-letter query below passes
        // it.
        assertEquals("Character should be greater than 4", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.mEdiTextSearchClient)).setText("patil");
        dialog.findViewById(R.id.btnSave).performClick();
        // The list's adapter is set only when results come, so both it and the single row are
        // waited for.
        waitFor(() -> list(search).getAdapter() != null && list(search).getChildCount() == 1);
        assertEquals("Patil Agro Centre", rowText(list(search), 0, R.id.txtCompanyName));
    }

    @Test
    public void aNewClientIsSavedWithItsType() {
        final AddNewClientActivity add = open(AddNewClientActivity.class);
        type(add, R.id.mEdiTextCompanyName, "Shinde Krushi Kendra");
        add.findViewById(R.id.mButtonSave).performClick();
        // With only the name typed, the save stops at the first missing field, the contact person.
        assertEquals(add.getString(R.string.invalid_contact_person), ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEdiTextContactPerson, "Anil Shinde");
        // ButterKnife takes one click per main-looper pass.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.mButtonSave).performClick();
        // The next missing field reported is the client type.
        assertEquals(add.getString(R.string.invalid_client_type), ShadowToast.getTextOfLatestToast());

        // The type field, like the distributor field, opens its list on a touch release.
        add.findViewById(R.id.mEdiTextClientType).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        final RecyclerView types = add.findViewById(R.id.recyclerViewClientType);
        // Three client types are offered; the one at index 1 is saved below as Retailer.
        waitFor(() -> types.getChildCount() == 3);
        types.getChildAt(1).findViewById(R.id.textView).performClick();
        type(add, R.id.mEdiTextAddress, "Chakan, Pune");
        type(add, R.id.mEditTetMobileNumber, "9822000009");
        // Idling again lets the button take this click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.mButtonSave).performClick();
        // The table held six clients before, so a seventh row marks the save and get(6) is the new
        // one.
        waitFor(() -> server.table("clients").size() == 7);
        com.google.gson.JsonObject saved = server.table("clients").get(6).getAsJsonObject();
        assertEquals("Shinde Krushi Kendra", saved.get("name").getAsString());
        assertEquals("Retailer", saved.get("companyType").getAsString());
    }

    @Test
    public void leadsListAndStageHistory() {
        final LeadClientListActivity activity = open(LeadClientListActivity.class);
        // One lead is listed.
        waitFor(() -> list(activity).getChildCount() == 1);
        assertEquals("Deshmukh Dairy", rowText(list(activity), 0, R.id.txtCompanyName));

        // The history link starts StageHistoryActivity for this lead.
        list(activity).getChildAt(0).findViewById(R.id.mTextViewLeadHistory).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        final StageHistoryActivity history = Robolectric.buildActivity(StageHistoryActivity.class, intent).setup().get();
        // The lead has one stage recorded so far.
        waitFor(() -> list(history).getChildCount() == 1);

        // Each stage row links to the artifacts stored with it; one is listed for this stage.
        list(history).getChildAt(0).findViewById(R.id.mButtonArtifacts).performClick();
        final ArtifactsPhotosListActivity artifacts = Robolectric.buildActivity(ArtifactsPhotosListActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> list(artifacts).getAdapter() != null && list(artifacts).getChildCount() == 1);
    }

    @Test
    public void aLeadsPhotosAreListedAndOpenFullScreen() {
        final LeadClientListActivity activity = open(LeadClientListActivity.class);
        waitFor(() -> list(activity).getChildCount() == 1);
        // The store-photos link starts the photo list for this lead.
        list(activity).getChildAt(0).findViewById(R.id.mTextViewStorePhotos).performClick();
        final StorePhotosListActivity photos = Robolectric.buildActivity(StorePhotosListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> list(photos).getAdapter() != null && list(photos).getChildCount() == 1);
        // Tapping a photo starts a full-screen viewer with the photo paths in the imageList extra.
        list(photos).getChildAt(0).performClick();
        Intent full = shadowOf(photos).getNextStartedActivity();
        // replaceAll drops everything up to the last slash, so the check holds whatever URL prefix
        // the app puts before the file name.
        assertEquals("artifact-1.jpg", full.getStringArrayListExtra("imageList").get(0).replaceAll(".*/", ""));
    }

    @Test
    public void aLeadMovesToTheNextStageAndBecomesAnOpportunity() {
        final LeadClientListActivity activity = open(LeadClientListActivity.class);
        waitFor(() -> list(activity).getChildCount() == 1);

        // The stage link opens the stage dialog; stageDialog then picks index 2 and types a
        // description.
        list(activity).getChildAt(0).findViewById(R.id.mTextViewStage).performClick();
        final android.app.Dialog stage = stageDialog(2, "Demo given at the farm");
        stage.findViewById(R.id.btnSave).performClick();
        // stageHistory grows from one row to two once the stage is saved.
        waitFor(() -> server.table("stageHistory").size() == 2);
        // Client 305, the lead, now carries the name of the stage at index 2.
        assertEquals("Demo", client(305).get("stage_name").getAsString());

        // Conversion asks for confirmation first; the positive button confirms it.
        list(activity).getChildAt(0).findViewById(R.id.mTextViewConvertToOpportunity).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the server row's client_status is "2", the lead leaves the list and its item count
        // falls to zero.
        waitFor(() -> "2".equals(client(305).get("client_status").getAsString()));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
    }

    /** The open stage dialog, once its stages have come, with the stage at index picked and the description typed. */
    private static android.app.Dialog stageDialog(int index, String description) {
        final android.app.Dialog stage = ShadowDialog.getLatestDialog();
        final android.widget.Spinner stages = stage.findViewById(R.id.mSpinnerExpenseType);
        // The spinner is filled from a server reply with four stages, so index must lie in 0 to 3.
        waitFor(() -> stages.getAdapter() != null && stages.getAdapter().getCount() == 4);
        stages.setSelection(index);
        // Idling lets the spinner's pending selection work run before the description is typed and
        // the dialog used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) stage.findViewById(R.id.mEdiTextTeamName)).setText(description);
        return stage;
    }

    /** Taps the camera cell, picks Take Photo and hands back a photo as the camera app does. */
    private static void takePhoto(Activity activity, android.view.View cameraCell) {
        // The camera cell's icon opens a chooser whose item 0 is Take Photo.
        cameraCell.findViewById(R.id.imageViewCamera).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // The camera request is answered with RESULT_OK and an 8 by 8 bitmap in the data extra,
        // the way a camera app returns a thumbnail.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private com.google.gson.JsonObject client(int id) {
        // Ids are compared as strings, so a numeric id and a string id match alike.
        for (com.google.gson.JsonElement row : server.table("clients")) {
            if (row.getAsJsonObject().get("id").getAsString().equals(String.valueOf(id))) return row.getAsJsonObject();
        }
        // Callers read fields off the result directly, so an unknown id ends in a
        // NullPointerException.
        return null;
    }

    @Test
    public void anOpportunityIsConvertedToAClient() {
        final OpportunityClientListActivity activity = open(OpportunityClientListActivity.class);
        // One opportunity is listed.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
        assertEquals("Jadhav Orchards", rowText(list(activity), 0, R.id.txtCompanyName));
        list(activity).getChildAt(0).findViewById(R.id.mTextViewOpportunityHistory).performClick();
        // Only the started screen's class is checked; the history screen itself is not built.
        assertEquals(StageHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A stage update first: the conversion still asks for confirmation afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list(activity).getChildAt(0).findViewById(R.id.mTextViewStage).performClick();
        // Stage index 3 is picked with a description before a photo is added.
        final android.app.Dialog stage = stageDialog(3, "Price agreed");
        // with a photo: a slot, then the camera cell after it
        stage.findViewById(R.id.mTextViewAddMoreArtifacts).performClick();
        // Idling lays out the new slot, so child 1 is the camera cell after it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        takePhoto(activity, ((RecyclerView) stage.findViewById(R.id.stageRecyclerView)).getChildAt(1));
        stage.findViewById(R.id.btnSave).performClick();
        // The dialog closes once the save has gone through.
        waitFor(() -> !stage.isShowing());

        // The stage dialog opens again with the stored photo and the camera cell.
        list(activity).getChildAt(0).findViewById(R.id.mTextViewStage).performClick();
        // Reopening the stage dialog loads its stored photos from the server.
        final android.app.Dialog again = ShadowDialog.getLatestDialog();
        final RecyclerView images = again.findViewById(R.id.stageRecyclerView);
        // Two items, the stored photo at 0 and the camera cell at 1, and both must be laid out
        // before their children are read.
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2 && images.getChildCount() == 2);
        // A non-null drawable shows the stored photo was loaded into the first cell.
        assertNotNull(((android.widget.ImageView) images.getChildAt(0).findViewById(R.id.imageView)).getDrawable());
        // A second photo beside the stored one: only it is sent, under this client.
        stageDialog(3, "Signed");
        takePhoto(activity, images.getChildAt(1));
        again.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !again.isShowing());
        // One artifact was there before and each save added one, so three rows mean the reopened
        // dialog sent only its new photo; rows 1 and 2 both belong to client 306, the opportunity.
        assertEquals(3, server.table("artifacts").size());
        assertEquals("306", server.table("artifacts").get(1).getAsJsonObject().get("client_id").getAsString());
        assertEquals("306", server.table("artifacts").get(2).getAsJsonObject().get("client_id").getAsString());

        // The dialog shown before the tap is kept so the wait below can tell a new dialog from it.
        final android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        list(activity).getChildAt(0).findViewById(R.id.mTextViewConvertToClient).performClick();
        // No conversion form is set up for the company: the confirmation comes straight away.
        waitFor(() -> ShadowDialog.getLatestDialog() != chooser && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The server row's client_status turns "0", and then the opportunity leaves the list.
        waitFor(() -> "0".equals(client(306).get("client_status").getAsString()));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 0);
    }

    /** One field of a conversion form, as the server keeps it. */
    private static String field(String label, String type, String values) {
        // The label, type and values are inserted unescaped into the JSON, so they must hold no
        // quotes or backslashes; dropdown values are one comma-joined string.
        return "{\"field_mandatory\": \"1\", \"field_label\": \"" + label + "\", \"field_type\": \"" + type
                + "\", \"field_values\": \"" + values + "\"}";
    }

    /** Sets up the company's conversion form with these fields, opens it from the opportunity's row and returns its fields. */
    private android.widget.LinearLayout conversionForm(String... fields) {
        // The form row is added before the screen opens; no_of_fields comes from the argument
        // count (two fields give "2") and the fields are joined with commas into form_details.
        server.table("forms").add(com.google.gson.JsonParser.parseString("{\"company_id\": \"MRX001\", \"form_event\": \"lead_conversion\","
                + " \"form_id\": \"1\", \"no_of_fields\": \"" + fields.length + "\", \"status\": \"0\", \"form_details\": ["
                + String.join(", ", fields) + "]}"));
        final OpportunityClientListActivity activity = open(OpportunityClientListActivity.class);
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).findViewById(R.id.mTextViewConvertToClient).performClick();
        // With a form set up, converting opens the form dialog instead of the confirmation; its
        // mLayoutContainer is the layout the fields go into.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mLayoutContainer) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.mLayoutContainer);
    }

    /** Taps Proceed (the form's last view) and Yes; returns the form data kept with the converted client. */
    private String proceed(android.widget.LinearLayout form) {
        // Proceed is the container's last child, after one view per field.
        form.getChildAt(form.getChildCount() - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "0".equals(client(306).get("client_status").getAsString()));
        // After client 306's status turns "0", its json_data holds the form's values as one JSON
        // string, which the tests compare whole.
        return client(306).get("json_data").getAsString();
    }

    @Test
    public void anOpportunityIsConvertedThroughItsConversionForm() {
        android.widget.LinearLayout form = conversionForm(field("Acres", "TEXT", ""));
        // the text field takes the value, and Proceed asks for confirmation before sending it
        ((EditText) form.getChildAt(0)).setText("12");
        // A single text field's value lands under text, with isRadioButton and isChecked both
        // false.
        assertEquals("{\"isRadioButton\":\"false\",\"isChecked\":\"false\",\"text\":\"12\"}", proceed(form));
    }

    @Test
    public void aConversionFormSendsEachOfItsTextFields() {
        android.widget.LinearLayout form = conversionForm(field("Acres", "TEXT", ""), field("Crop", "TEXT", ""));
        ((EditText) form.getChildAt(0)).setText("12");
        ((EditText) form.getChildAt(1)).setText("Grapes");
        // Text fields are joined with a comma in field order: 12 and Grapes give "12,Grapes".
        assertEquals("{\"isRadioButton\":\"false\",\"isChecked\":\"false\",\"text\":\"12,Grapes\"}", proceed(form));
    }

    @Test
    public void aConversionFormsPickedDropdownValueIsSent() {
        android.widget.LinearLayout form = conversionForm(field("Crop", "DROPDOWN", "Grapes,Pomegranate"));
        ((android.widget.Spinner) form.getChildAt(0)).setSelection(1);
        // Index 1 of the values Grapes,Pomegranate is Pomegranate, sent under spinner rather than
        // text.
        assertEquals("{\"isRadioButton\":\"false\",\"isChecked\":\"false\",\"spinner\":\"Pomegranate\"}", proceed(form));
    }

    @Test
    public void villagesListAndANewVillageIsSaved() {
        final VillageListActivity activity = open(VillageListActivity.class);
        // One village is listed.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);

        // The options menu's add item starts the village form.
        shadowOf(activity).clickMenuItem(R.id.action_add_new_client);
        AddVillageActivity add = Robolectric.buildActivity(AddVillageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.mButtonSave).performClick();
        // An empty form is refused first on the village name.
        assertEquals(add.getString(R.string.enter_vilage_name), ShadowToast.getTextOfLatestToast());
        type(add, R.id.mEditTextVillageName, "Lohegaon");
        type(add, R.id.mEdiTextAddress, "Lohegaon, Haveli");
        type(add, R.id.mEditTextMandal, "Haveli");
        type(add, R.id.mEditTextDistrict, "Pune");
        type(add, R.id.mEditTextState, "Maharashtra");
        // Idling lets the button take the second click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.mButtonSave).performClick();
        // The villages table grows from one row to two, the new village last.
        waitFor(() -> server.table("villages").size() == 2);
        assertEquals("Lohegaon", server.table("villages").get(1).getAsJsonObject().get("village_name").getAsString());
    }

    @Test
    public void aVillageIsUpdatedFromItsRow() {
        final VillageListActivity activity = open(VillageListActivity.class);
        waitFor(() -> list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).findViewById(R.id.imgEdit).performClick();
        AddVillageActivity edit = Robolectric.buildActivity(AddVillageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The edit form shows the row's village name as soon as it is built, without a server
        // wait.
        assertEquals("Wagholi", ((TextView) edit.findViewById(R.id.mEditTextVillageName)).getText().toString());
        type(edit, R.id.mEditTextVillageName, "Wagholi Budruk");
        edit.findViewById(R.id.mButtonSave).performClick();
        // The update changes row 0 in place rather than adding a row.
        waitFor(() -> "Wagholi Budruk".equals(server.table("villages").get(0).getAsJsonObject().get("village_name").getAsString()));
    }

    @Test
    public void anOtherPartyIsAddedInAPickedVillage() {
        final AddOtherPartiesActivity add = newPartyForm();
        add.findViewById(R.id.mButtonSave).performClick();
        // The filled form is still refused while no village is picked.
        assertEquals(add.getString(R.string.select_village), ShadowToast.getTextOfLatestToast());

        // The village field opens its list on a touch release, under the same list id, so
        // list(add) finds it.
        add.findViewById(R.id.mEdiTextVillage).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> list(add).getChildCount() == 1);
        // Tapping the village row picks it.
        list(add).getChildAt(0).performClick();
        add.findViewById(R.id.mButtonSave).performClick();
        // A second party row is saved with the typed name and village_id 1.
        waitFor(() -> server.table("parties").size() == 2);
        com.google.gson.JsonObject saved = server.table("parties").get(1).getAsJsonObject();
        assertEquals("Kavita Jadhav", saved.get("name").getAsString());
        assertEquals("1", saved.get("village_id").getAsString());
    }

    @Test
    public void aClearedVillageIsAskedForAgain() {
        final AddOtherPartiesActivity add = newPartyForm();
        add.findViewById(R.id.mEdiTextVillage).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> list(add).getChildCount() == 1);
        list(add).getChildAt(0).performClick();
        // the picked village is cleared from the field: none is chosen any more
        type(add, R.id.mEdiTextVillage, "");
        // The save is refused again and the parties table keeps its single row.
        add.findViewById(R.id.mButtonSave).performClick();
        assertEquals(add.getString(R.string.select_village), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("parties").size());
    }

    /** Opens the add form from the other parties' list and fills it in, all but the village. */
    private AddOtherPartiesActivity newPartyForm() {
        final OtherPartiesListActivity activity = open(OtherPartiesListActivity.class);
        // The options menu's add item starts the party form.
        shadowOf(activity).clickMenuItem(R.id.action_add_new_client);
        final AddOtherPartiesActivity add = Robolectric.buildActivity(AddOtherPartiesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        type(add, R.id.mEdiTextUserName, "Kavita Jadhav");
        type(add, R.id.mEdiTextAddress, "Wagholi");
        type(add, R.id.mEditTextMobileNumber, "9890000002");
        type(add, R.id.mEditTextAge, "38");
        // The party-type spinner is filled from the server; two entries show its reply has landed
        // before the form is used.
        waitFor(() -> ((android.widget.Spinner) add.findViewById(R.id.mSpinnerPartiesTypeName)).getCount() == 2);
        return add;
    }

    @Test
    public void anOtherPartyIsListedAndUpdated() {
        final OtherPartiesListActivity activity = open(OtherPartiesListActivity.class);
        // One party is listed.
        waitFor(() -> list(activity).getAdapter() != null && list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).findViewById(R.id.imgEdit).performClick();
        final AddOtherPartiesActivity party = Robolectric.buildActivity(AddOtherPartiesActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        final EditText age = party.findViewById(R.id.mEditTextAge);
        // The form loads the party from the server; age 45 shows it has landed.
        waitFor(() -> age.getText().toString().equals("45"));
        age.setText("46");
        party.findViewById(R.id.mButtonSave).performClick();
        // Row 0 is updated in place with the new age.
        waitFor(() -> "46".equals(server.table("parties").get(0).getAsJsonObject().get("age").getAsString()));
    }
}
