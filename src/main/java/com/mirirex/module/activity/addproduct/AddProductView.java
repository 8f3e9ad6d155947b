/*
 * Callbacks that the presenter uses to hand results back to the screen: one method per list key
 * found in a reply, one per status outcome, and one for a lost connection.
 */
package com.mirirex.module.activity.addproduct;

import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.ProductSubCatalog;
import com.mirirex.module.adapter.datamodel.UnitOfMeasurement;

import java.util.ArrayList;
import java.util.List;

public interface AddProductView {
    void showProductGroups(ArrayList<ProductCatalog> aList);

    void showProductSubGroups(ArrayList<ProductSubCatalog> subGroups);

    void showUnits(List<UnitOfMeasurement> uomList);

    void showGstRates(List<StringHolder> gstList);

    void onNetConnectionError();

    void showAddSuccess(String msg);

    void showAddFailed(String msg);

    void showUpdateSuccess(String msg);

    void showProductSuccess(String msg);

    void showUpdateError(String msg);

}
