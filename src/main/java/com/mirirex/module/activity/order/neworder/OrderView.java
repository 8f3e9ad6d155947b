package com.mirirex.module.activity.order.neworder;

import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import java.util.ArrayList;

/**
 * Receives what CreateOrderPresenter loads and the result of placing an order.
 */
public interface OrderView {
    void onClientListLoaded(ArrayList<Location> locationList);

    void onProductListLoaded(ArrayList<ProductCatalog> productCatalogList);

    void onQuantityMissing();

    void onOrderError();

    void onOrderSuccess();

    void onNetConnectionError();
}
