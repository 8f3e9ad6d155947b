/*
 * Opens the product catalogue the way the dashboard does and checks the category labels of its
 * rows. It also checks that tapping a product starts AddProductActivity with that product passed
 * in for editing.
 */
package com.mirirex.module.activity.productcatalog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.ServerTest;
import com.mirirex.module.activity.addproduct.AddProductActivity;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductCatalogActivityTest extends ServerTest {

    @Test
    public void theCatalogueListsTheProductsByCategoryAndOpensOneForUpdate() {
        logInEmployee();
        // as the dashboard's tile 9 opens it
        Intent intent = new Intent(RuntimeEnvironment.application, ProductCatalogActivity.class);
        Bundle bundle = new Bundle();
        // DATA_KEY set to DASHBOARD is the extra the catalogue receives from that tile.
        bundle.putString("DATA_KEY", "DASHBOARD");
        intent.putExtras(bundle);
        final ProductCatalogActivity activity = Robolectric.buildActivity(ProductCatalogActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three rows are expected; only the first two category labels are checked.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);

        assertEquals("Fertilizers / Compost", ((TextView) list.getChildAt(0).findViewById(R.id.mTextViewProductCategory)).getText().toString());
        assertEquals("Irrigation / Drip Kits", ((TextView) list.getChildAt(1).findViewById(R.id.mTextViewProductCategory)).getText().toString());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), opened.getComponent().getClassName());
        // The product travels as a Serializable extra named editProduct and is cast back to
        // ProductCatalog to read its name.
        assertEquals("Organic Fertilizer 25kg", ((ProductCatalog) opened.getSerializableExtra("editProduct")).getProductName());
    }
}
