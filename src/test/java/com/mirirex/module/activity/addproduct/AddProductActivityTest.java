/*
 * Robolectric tests that drive the add-product screen through its widgets, against the test server
 * held in the inherited `server` field, and then read that server's tables to check what was
 * stored. Every test logs in as the employee first, then opens AddProductActivity either straight
 * from an intent or through the catalogue screen's menu or list. Server replies arrive later, so
 * each step waits with waitFor for the state it expects. The helpers build on each other: fillForm
 * uses pick and type, pick uses tap, and product finds a stored row by name for the asserts.
 */
package com.mirirex.module.activity.addproduct;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.productcatalog.ProductCatalogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import picker.ImagePickerActivity;
import picker.PickedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddProductActivityTest extends ServerTest {

    /**
     * Sends a single ACTION_UP event at the view's origin, with no ACTION_DOWN before it. This
     * reaches the view's touch handling through dispatchTouchEvent rather than through a click
     * listener.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Taps the field, waits for its list from the server, scrolls to the row and picks it. */
    private static void pick(AddProductActivity activity, int field, int list, int row) {
        final RecyclerView recyclerView = activity.findViewById(list);
        // Clearing the adapter first makes the wait below depend on a new adapter, set once the
        // tap's list has loaded. Otherwise an adapter left over from an earlier pick on the same
        // list could end the wait too soon.
        recyclerView.setAdapter(null);
        tap(activity.findViewById(field));
        // The count must be larger than the row index: picking row 1 needs at least 2 items.
        waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > row);
        recyclerView.scrollToPosition(row);
        // scrollToPosition only asks for a layout, so the row's view holder exists only once that
        // layout has run.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(row) != null);
        // Clicking the row's item view is what writes the choice into the field.
        recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static void type(AddProductActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * A linear scan of the server's products table that returns the first row whose productName
     * matches, or null if there is none. The second test edits the object this returns to change
     * the product the server serves.
     */
    private JsonObject product(String name) {
        for (int i = 0; i < server.table("products").size(); i++) {
            JsonObject p = server.table("products").get(i).getAsJsonObject();
            if (name.equals(p.get("productName").getAsString())) return p;
        }
        return null;
    }

    /** Picks the first category and sub-category, the second GST and unit, and types the product's fields. */
    private static void fillForm(AddProductActivity activity, String name, String description, String sku, String price) {
        pick(activity, R.id.mEditTextProductCategory, R.id.recyclerViewProductCategory, 0);
        pick(activity, R.id.mEditTextProductSubCategory, R.id.recyclerViewProductSubCategory, 0);
        // Row indices are positions in the lists the server returns. The first test expects GST
        // row 1 to store as 18.0 and unit row 1 to store as Kg.
        pick(activity, R.id.mEditTextProductGST, R.id.recyclerViewGst, 1);
        pick(activity, R.id.mEditTextProductUnitOFMeasurement, R.id.recyclerViewUnitView, 1);
        type(activity, R.id.mEditTextProductName, name);
        type(activity, R.id.mEditTextProductDescription, description);
        type(activity, R.id.mEditTextProductSKU, sku);
        type(activity, R.id.mEditTextProductPrice, price);
    }

    /**
     * Adds a product through the catalogue menu, including a price for one client type. It checks
     * the product's fields and that exactly one client price is stored.
     */
    @Test
    public void aProductIsAddedWithCategorySubCategoryUnitGstAndPrices() {
        logInEmployee();
        Intent intent = new Intent(RuntimeEnvironment.application, ProductCatalogActivity.class);
        ProductCatalogActivity catalog = Robolectric.buildActivity(ProductCatalogActivity.class, intent).setup().get();
        // The catalogue starts the add screen, and building AddProductActivity from that started
        // intent gives it whatever extras the catalogue put in.
        shadowOf(catalog).clickMenuItem(R.id.action_add_product);
        final AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class, shadowOf(catalog).getNextStartedActivity()).setup().get();

        fillForm(activity, "Paddy Seed 10kg", "Short grain paddy", "PD-10", "640");
        type(activity, R.id.mEditTextRetailerPercentage, "4");

        // the client-type prices, on their own page
        activity.findViewById(R.id.mTextViewClientWise).performClick();
        // Runs the main looper's pending work so that the fragment for the client-type page is
        // attached before findFragmentById looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        final RecyclerView prices = page.findViewById(R.id.recyclerView);
        // the page fills the screen below the toolbar: its three rows are in the list, the first laid out
        waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 3 && prices.getChildCount() > 0);
        ((EditText) prices.getChildAt(0).findViewById(R.id.mEditTextAmount)).setText("600");
        // Saving the page closes it. Idling the looper lets that fragment change finish before the
        // activity's own menu is used.
        page.findViewById(R.id.mButtonSave).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.action_done);
        // The screen finishes only once the save has gone through, so the asserts below run after
        // the server has the row.
        waitFor(activity::isFinishing);

        JsonObject saved = product("Paddy Seed 10kg");
        assertEquals("1", saved.get("productGroupId").getAsString());
        assertEquals("1", saved.get("productSubGroupId").getAsString());
        assertEquals("18.0", saved.get("gst").getAsString());
        assertEquals("Kg", saved.get("uom").getAsString());
        assertEquals("640", saved.get("price").getAsString());
        // Only the one client type given an amount produces a row, so the table holds exactly one
        // after the save.
        assertEquals(1, server.table("customerPrices").size());
        assertEquals("600", server.table("customerPrices").get(0).getAsJsonObject().get("customer_price").getAsString());
    }

    @Test
    public void aProductOpenedFromTheCatalogueIsUpdated() {
        logInEmployee();
        // Blanking the stored sub-category makes the opened product fail the sub-category check on
        // its first update.
        product("Hybrid Maize Seed 5kg").addProperty("productSubGroupId", "");
        ProductCatalogActivity catalog = Robolectric.buildActivity(ProductCatalogActivity.class,
                new Intent(RuntimeEnvironment.application, ProductCatalogActivity.class)).setup().get();
        final RecyclerView list = catalog.findViewById(R.id.recyclerView);
        // The catalogue lists three products, and row 2 is the maize seed, as the name assert
        // below confirms.
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class, shadowOf(catalog).getNextStartedActivity()).setup().get();
        assertEquals("Hybrid Maize Seed 5kg", ((EditText) activity.findViewById(R.id.mEditTextProductName)).getText().toString());
        // a product with a blank sub-category: the update asks for one and can be sent after
        activity.findViewById(R.id.mButtonUpdate).performClick();
        // The check runs at once on the click, so the toast can be read without waiting.
        assertEquals("Select product sub category", ShadowToast.getTextOfLatestToast());

        // Idling lets the toast and any work it queued finish before the sub-category list is
        // opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pick(activity, R.id.mEditTextProductSubCategory, R.id.recyclerViewProductSubCategory, 0);
        type(activity, R.id.mEditTextProductPrice, "900");
        activity.findViewById(R.id.mButtonUpdate).performClick();
        waitFor(activity::isFinishing);
        assertEquals("900", product("Hybrid Maize Seed 5kg").get("price").getAsString());
    }

    /**
     * Checks that a typed client price is held by the list's data rather than by the row view.
     * Scrolling far enough recycles the view, and the value must come back when the row returns.
     */
    @Test
    public void aClientPriceEditedOnAProductKeepsItsValueWhenItsRowIsScrolledAwayAndBack() {
        logInEmployee();
        // a company with many client types, the first already priced for the maize seed
        for (int i = 4; i <= 30; i++) {
            server.table("clientTypes").add(com.google.gson.JsonParser.parseString("{\"id\": \"" + i + "\", \"companyId\": \"MRX001\", \"type\": \"Type " + i + "\"}"));
        }
        // Product 401 is the maize seed, so client type 1 opens with 800.
        server.table("customerPrices").add(com.google.gson.JsonParser.parseString("{\"productId\": \"401\", \"client_type_id\": \"1\", \"customer_price\": \"800\", \"customer_discount\": \"0\"}"));
        ProductCatalogActivity catalog = Robolectric.buildActivity(ProductCatalogActivity.class,
                new Intent(RuntimeEnvironment.application, ProductCatalogActivity.class)).setup().get();
        final RecyclerView list = catalog.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class, shadowOf(catalog).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.mTextViewClientWise).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        final RecyclerView prices = page.findViewById(R.id.recyclerView);
        waitFor(() -> prices.getAdapter() != null && prices.getAdapter().getItemCount() == 30 && prices.getChildCount() > 0);
        final EditText first = prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mEditTextAmount);
        assertEquals("800", first.getText().toString());
        first.setText("780");
        // down to the last type and back up to the first
        for (final int row : new int[]{29, 15, 0}) {
            prices.scrollToPosition(row);
            waitFor(() -> prices.findViewHolderForAdapterPosition(row) != null);
        }
        assertEquals("780", ((EditText) prices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mEditTextAmount)).getText().toString());
        page.findViewById(R.id.mButtonSave).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        activity.findViewById(R.id.mButtonUpdate).performClick();
        waitFor(activity::isFinishing);
        // The existing price row is overwritten rather than joined by a second one.
        assertEquals(1, server.table("customerPrices").size());
        assertEquals("780", server.table("customerPrices").get(0).getAsJsonObject().get("customer_price").getAsString());
    }

    @Test
    public void aCategoryAndASubCategoryAreAddedAndAKnownCategoryIsRefused() {
        logInEmployee();
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class,
                new Intent(RuntimeEnvironment.application, AddProductActivity.class)).setup().get();

        activity.findViewById(R.id.mTextViewAddCategory).performClick();
        // getLatestDialog returns the dialog the click just opened.
        final Dialog known = ShadowDialog.getLatestDialog();
        ((EditText) known.findViewById(R.id.mEditTextView)).setText("seeds");
        known.findViewById(R.id.btnSave).performClick();
        waitFor(() -> !known.isShowing());
        assertEquals("Product group already present.", ShadowToast.getTextOfLatestToast());
        // The refused name adds nothing, so the group table keeps its 3 seeded rows.
        assertEquals(3, server.table("productGroups").size());

        // Row 1 is the second category; the new sub-category is expected under productGroupId 2.
        pick(activity, R.id.mEditTextProductCategory, R.id.recyclerViewProductCategory, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mTextViewAddSubCategory).performClick();
        final Dialog sub = ShadowDialog.getLatestDialog();
        ((EditText) sub.findViewById(R.id.mEditTextView)).setText("Organic");
        sub.findViewById(R.id.btnSave).performClick();
        // The sub-group table grows from 4 rows to 5, so the new row sits at index 4.
        waitFor(() -> server.table("productSubGroups").size() == 5);
        assertEquals("2", server.table("productSubGroups").get(4).getAsJsonObject().get("productGroupId").getAsString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mTextViewAddCategory).performClick();
        final Dialog added = ShadowDialog.getLatestDialog();
        ((EditText) added.findViewById(R.id.mEditTextView)).setText("Pesticides");
        added.findViewById(R.id.btnSave).performClick();
        // A new name is accepted and the group table grows from 3 rows to 4.
        waitFor(() -> server.table("productGroups").size() == 4);
    }

    @Test
    public void aProductWithoutSubCategoryIsNotSent() {
        logInEmployee();
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class,
                new Intent(RuntimeEnvironment.application, AddProductActivity.class)).setup().get();
        pick(activity, R.id.mEditTextProductCategory, R.id.recyclerViewProductCategory, 0);
        type(activity, R.id.mEditTextProductName, "Loose seed");
        // Only the category and name are set, so the done action stops at the sub-category check.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals("Select product sub category", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The products table still has its 4 seeded rows, and the progress bar stays hidden
        // because no request was started.
        assertEquals(4, server.table("products").size());
        assertTrue(activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    @Test
    public void theImageTileOpensThePickerAndThePickedImageIsShown() throws Exception {
        logInEmployee();
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class,
                new Intent(RuntimeEnvironment.application, AddProductActivity.class)).setup().get();
        activity.findViewById(R.id.imgSelectProductImage).performClick();
        // The image tile starts the picker for a result, and the request code it uses is 2000.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2000, picker.requestCode);

        // Writes a real 8×8 JPEG into the cache directory so the picked path points at a file that
        // can be decoded.
        File file = new File(activity.getCacheDir(), "seed.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<PickedImage> images = new ArrayList<>();
        images.add(new PickedImage(file.getPath()));
        // Hands the result back under the "images" extra, the way the picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        final RecyclerView strip = activity.findViewById(R.id.recyclerView);
        // One picked image gives one tile in the strip, and its image view must hold a drawable.
        waitFor(() -> strip.getChildCount() == 1);
        assertNotNull(((android.widget.ImageView) strip.getChildAt(0).findViewById(R.id.productImageView)).getDrawable());
    }

    @Test
    public void aCategoryTypedOverThePickedOneIsNotSentUnderItsId() {
        logInEmployee();
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class,
                new Intent(RuntimeEnvironment.application, AddProductActivity.class)).setup().get();
        fillForm(activity, "Loose seed", "Loose seed", "LS-1", "100");
        // Typing over a picked category changes the text without a new pick, so the done action
        // refuses it with the select-category message.
        type(activity, R.id.mEditTextProductCategory, "Fertilizers");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        assertEquals(activity.getString(R.string.select_product_category), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
