/*
 * Builds a shipment from the lines of an order. In onCreate the order comes from the intent's
 * parcelable extra. If there is none, the orders are fetched through OrderListPresenterImpl and
 * shown for picking. Either way onOrderSelect hides the picker, shows the client and reference,
 * and loads the order's lines into ProductCatalog items shown by SendProductAdapter. Saving reads
 * each line's quantity from that same list, posts the body through ShipmentPresenter, and waits
 * for onShipmentSaved to re-enable the button.
 */
package com.mirirex.module.activity.send_product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.activity.order.orderList.Order;
import com.mirirex.module.activity.order.orderList.OrderListPresenterImpl;
import com.mirirex.module.activity.order.orderList.OrderListView;
import com.mirirex.module.adapter.OrderNameAdapter;
import com.mirirex.module.adapter.SendProductAdapter;
import com.mirirex.module.adapter.datamodel.OrderDetails;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.Shipment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * Ships the lines of an order, each with a quantity to send: the order passed under "DATA_KEY",
 * or else the one picked from the team's open orders. Save creates the shipment of the lines with
 * a quantity.
 */
public class CreateShipmentActivity extends BaseActivity implements ShipmentListener, OrderListView, OrderNameAdapter.onOrderSelect {

    Toolbar toolbar;
    TextView tvToolbarTitle;
    TextView mTextViewClientName;
    RecyclerView recyclerViewOrders;
    RecyclerView recyclerView;
    TextView txtDataNotFount;
    Button mButtonSave;

    ShipmentPresenter presenter;
    ApiInterface api;
    String companyId, userId;
    /**
     * Null until an order comes from the extra or the picker. products stays empty until then, so
     * saveShipment stops at its empty check before it reads order.
     */
    Order order;
    /**
     * Replaced whole by showProducts. The adapter is given this same list object, and saveShipment
     * reads the quantities from it.
     */
    ArrayList<ProductCatalog> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_shipment);
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        mTextViewClientName = findViewById(R.id.mTextViewClientName);
        recyclerViewOrders = findViewById(R.id.recyclerViewOrders);
        recyclerView = findViewById(R.id.recyclerView);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        mButtonSave = findViewById(R.id.mButtonSave);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("CREATE SHIPMENT");
        tvToolbarTitle.setText("Create Shipment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        presenter = new ShipmentPresenter(this);
        api = ApiClient.getRetrofit().create(ApiInterface.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOrders.setLayoutManager(new LinearLayoutManager(this));

        // The extra is absent both on a bare intent and on one without DATA_KEY; either way order
        // stays null and the order picker is used.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order = extras.getParcelable("DATA_KEY");
        }
        if (order != null) {
            onOrderSelect(order);
        } else {
            // The orders for this user and company are fetched without a date; the list comes back
            // through setOrderList.
            new OrderListPresenterImpl(this).getOrderListWithoutDate(userId, companyId, "", "", "", "0", "");
        }
        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveShipment();
            }
        });
    }

    private void loadOrderLines() {
        Response request = new Response();
        // The order id and company id come from the order itself, not from the stored preferences.
        request.setId(order.getId());
        request.setCompany_id(order.getCompany_id());
        api.getOrderDetails(request).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                ArrayList<ProductCatalog> lines = new ArrayList<>();
                if (response.body() != null && response.body().getOrderDetailsArrayList() != null) {
                    for (OrderDetails details : response.body().getOrderDetailsArrayList()) {
                        ProductCatalog line = new ProductCatalog();
                        // product_id arrives as a string and is parsed to an int. The ordered
                        // amount is shown through the status text, for example "Ordered 5".
                        line.setProductId(Integer.parseInt(details.getProduct_id()));
                        line.setProductName(details.getProduct_name());
                        line.setPrice(details.getItem_price());
                        line.setStatus("Ordered " + details.getOrder_qty());
                        lines.add(line);
                    }
                }
                showProducts(lines);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // A failed request shows the not-found text, and Save then asks for a quantity
                // because no line exists.
                showProducts(new ArrayList<ProductCatalog>());
            }
        });
    }

    @Override
    public void setOrderList(ArrayList<Order> orders) {
        // This activity is the row listener, so a tap on an order calls onOrderSelect.
        recyclerViewOrders.setAdapter(new OrderNameAdapter(this, orders, this));
    }

    @Override
    public void onOrderSelect(Object selected) {
        order = (Order) selected;
        // The picker is hidden once an order is chosen, and nothing on this screen shows it again.
        recyclerViewOrders.setVisibility(View.GONE);
        mTextViewClientName.setText(order.getLocation_name() + " " + order.getOrder_ref());
        loadOrderLines();
    }

    private void showProducts(ArrayList<ProductCatalog> list) {
        products = list;
        txtDataNotFount.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new SendProductAdapter(this, products));
    }

    /**
     * Sends the lines with a quantity above zero; with none, nothing is sent.
     */
    private void saveShipment() {
        try {
            JSONArray lines = new JSONArray();
            for (ProductCatalog product : products) {
                String qty = product.getOrder_qty();
                // A line is sent when its quantity is non-empty and above zero; for example, "2.5"
                // is sent and "0" is skipped. A non-numeric entry throws, lands in the catch below
                // as try_again, and nothing is sent.
                if (qty != null && !qty.equals("") && Float.parseFloat(qty) > 0) {
                    JSONObject line = new JSONObject();
                    line.put("product_id", product.getProductId());
                    line.put("product_name", product.getProductName());
                    // The quantity is sent as the entered string, not as the parsed number.
                    line.put("ship_qty", qty);
                    lines.put(line);
                }
            }
            if (lines.length() == 0) {
                AppUtils.showMessage(this, getString(R.string.enter_quantity));
                return;
            }
            JSONObject body = new JSONObject();
            body.put("company_id", companyId);
            body.put("emp_id", userId);
            body.put("order_id", order.getId());
            body.put("client_id", order.getClient_id());
            body.put("shipment_details_arr", lines);
            // The button is disabled before the request so a second tap cannot send the shipment
            // twice; onShipmentSaved enables it again.
            mButtonSave.setEnabled(false);
            presenter.createShipment(body.toString());
        } catch (JSONException | NumberFormatException e) {
            AppUtils.showMessage(this, getString(R.string.try_again));
        }
    }

    @Override
    public void onShipmentsLoaded(ArrayList<Shipment> shipments) {
    }

    @Override
    public void onShipmentSaved(String message) {
        mButtonSave.setEnabled(true);
        // Only the exact message "Success" closes the screen. Anything else, including null, shows
        // try_again and keeps the entered quantities.
        if ("Success".equals(message)) {
            AppUtils.showMessage(this, "Shipment created.");
            finish();
        } else {
            AppUtils.showMessage(this, getString(R.string.try_again));
        }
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
