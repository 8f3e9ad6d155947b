/*
 * Receives the presenter's loaded orders, or an empty list on failure.
 */
package com.mirirex.module.activity.order.orderList;

import java.util.ArrayList;

public interface OrderListView {
    void setOrderList(ArrayList<Order> orderArrayList);
}
