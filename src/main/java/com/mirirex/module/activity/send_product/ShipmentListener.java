package com.mirirex.module.activity.send_product;

import com.mirirex.retrofit.Shipment;

import java.util.ArrayList;

/**
 * Receives what ShipmentPresenter loads: the shipments (an empty list on failure), and the reply
 * to accepting or creating one.
 */
public interface ShipmentListener {
    void onShipmentsLoaded(ArrayList<Shipment> shipments);

    default void onShipmentSaved(String message) {
    }
}
