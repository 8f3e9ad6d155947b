package com.mirirex.module.activity.order_new.create_new_order;

import com.mirirex.module.activity.order.neworder.CreateOrderActivity;

/**
 * The order screen opened from the order list of the report and from a task of company type 5;
 * it creates orders as CreateOrderActivity does.
 */
public class CreateOrderActivityNew extends CreateOrderActivity {
}
