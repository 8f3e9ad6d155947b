package com.mirirex.module.activity.order.orderList;

import com.mirirex.module.activity.send_product.CreateShipmentActivity;

/**
 * The shipment of one order, passed under "DATA_KEY" by the order list and the order's details.
 */
public class CreateShipmentOrderActivity extends CreateShipmentActivity {
}
