/*
 * Lets the user pick either a store (client) or a warehouse, loads that location's products, and
 * sends balance changes for them to a web API. Touching a name field fetches the client or
 * warehouse list into a dropdown list; picking an entry stores selectedClientId or
 * selectedWareHouse and asks productPresenter to load products, which come back in
 * onProductsLoaded and are kept in productList. Two kinds of POST go through ApiTask:
 * submitTransaction sends inward, sales and returns for checked products, and the dialog from
 * changeOpeningBalance sends one new opening balance. Both replies arrive as strings in
 * onResponse, which reloads the products. The checked radio button decides which id field and
 * which endpoint each request uses, so it must match the current selection.
 */
package com.mirirex.module.activity.productcatalog;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.activity.warehouse.WareHouseStockPresenter;
import com.mirirex.module.activity.warehouse.WareHouseStockView;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.ProductCatalogAdapter;
import com.mirirex.module.adapter.WareHouseNamesListAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.WareHouses;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.mvp.view.LocationCallback;

import java.util.ArrayList;

import network.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

public class ChangeProductBalanceActivity extends BaseActivity implements ProductCatalogView, ProductCatalogAdapter.onPositionClick, ProductCatalogAdapter.onDeleteClick, ClientNamesAdapter.onSelectedName, ProductCatalogAdapter.onEnterValue, ProductCatalogAdapter.SaveTransaction, ApiTask.ResponseListener, ProductCatalogAdapter.ChangeOpeningBalance, SwipeRefreshLayout.OnRefreshListener, LocationCallback, SearchView.OnQueryTextListener, WareHouseStockView, WareHouseNamesListAdapter.onWareHouseSelect {
    /**
     * Fetches the product list for a client id or a warehouse id; it is built in onCreate with
     * this activity as its view, and the results come back through onProductsLoaded.
     */
    private ProductCatalogPresenter productPresenter;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    /**
     * productList holds the list from the last load and is what submits and the dialog index into;
     * filteredProductList is rebuilt from scratch on every search and is only used for display.
     */
    private ArrayList<ProductCatalog> productList, filteredProductList;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;

    @BindView(R.id.txtDataNotFount)
    TextView txtDataNotFount;

    @BindView(R.id.aviLoader)
    AVLoadingIndicatorView aviLoader;

    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerViewStoreList)
    RecyclerView recyclerViewStoreList;

    @BindView(R.id.mRadioStore)
    RadioButton mRadioStore;

    @BindView(R.id.mRadioWareHouse)
    RadioButton mRadioWareHouse;

    @BindView(R.id.mEditTextSelectStoreName)
    EditText mEditTextSelectStoreName;

    @BindView(R.id.mEditTextOrderName)
    EditText mEditTextOrderName;

    @BindView(R.id.mButtonSave)
    Button mButtonSave;

    @BindView(R.id.mTextViewCurrentDate)
    TextView mTextViewCurrentDate;

    @BindView(R.id.mTextViewEmptyList)
    TextView mTextViewEmptyList;

    @BindView(R.id.recyclerViewOrderListList)
    RecyclerView recyclerViewOrderListList;
    /**
     * Kept as a field so that onResponse can dismiss the dialog after a "CBSuccess" reply; each
     * changeOpeningBalance call replaces it with a new Dialog.
     */
    private Dialog balanceDialog;
    /**
     * Spinner inside the balance dialog, shown while the request runs and hidden again by
     * onResponse on "CBFailed".
     */
    private ProgressBar dialogProgressBar;

    /**
     * Built in onCreate with this activity, which implements clientList and onNetConnectionError;
     * getClientList is called from onResume and from taps on the store field.
     */
    ClientListModel clientListModel;

    /**
     * allClients is the full list from the last clientList call; filteredClients is rebuilt on
     * each non-empty store-name filter.
     */
    private ArrayList<Location> allClients, filteredClients;

    /**
     * A null selectedClientId means no store has been chosen; onViewClicked and onRefresh check it
     * before sending anything. companyId and userId are read from preferences in onCreate and go
     * into every request body.
     */
    private String selectedClientId = null, companyId, userId;
    /**
     * Read in onCreate; when it equals 1 the client list is requested with userId, otherwise with
     * an empty user argument.
     */
    private int companyType;

    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.mEditTextWareHouseName)
    EditText mEditTextWareHouseName;

    @BindView(R.id.recyclerViewWareHouseList)
    RecyclerView recyclerViewWareHouseList;

    @BindView(R.id.mTextViewReferCode)
    TextView mTextViewReferCode;

    /**
     * Full warehouse list from the last setWareHouseList call; onWareHouseNameChanged filters it
     * and does nothing while it is still null.
     */
    private ArrayList<WareHouses> wareHouses;

    /**
     * Loads warehouse names for the dropdown; its results arrive in setWareHouseList.
     */
    WareHouseStockPresenter wareHouseListPresenter;

    /**
     * Set only by onHouseSelect, so it stays null until a warehouse is picked; warehouse-mode
     * saves and refreshes check it first.
     */
    private WareHouses selectedWareHouse;

    /**
     * Index in productList of the product being edited in the balance dialog, saved before the
     * request so that onResponse can update that item on "CBSuccess".
     */
    private int pendingBalancePosition;

    /**
     * Text the user entered in the dialog, written into the product at pendingBalancePosition when
     * the server answers "CBSuccess".
     */
    private String pendingOpenBalance;

    /**
     * Builds a new adapter on every call instead of updating the old one, so filtering replaces
     * the whole list; the adapter reports a pick back through onNameSelected.
     */
    private void bindClientList(ArrayList<Location> clients) {
        try {
            ClientNamesAdapter clientNamesAdapter = new ClientNamesAdapter(this, clients, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerViewStoreList.setLayoutManager(mLayoutManager);
            recyclerViewStoreList.setAdapter(clientNamesAdapter);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Matches by case-insensitive substring on the client name, for example the query "RAM" keeps
     * "Shri Ram Traders". An empty query shows every client and clears selectedClientId, so
     * clearing the store field also clears the store choice. Nothing happens while allClients is
     * still null, that is, before the first list arrives.
     */
    private void filterClients(String query) {
        try {
            if (allClients != null) {
                if (query == null || (query.isEmpty())) {
                    bindClientList(allClients);
                    selectedClientId = null;
                } else {
                    filteredClients = new ArrayList<>();
                    if (!allClients.isEmpty()) {
                        for (int i = 0; i < allClients.size(); i++) {
                            // Runs once for each client, so the dropdown is shown whenever there
                            // is at least one client to test, even if none of them match.
                            recyclerViewStoreList.setVisibility(View.VISIBLE);
                            if (allClients.get(i).getName().toLowerCase().contains(query.toLowerCase())) {
                                filteredClients.add(allClients.get(i));
                            }
                        }
                    }
                    bindClientList(filteredClients);
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Shows the "not found" text for an empty list, then builds a fresh adapter each time, so
     * search and reload both replace the adapter.
     */
    private void bindProductList(ArrayList<ProductCatalog> products) {
        try {
            if (products.isEmpty()) {
                txtDataNotFount.setVisibility(View.VISIBLE);
            } else {
                txtDataNotFount.setVisibility(View.GONE);
            }
            // This activity is passed for every listener argument, so taps, edits and
            // opening-balance requests all come back here; the "CurrentBalance" string is passed
            // through to the adapter unchanged.
            ProductCatalogAdapter productCatalogAdapter = new ProductCatalogAdapter(this, products, this, this, this, this, this, "CurrentBalance");
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(productCatalogAdapter);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Same rebuild-on-every-call pattern as bindClientList; a picked row comes back through
     * onHouseSelect.
     */
    private void bindWareHouseList(ArrayList<WareHouses> wareHouses) {
        WareHouseNamesListAdapter wareHouseNamesListAdapter = new WareHouseNamesListAdapter(this, wareHouses, this);
        recyclerViewWareHouseList.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewWareHouseList.setAdapter(wareHouseNamesListAdapter);
    }

    /**
     * Called once from onCreate; the listener stays attached for the life of the product list.
     */
    private void recyclerViewScrollEvent() {
        try {
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Pull-to-refresh is only enabled while the list is scrolled to the top
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                    0 : recyclerView.getChildAt(0).getTop();
                    // getTop of the first visible row is negative once that row is partly scrolled
                    // off, for example -40, which disables refresh; at 0 or with no rows, refresh
                    // is enabled again.
                    swipeToRefresh.setEnabled(topRowVerticalPosition >= 0);
                }
            });
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Keeps the products whose name contains the query, ignoring case; for example "urea" matches
     * "UREA 50kg". The match is always checked against the full productList, so each keystroke
     * filters from scratch rather than narrowing the last result.
     */
    private void searchProduct(String query) {
        try {
            filteredProductList = new ArrayList<>();
            if (query == null && (query.isEmpty())) {
                for (int i = 0; i < filteredProductList.size(); i++) {
                    ProductCatalog product = new ProductCatalog();
                    product.setProductChecked(filteredProductList.get(i).isProductChecked());
                    product.setInward(filteredProductList.get(i).getInward());
                    product.setSales(filteredProductList.get(i).getSales());
                    product.setReturns(filteredProductList.get(i).getReturns());
                    product.setClosingBalance(filteredProductList.get(i).getClosingBalance());
                    productList.add(product);
                }
                bindProductList(productList);
            } else {
                // productList is null until the first onProductsLoaded, so a search before any
                // product load does nothing.
                if (productList == null) {
                    return;
                }
                for (int i = 0; i < productList.size(); i++) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (productList.get(i).getProductName().toLowerCase().contains(query.toLowerCase())) {
                        filteredProductList.add(productList.get(i));
                    }
                }
                // Only the display changes here; productList itself is not touched, so later
                // submits still index the full list.
                bindProductList(filteredProductList);
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Replaces productList with the presenter's list, hides the loader and shows the product list;
     * the save button is set to hidden on every load.
     */
    @Override
    public void onProductsLoaded(ArrayList<ProductCatalog> productCatalogs) {
        try {
            aviLoader.hide();
            productList = productCatalogs;
            if (productCatalogs.isEmpty()) {
                txtDataNotFount.setVisibility(View.VISIBLE);
            } else {
                txtDataNotFount.setVisibility(View.GONE);
            }
            bindProductList(productCatalogs);
            recyclerView.setVisibility(View.VISIBLE);
            mButtonSave.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onProductsError(String message) {

    }

    @Override
    public void onProductClick(Object object) {

    }

    @Override
    public void onProductDelete(int position) {

    }

    @Override
    public void onEnteredValue() {

    }

    /**
     * Builds one JSON object per checked product in productList. For example, with five products
     * of which two are checked, the array holds two objects. In store mode each object carries
     * clientId, otherwise warehouse_id. The whole array is posted in one request to the store or
     * warehouse endpoint, chosen by the radio button, and the reply reaches onResponse as
     * "Success" or "Failed".
     */
    public void submitTransaction() {
        try {
            JSONArray transactions = new JSONArray();
            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i).isProductChecked()) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("companyId", companyId);
                        if (mRadioStore.isChecked()) {
                            jsonObject.put("clientId", selectedClientId);
                        } else {
                            jsonObject.put("warehouse_id", selectedWareHouse.getId());
                        }
                        jsonObject.put("empId", userId);
                        jsonObject.put("productId", productList.get(i).getProductId());
                        jsonObject.put("inward", productList.get(i).getInward());
                        jsonObject.put("sales", productList.get(i).getSales());
                        jsonObject.put("returns", productList.get(i).getReturns());
                        transactions.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            String jsonStringSubmit = transactions.toString();
            // Uses an else-if, so when neither radio button is checked the array is built but no
            // request is sent.
            if (mRadioStore.isChecked()) {
                new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/createTransaction", jsonStringSubmit, "POST", this).execute();
            } else if (mRadioWareHouse.isChecked()) {
                new ApiTask("https://server.example:6443/eTrack_agro/webapi/warehouse/createTransaction", jsonStringSubmit, "POST", this).execute();
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void saveTransaction(int position) {

    }

    /**
     * Replies are matched by exact string: "Success" and "Failed" come from submitTransaction,
     * "CBSuccess" and "CBFailed" from the balance dialog. Any other string is ignored. The two
     * if-chains are separate, but since the values differ, only one branch runs for a given reply.
     */
    @Override
    public void onResponse(String result) {
        try {
            if (result.equals("Success")) {
                if (mRadioStore.isChecked()) {
                    // On success the product list is reloaded for the current selection, so the
                    // screen shows the balances as the server now has them.
                    productPresenter.loadClientProducts(selectedClientId);
                } else if (mRadioWareHouse.isChecked()) {
                    productPresenter.loadWareHouseProducts(selectedWareHouse.getId());
                }
                AppUtils.showToast(this, getResources().getString(R.string.success_transaction));
            } else if (result.equals("Failed")) {
                AppUtils.showToast(this, getResources().getString(R.string.try_again));
            }

            // On a failed balance change the dialog stays open with its spinner hidden, so the
            // user can edit the value and retry or cancel.
            if (result.equals("CBFailed")) {
                dialogProgressBar.setVisibility(View.GONE);
                AppUtils.showToast(this, getString(R.string.already_transaction));
            } else if (result.equals("CBSuccess")) {
                // Writes the new value into the local item before the reload; the reload then
                // replaces productList with a fresh list from the presenter.
                productList.get(pendingBalancePosition).setOpeningBalance(pendingOpenBalance);
                balanceDialog.dismiss();
                if (mRadioStore.isChecked()) {
                    productPresenter.loadClientProducts(selectedClientId);
                } else if (mRadioWareHouse.isChecked()) {
                    productPresenter.loadWareHouseProducts(selectedWareHouse.getId());
                }
                AppUtils.showToast(this, "Successfully added.");
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }


    /**
     * Opens a new dialog each call to edit the opening balance of the product at position. The
     * dialog cannot be cancelled by back or an outside tap, so it only closes through Cancel or a
     * "CBSuccess" reply.
     */
    @Override
    public void changeOpeningBalance(int position) {
        try {
            balanceDialog = new Dialog(this);
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View dialogView = layoutInflater.inflate(R.layout.update_product_open_balance_dialog, null, false);
            balanceDialog.setContentView(dialogView);
            balanceDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            balanceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            balanceDialog.getWindow().getAttributes().gravity = Gravity.NO_GRAVITY;
            balanceDialog.setCancelable(false);
            balanceDialog.show();

            Button btnSave = (Button) balanceDialog.findViewById(R.id.btnSave);
            Button btnCancel = (Button) balanceDialog.findViewById(R.id.btnCancel);

            final EditText mEdiTextOpenBalance = (EditText) balanceDialog.findViewById(R.id.mEdiTextOpenBalance);
            // Pre-fills the field with the product's current opening balance, which is also sent
            // as previousBalance when the user saves.
            mEdiTextOpenBalance.setText(String.valueOf(productList.get(position).getOpeningBalance()));
            // Any touch empties the field, so the user always starts typing from scratch;
            // returning false lets the EditText still handle the touch and take focus.
            mEdiTextOpenBalance.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mEdiTextOpenBalance.setText("");
                    return false;
                }
            });
            // findViewById returns the TextInputLayout, which is assigned to a LinearLayout
            // variable because TextInputLayout extends LinearLayout.
            LinearLayout etPasswordLayout = (TextInputLayout) balanceDialog.findViewById(R.id.etPasswordLayout);
            dialogProgressBar = (ProgressBar) balanceDialog.findViewById(R.id.progressBar);
            dialogProgressBar.setVisibility(View.GONE);
            // Shows the value in plain text while the layout is pressed, masks it again on release
            etPasswordLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mEdiTextOpenBalance.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            break;
                        case MotionEvent.ACTION_UP:
                            mEdiTextOpenBalance.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                            break;
                    }
                    // Returning false lets the layout's normal touch handling still run after the
                    // input type is switched.
                    return false;
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    balanceDialog.dismiss();
                }
            });

            // Checks the network first, then validates the text, then stores the pending position
            // and value before posting, because onResponse needs both when the reply arrives.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isNetworkAvailable(ChangeProductBalanceActivity.this)) {
                        String openBalance = mEdiTextOpenBalance.getText().toString();
                        // Rejects an empty field and the exact text "0"; other forms of zero such
                        // as "00" or "0.0" pass this check and are sent.
                        if (!openBalance.equals("") && !openBalance.equals("0") && !openBalance.isEmpty()) {
                            dialogProgressBar.setVisibility(View.VISIBLE);
                            pendingBalancePosition = position;
                            pendingOpenBalance = openBalance;
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if (mRadioStore.isChecked()) {
                                    jsonObject.put("clientId", selectedClientId);
                                } else if (mRadioWareHouse.isChecked()) {
                                    jsonObject.put("warehouse_id", selectedWareHouse.getId());
                                }
                                jsonObject.put("empId", userId);
                                jsonObject.put("companyId", companyId);
                                jsonObject.put("productId", productList.get(position).getProductId());
                                jsonObject.put("openingBalance", openBalance);
                                // previousBalance is read from the list item, which still holds
                                // the old value because it is only updated on "CBSuccess".
                                jsonObject.put("previousBalance", productList.get(position).getOpeningBalance());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String requestBody = jsonObject.toString();
                            // The endpoint matches the radio button that filled the id field
                            // above, so the request body and URL always refer to the same kind of
                            // location.
                            if (mRadioStore.isChecked()) {
                                new ApiTask("https://server.example:6443/eTrack_agro/webapi/product/insertCurrentBalance", requestBody, "POST", ChangeProductBalanceActivity.this).execute();
                            } else if (mRadioWareHouse.isChecked()) {
                                new ApiTask("https://server.example:6443/eTrack_agro/webapi/warehouse/insertCurrentBalance", requestBody, "POST", ChangeProductBalanceActivity.this).execute();
                            }
                        } else {
                            AppUtils.showToast(ChangeProductBalanceActivity.this, "Enter opening balance.");
                        }
                    } else {
                        AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Keeps the full list for filtering and shows all of it; the dropdown's visibility is
     * controlled by the touch handler and the filter.
     */
    @Override
    public void clientList(ArrayList<Location> locations) {
        try {
            allClients = locations;
            bindClientList(allClients);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onClientListError(String message) {

    }

    /**
     * Save requires network plus a selection for the current mode, store or warehouse; only then
     * does it call submitTransaction.
     */
    @OnClick(R.id.mButtonSave)
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.mButtonSave:
                    if (AppUtils.isNetworkAvailable(this)) {
                        if (mRadioStore.isChecked()) {
                            if (selectedClientId != null) {
                                submitTransaction();
                            } else {
                                AppUtils.showToast(ChangeProductBalanceActivity.this, "Select store.");
                            }
                        } else if (mRadioWareHouse.isChecked()) {
                            if (selectedWareHouse != null) {
                                submitTransaction();
                            } else {
                                AppUtils.showToast(ChangeProductBalanceActivity.this, "Select warehouse.");
                            }
                        }
                    } else {
                        AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
                    }
                    break;
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Reads the field itself instead of the text argument. The field is also filled by setText in
     * onNameSelected and onResume, and each of those calls runs this filter as well.
     */
    @OnTextChanged(R.id.mEditTextSelectStoreName)
    public void onClientNameChanged(CharSequence text, int start, int before, int count) {
        try {
            filterClients(mEditTextSelectStoreName.getText().toString());
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_catalog);
        ButterKnife.bind(this);
        try {
            wareHouseListPresenter = new WareHouseStockPresenter(this);
            companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
            userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
            companyType = (Integer) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
            productPresenter = new ProductCatalogPresenter(this, this);
            clientListModel = new ClientListModel(this);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("CHANGE BALANCE");
            tvToolbarTitle.setText("CHANGE BALANCE");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            mTextViewCurrentDate.setVisibility(View.GONE);
            mEditTextSelectStoreName.setVisibility(View.VISIBLE);
            recyclerViewStoreList.setVisibility(View.GONE);
            mButtonSave.setVisibility(View.GONE);
            recyclerView.setNestedScrollingEnabled(false);
            aviLoader.hide();
            swipeToRefresh.setRefreshing(false);
            // This activity is the refresh listener, so a pull reaches onRefresh, which reloads
            // for the current selection.
            swipeToRefresh.setOnRefreshListener(this);
            txtDataNotFount.setVisibility(View.GONE);
            recyclerViewScrollEvent();
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Hides the add-client item, styles the search field, and sends query changes to
     * onQueryTextChange, which filters the product list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.client_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem addNewClient = menu.findItem(R.id.action_add_new_client);
        addNewClient.setVisible(false);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setFitsSystemWindows(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("Search....");
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
            searchEditText.setHint("Search..");
            searchEditText.setHintTextColor(Color.DKGRAY);
            searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
            searchEditText.setTextColor(getResources().getColor(R.color.color333333));

            View searchPlate = searchView.findViewById(R.id.search_plate);
            searchPlate.setBackgroundColor(getResources().getColor(R.color.white));

            // Accessing the SearchAutoComplete directly from SearchView
            LinearLayout searchBar = (LinearLayout) searchView.getChildAt(0);
            LinearLayout editFrame = (LinearLayout) searchBar.getChildAt(2);
            LinearLayout plateLayout = (LinearLayout) editFrame.getChildAt(1);
            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) plateLayout.getChildAt(0);

            View searchEditFrame = (View) searchView.findViewById(R.id.search_edit_frame);
            // The background call is skipped below Jelly Bean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                searchEditFrame.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // Turns the toolbar white while the search field is open, so the white search plate
            // blends in, and restores the dashboard color when it closes.
            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.dashboard_content_color)));
                    return true;
                }
            });

            autoComplete.setHintTextColor(getResources().getColor(R.color.color333333));
            autoComplete.setTextColor(getResources().getColor(R.color.color333333));
            ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
            searchButton.setImageResource(R.drawable.ic_search_white_24dp);
            // Changing the default close button image to our custom image
            ImageView closeBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeBtn.setImageResource(R.drawable.ic_close_black_24dp);
            AppUtils.setImageTint(ChangeProductBalanceActivity.this, closeBtn, R.color.color333333);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClientListUpdated(ArrayList<Location> mArray) {

    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores locationId, not id, as selectedClientId, so every later store request uses the
     * location id. The loader is shown before the network check.
     */
    @Override
    public void onNameSelected(String name, String id, String companyAddress, String locationId, String companyType) {
        try {
            AppUtils.hideKeyboard(this);
            aviLoader.show();
            selectedClientId = locationId;
            if (AppUtils.isNetworkAvailable(this)) {
                productPresenter.loadClientProducts(locationId);
            } else {
                AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
            }
            // The product list stays hidden until onProductsLoaded shows it again, so items from
            // the previous store are not shown in the meantime.
            recyclerView.setVisibility(View.GONE);
            // This setText runs onClientNameChanged, which filters with the chosen name; because
            // the name is not empty, the filter keeps selectedClientId.
            mEditTextSelectStoreName.setText(name);
            recyclerViewStoreList.setVisibility(View.GONE);
            mButtonSave.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Acts only on finger release. Each tap toggles the matching dropdown and fetches its list
     * again. Returning false lets the EditText still take focus and show the keyboard.
     */
    @OnTouch({R.id.mEditTextSelectStoreName, R.id.mEditTextWareHouseName})
    public boolean setOnTouchEdiTextView(View v, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.mEditTextSelectStoreName:
                        if (recyclerViewStoreList.getVisibility() == View.VISIBLE) {
                            recyclerViewStoreList.setVisibility(View.GONE);
                        } else if (recyclerViewStoreList.getVisibility() == View.GONE) {
                            recyclerViewStoreList.setVisibility(View.VISIBLE);
                        }
                        if (AppUtils.isNetworkAvailable(this)) {
                            // A company type of 1 limits the client list to the logged-in user;
                            // other types request all clients of the company by passing an empty
                            // user argument.
                            if (companyType == 1) {
                                clientListModel.getClientList(userId, companyId);
                            } else {
                                clientListModel.getClientList("", companyId);
                            }
                        } else {
                            AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
                        }
                        break;
                    case R.id.mEditTextWareHouseName:
                        if (recyclerViewWareHouseList.getVisibility() == View.VISIBLE) {
                            recyclerViewWareHouseList.setVisibility(View.GONE);
                        } else if (recyclerViewWareHouseList.getVisibility() == View.GONE) {
                            recyclerViewWareHouseList.setVisibility(View.VISIBLE);
                        }
                        // The warehouse list is requested without a network check, unlike the
                        // client list.
                        wareHouseListPresenter.loadWareHouseList(companyId, userId);
                        break;
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
        return false;
    }

    @Override
    public void onNetConnectionError() {
        AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
    }

    /**
     * If the launching intent carries extras, the store is fixed: the field is disabled and
     * products load at once for the "id" extra. The client list is fetched again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mEditTextSelectStoreName.setEnabled(false);
                selectedClientId = extras.getString("id");
                String selectedClientName = extras.getString("name");
                mEditTextSelectStoreName.setText(selectedClientName);
                productPresenter.loadClientProducts(selectedClientId);
            }
        }
        try {
            if (AppUtils.isNetworkAvailable(this)) {
                if (companyType == 1) {
                    clientListModel.getClientList(userId, companyId);
                } else {
                    clientListModel.getClientList("", companyId);
                }
            } else {
                AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    /**
     * Hides the pull spinner at once and relies on aviLoader in store mode; the list stays hidden
     * until onProductsLoaded shows it.
     */
    @Override
    public void onRefresh() {
        try {
            recyclerView.setVisibility(View.GONE);
            swipeToRefresh.setRefreshing(false);
            if (AppUtils.isNetworkAvailable(ChangeProductBalanceActivity.this)) {
                if (mRadioStore.isChecked()) {
                    if (selectedClientId != null) {
                        aviLoader.show();
                        productPresenter.loadClientProducts(selectedClientId);
                    } else {
                        AppUtils.showToast(ChangeProductBalanceActivity.this, "Select store.");
                    }
                } else if (mRadioWareHouse.isChecked()) {
                    if (selectedWareHouse != null) {
                        productPresenter.loadWareHouseProducts(selectedWareHouse.getId());
                    } else {
                        AppUtils.showToast(ChangeProductBalanceActivity.this, "Select warehouse.");
                    }
                }
            } else {
                AppUtils.showToast(ChangeProductBalanceActivity.this, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * An empty query rebinds the full productList. The productPresenter check skips filtering when
     * this is called before onCreate has built the presenter.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (productPresenter != null) {
            if (newText.equals("")) {
                bindProductList(productList);
            } else {
                searchProduct(newText);
            }
        }
        return false;
    }

    @Override
    public void onSuccessAddedWareHouse(String message) {

    }

    /**
     * Keeps the list for later name filtering and shows all entries in the dropdown.
     */
    @Override
    public void setWareHouseList(ArrayList<WareHouses> wareHouses) {
        this.wareHouses = wareHouses;
        bindWareHouseList(wareHouses);
    }

    @Override
    public void onUpdateOpeningBalance(Object object) {
    }

    /**
     * The adapter passes the row as an Object, which is cast to WareHouses. The selection is
     * stored before products load, so saves and refreshes in warehouse mode use it.
     */
    @Override
    public void onHouseSelect(Object object) {
        AppUtils.hideKeyboard(this);
        selectedWareHouse = (WareHouses) object;
        aviLoader.show();
        recyclerViewWareHouseList.setVisibility(View.GONE);
        mEditTextWareHouseName.setText(selectedWareHouse.getName());
        productPresenter.loadWareHouseProducts(selectedWareHouse.getId());
    }

    /**
     * Switching mode hides the product list and swaps which name field is visible. Earlier
     * selections are not cleared, so switching back reuses the previous selectedClientId or
     * selectedWareHouse.
     */
    @OnClick({R.id.mRadioStore, R.id.mRadioWareHouse})
    public void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.mRadioStore:
                if (checked) {
                    recyclerView.setVisibility(View.GONE);
                    mEditTextWareHouseName.setVisibility(View.GONE);
                    mEditTextSelectStoreName.setVisibility(View.VISIBLE);
                    recyclerViewStoreList.setVisibility(View.GONE);
                }
                break;
            case R.id.mRadioWareHouse:
                if (checked) {
                    recyclerView.setVisibility(View.GONE);
                    mEditTextWareHouseName.setVisibility(View.VISIBLE);
                    mEditTextSelectStoreName.setVisibility(View.GONE);
                    mEditTextWareHouseName.setHint("Select warehouse....");
                }
                break;
        }
        AppUtils.hideKeyboard(ChangeProductBalanceActivity.this);
    }

    /**
     * Uses the same case-insensitive substring match as the client filter, but an empty name only
     * shows the full list again and leaves selectedWareHouse as it was.
     */
    @OnTextChanged(R.id.mEditTextWareHouseName)
    public void onWareHouseNameChanged(CharSequence text, int start, int before, int count) {
        try {
            String wareHouseName = mEditTextWareHouseName.getText().toString();
            if (wareHouses != null) {
                if (wareHouseName.equals("")) {
                    bindWareHouseList(wareHouses);
                } else {
                    ArrayList<WareHouses> filteredWarehouses = new ArrayList<>();
                    for (int i = 0; i < wareHouses.size(); i++) {
                        if (wareHouses.get(i).getName().toLowerCase().contains(wareHouseName.toLowerCase())) {
                            filteredWarehouses.add(wareHouses.get(i));
                        }
                    }
                    bindWareHouseList(filteredWarehouses);
                }
            }
        } catch (Exception ex) {
            Log.e("Exception ", ex.getMessage());
        }
    }
}
