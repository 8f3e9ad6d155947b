package com.mirirex.module.activity.reports.orderReport;

import android.os.Bundle;

import com.mirirex.module.activity.order.orderList.OrderListActivity;
import com.mirirex.module.activity.order.orderList.OrderListPresenterImpl;

import utils.AppUtils;

/**
 * The order list (OrderListActivity: complete, pay, ship) of the range, store and member picked in
 * OrderHistorySummaryFragment ("fromDate", "toDate", "storeId", "userId" and "status" extras).
 */
public class OrderSummaryDetailsActivity extends OrderListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("ORDER SUMMARY");
    }

    @Override
    protected void getOrderList() {
        Bundle extras = getIntent().getExtras();
        String companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        // No member picked: the orders of the logged-in user's team.
        String userId = extras.getString("userId");
        if (userId == null) {
            userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        }
        String storeId = extras.getString("storeId");
        new OrderListPresenterImpl(this).getOrderList(userId, companyId, storeId == null ? "" : storeId,
                extras.getString("fromDate"), extras.getString("toDate"), extras.getString("status"), "");
    }
}
