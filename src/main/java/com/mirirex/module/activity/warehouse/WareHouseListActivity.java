/*
 * Lists warehouses through WareHouseStockPresenter. onResume asks for the list, setWareHouseList
 * shows it, and picking a row opens WareHouseStockActivity with that warehouse's details. The add
 * dialog sends a save request, and on success onSuccessAddedWareHouse asks for the list again. The
 * static dialog method takes an optional warehouse, so the same dialog serves both adding and
 * editing.
 */
package com.mirirex.module.activity.warehouse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.WareHousesAdapter;
import com.mirirex.module.adapter.datamodel.WareHouses;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;
import utils.DistributorSelectListener;

/**
 * The company's warehouses. The add item opens the warehouse dialog; picking a warehouse opens its
 * stock.
 */
public class WareHouseListActivity extends BaseActivity implements WareHouseStockView, DistributorSelectListener {
    private WareHouseStockPresenter presenter;
    private RecyclerView recyclerView;
    private TextView txtDataNotFount;
    private AVLoadingIndicatorView aviLoader;
    private String companyId, userId;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is set on the action bar and also on the toolbar's own title text view.
        getSupportActionBar().setTitle("WAREHOUSES");
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText("WAREHOUSES");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtDataNotFount = (TextView) findViewById(R.id.txtDataNotFount);
        aviLoader = (AVLoadingIndicatorView) findViewById(R.id.aviLoader);
        companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        // The presenter gets this activity as its view, so its replies arrive at the callbacks
        // below.
        presenter = new WareHouseStockPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on each return to the screen; either setWareHouseList or onFailed hides
        // the loader again.
        aviLoader.show();
        presenter.loadWareHouseList(companyId, userId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ware_house_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_warehouse:
                // Passing null as the warehouse opens the dialog empty, for a new warehouse.
                showWareHouseDialog(this, presenter, null, companyId, userId);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Name and address of a new warehouse, or of the given one to update it.
     */
    static Dialog showWareHouseDialog(BaseActivity activity, final WareHouseStockPresenter presenter, final WareHouses wareHouse, final String companyId, final String userId) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.add_ware_house_dialog);
        final EditText name = (EditText) dialog.findViewById(R.id.mEditTextWareHouseName);
        final EditText address = (EditText) dialog.findViewById(R.id.mEditTextWareHouseAddress);
        // When a warehouse is given, its name and address prefill the fields.
        if (wareHouse != null) {
            name.setText(wareHouse.getName());
            address.setText(wareHouse.getAddress());
        }
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((Button) dialog.findViewById(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length name is refused; the address may stay empty, and a name made
                // of spaces passes because the text is not trimmed.
                if (name.getText().toString().isEmpty()) {
                    name.setError("Enter warehouse name");
                    return;
                }
                // The dialog closes before the request is sent, so a failed save leaves no dialog
                // open and the typed values are gone.
                dialog.dismiss();
                // The first argument is 0 for a new warehouse and 1 for an update, and the id is
                // empty when new. Editing warehouse "w7" sends 1 and "w7"; adding sends 0 and "".
                presenter.saveWareHouse(wareHouse == null ? 0 : 1, wareHouse == null ? "" : wareHouse.getId(), address.getText().toString(), "", "", userId, name.getText().toString(), companyId);
            }
        });
        dialog.show();
        // The dialog is returned so the caller can keep or dismiss it.
        return dialog;
    }

    @Override
    public void setWareHouseList(ArrayList<WareHouses> wareHouseList) {
        aviLoader.hide();
        txtDataNotFount.setVisibility(wareHouseList.isEmpty() ? View.VISIBLE : View.GONE);
        // The layout manager is set again on each reply, along with a new adapter that reports
        // picks to this activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WareHousesAdapter(this, wareHouseList, this));
    }

    @Override
    public void onFailed() {
        aviLoader.hide();
        // A failure only hides the loader and shows a toast; the list already shown stays.
        AppUtils.showToast(this, getString(R.string.try_again));
    }

    @Override
    public void onSuccessAddedWareHouse(String msg) {
        AppUtils.showToast(this, msg);
        // Reloads without showing the loader.
        presenter.loadWareHouseList(companyId, userId);
    }

    @Override
    public void onDistributorSelected(Object object) {
        // The pick must be a WareHouses, or the cast throws.
        WareHouses wareHouse = (WareHouses) object;
        Intent intent = new Intent(this, WareHouseStockActivity.class);
        // The details go in as extras under the keys id, name and address.
        intent.putExtra("id", wareHouse.getId());
        intent.putExtra("name", wareHouse.getName());
        intent.putExtra("address", wareHouse.getAddress());
        startActivity(intent);
    }
}
