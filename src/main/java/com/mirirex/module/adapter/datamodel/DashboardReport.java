package com.mirirex.module.adapter.datamodel;

/** A dashboard report card (count or order value with a title), or an entry of a dashboard reply. */
public class DashboardReport {
    int count;
    String title;
    String status;
    String order_count;
    Double order_value;

    public DashboardReport(int count, String title) {
        this.count = count;
        this.title = title;
    }

    public DashboardReport(String title, Double order_value) {
        this.title = title;
        this.order_value = order_value;
    }

    public int getCount() {
        return count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public Double getOrder_value() {
        return order_value;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
