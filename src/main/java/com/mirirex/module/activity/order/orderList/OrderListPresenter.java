/*
 * Contract for requesting orders filtered by user, company, client, dates, status and member;
 * results arrive through OrderListView.
 */
package com.mirirex.module.activity.order.orderList;

public interface OrderListPresenter {
    void getOrderList(String user_id, String company_id, String client_id, String from_date, String to_date, String status, String dropdown);
    void getOrderListWithoutDate(String user_id, String company_id, String client_id, String from_date, String to_date, String status, String dropdown);
}
