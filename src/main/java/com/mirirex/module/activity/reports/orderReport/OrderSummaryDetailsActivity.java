package com.mirirex.module.activity.reports.orderReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.order.OrderDetailsActivity;
import com.mirirex.module.activity.order.orderList.Order;
import com.mirirex.module.activity.order.orderList.OrderListAdapter;
import com.mirirex.module.activity.order.orderList.OrderListPresenterImpl;
import com.mirirex.module.activity.order.orderList.OrderListView;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * The orders of the range, store and member picked in OrderHistorySummaryFragment ("fromDate",
 * "toDate", "storeId", "userId" and "status" extras).
 */
public class OrderSummaryDetailsActivity extends BaseActivity implements OrderListView, OrderListAdapter.onOrderClick {

    private RecyclerView recyclerView;
    private TextView txtDataNotFount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ORDER SUMMARY");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        txtDataNotFount.setVisibility(View.GONE);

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

    @Override
    public void setOrderList(ArrayList<Order> orders) {
        txtDataNotFount.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new OrderListAdapter(this, orders, this));
    }

    @Override
    public void onOrderSelected(Object order) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", (Order) order);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onOrderComplete(Object o) {
    }

    @Override
    public void onShipment(Object o) {
    }

    @Override
    public void onPayment(Object o) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
