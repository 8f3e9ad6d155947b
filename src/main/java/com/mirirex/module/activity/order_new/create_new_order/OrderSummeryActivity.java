/*
 * Shows the products chosen for an order with a grand total, and lets the user confirm it.
 * onCreate reads company, user and currency preferences and takes the client id and product list
 * from the launching Intent. It then binds the list to an OrderSummeryAdapter and sums each
 * product's sale price total. The screen's save button opens a confirmation dialog, and confirming
 * passes the ready-stock choice to CreateOrderPresenter.placeOrder. The result comes back through
 * the OrderView callbacks, and on success the activity returns RESULT_OK with a "keyName" extra of
 * "Back" and finishes.
 */
package com.mirirex.module.activity.order_new.create_new_order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.order.neworder.OrderView;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;

import java.util.ArrayList;

import utils.AppUtils;

public class OrderSummeryActivity extends AppCompatActivity implements OrderView, View.OnClickListener {

    /**
     * Created anew on each press of the screen's save button. layoutContent, dialogProgressBar and
     * the radio buttons are looked up inside it, so they stay null until the dialog has been shown
     * once.
     */
    private Dialog createOrderDialog;
    private LinearLayout layoutContent;
    private ProgressBar dialogProgressBar;
    private RadioButton radioNo, radioYes;

    /**
     * The list received from the Intent is both displayed and passed as is to placeOrder, so line
     * items come from the same objects the summary shows.
     */
    private ArrayList<ProductCatalog> productList;

    private CreateOrderPresenter presenter;
    String companyId;
    String userId;
    String currencySymbol;
    private String clientId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mButtonSave)
    Button mButtonSave;

    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;

    @BindView(R.id.mButtonCancel)
    Button mButtonCancel;

    @BindView(R.id.txtTotalOfSummery)
    TextView txtTotalOfSummery;

    @BindView(R.id.txtCurrencySymbol)
    TextView txtCurrencySymbol;

    /**
     * Running sum of the products' sale price totals, built once in onCreate.
     */
    private float total =0.00f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summery);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("ORDER SUMMARY");
        tvToolbarTitle.setText(this.getString(R.string.order));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        AppUtils.getPreference(this, "COMPANY_TYPE", 1);
        this.currencySymbol = (String) AppUtils.getPreference(this, "CURRENCY_SYMBOL", 2);

        presenter = new CreateOrderPresenter(this);
        Intent intent = getIntent();

        clientId = intent.getStringExtra("ClientId");

        // Expects the Intent to carry a Bundle under "BUNDLE" holding a serializable ArrayList
        // under "ArrayList"; without that bundle this line throws.
        productList = (ArrayList<ProductCatalog>) intent.getBundleExtra("BUNDLE").getSerializable("ArrayList");

        bindProductList(productList);


        // For example, totals "120.50" and "79.50" add up to 200.0, shown as the symbol, a space
        // and formatPrice("200.0"). A null or unparsable total jumps to the catch, leaving the
        // currency symbol set but the total text unchanged.
        try {
            txtCurrencySymbol.setText(currencySymbol);
            for (int i = 0; i < productList.size(); i++) {
                float value = Float.parseFloat(productList.get(i).getSale_price_total());
                    total = total+value;
                }
            txtTotalOfSummery.setText(this.currencySymbol + " " + AppUtils.formatPrice(String.valueOf(total)));
        } catch (Exception e) {
            Log.e("SummeryTotalError", e.getMessage());
        }
    }

    private void showCreateOrderDialog() {
        createOrderDialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_dialog_create_order, null, false);

        createOrderDialog.setContentView(view);
        createOrderDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        createOrderDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        createOrderDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;

        // Back and outside touches do not close the dialog; only its cancel button or a successful
        // order dismisses it.
        createOrderDialog.setCancelable(false);

        createOrderDialog.show();

        radioYes = (RadioButton) createOrderDialog.findViewById(R.id.mRadioYes);
        radioNo = (RadioButton) createOrderDialog.findViewById(R.id.mRadioNo);
        // "No" is preselected, so the ready stock flag defaults to 0.
        radioNo.setChecked(true);

        layoutContent = (LinearLayout) createOrderDialog.findViewById(R.id.linearLayout);

        dialogProgressBar = (ProgressBar) createOrderDialog.findViewById(R.id.progressBar);

        Button buttonPlaceOrder = (Button) createOrderDialog.findViewById(R.id.mButtonSave);
        Button buttonCancel = (Button) createOrderDialog.findViewById(R.id.mButtonCancel);
        // Both dialog buttons route to this activity's onClick rather than the bound
        // onViewClicked, since they live in the dialog's view and not in the activity layout. They
        // reuse the ids mButtonSave and mButtonCancel.
        buttonCancel.setOnClickListener(this);
        buttonPlaceOrder.setOnClickListener(this);
    }

    private void bindProductList(ArrayList<ProductCatalog> productList) {
        OrderSummeryAdapter adapter = new OrderSummeryAdapter(this, productList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClientListLoaded(ArrayList<Location> locationList) {

    }

    @Override
    public void onProductListLoaded(ArrayList<ProductCatalog> productCatalogList) {

    }

    @Override
    public void onQuantityMissing() {

    }

    @Override
    public void onOrderError() {
        // layoutContent and dialogProgressBar are null until the dialog exists. The try keeps this
        // path from throwing in that case, after the screen button and toast have already been
        // handled.
        try {
            mButtonSave.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            AppUtils.showMessage(this, this.getString(R.string.try_again));

            layoutContent.setVisibility(View.VISIBLE);
            dialogProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderSuccess() {
        // Dismissed before finishing, so the dialog window is not left attached to a finished
        // activity.
        if (createOrderDialog != null)
            createOrderDialog.dismiss();

        mButtonSave.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        AppUtils.showMessage(this, this.getString(R.string.order_success_msg));

        Intent resultIn = new Intent();
        resultIn.putExtra("keyName", "Back");
        setResult(Activity.RESULT_OK, resultIn);

        finish();

        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonCancel:
                if (createOrderDialog != null)
                    createOrderDialog.dismiss();
                break;

            case R.id.mButtonSave:
                // Swaps the dialog's content for its progress bar while the request runs;
                // onOrderError swaps them back.
                layoutContent.setVisibility(View.GONE);
                dialogProgressBar.setVisibility(View.VISIBLE);

                // 1 only when "yes" is chosen for ready stock
                int readyStockFlag = 0;
                if (radioNo.isChecked())
                    readyStockFlag = 0;
                else if (radioYes.isChecked())
                    readyStockFlag = 1;

                presenter.placeOrder(userId, companyId, clientId, productList, readyStockFlag);
                break;
        }
    }

    @Override
    public void onNetConnectionError() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            int id = item.getItemId();
            // The toolbar's up arrow acts like back.
            if (id == android.R.id.home) {
                onBackPressed();
                return true;
            }

        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These are the activity layout's buttons. The dialog's buttons with the same ids go through
     * onClick instead.
     */
    @OnClick({R.id.mButtonSave, R.id.mButtonCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButtonSave:
                showCreateOrderDialog();
                break;
            case R.id.mButtonCancel:
                onBackPressed();
                break;
        }
    }
}
