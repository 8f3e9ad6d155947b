/*
 * Lets ProductCatalogPresenter answer the screen without knowing its type: product lists go to
 * onProductsLoaded, store lists go to onClientListUpdated, and the two error methods carry a
 * message to show.
 */
package com.mirirex.module.activity.productcatalog;

import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import java.util.ArrayList;

/**
 * Callbacks from ProductCatalogPresenter to the screen that shows the products.
 */
public interface ProductCatalogView {

    void onProductsLoaded(ArrayList<ProductCatalog> productCatalogs);

    void onProductsError(String message);

    void onClientListUpdated(ArrayList<Location> mArray);

    void onClientListError(String message);

    void onNetConnectionError();
}
