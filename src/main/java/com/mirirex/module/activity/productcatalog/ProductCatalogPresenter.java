/*
 * Builds a ProductCatalog request that carries the stored company id, plus a client or warehouse
 * id where asked, and sends it through Retrofit. load enqueues the call and routes every outcome
 * to view.onProductsLoaded, so the view cannot tell which of the three lists arrived or whether
 * the call failed. getLocations goes through ClientListModel instead and answers on
 * onClientListUpdated.
 */
package com.mirirex.module.activity.productcatalog;

import android.content.Context;
import android.util.Log;

import com.mirirex.module.adapter.datamodel.Product;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * Loads the company's products, a store's products or a warehouse's products and hands each list
 * to the view. A missing body or a failed call gives an empty list.
 */
public class ProductCatalogPresenter {
    private ProductCatalogView view;
    private ApiInterface apiService;
    private String companyId;

    public ProductCatalogPresenter(Context context, ProductCatalogView view) {
        this.view = view;
        apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // Read once, here; a change to the stored company id after construction is not seen by
        // later loads.
        companyId = (String) AppUtils.getPreference(context, "COMPANY_ID", 2);
    }

    /**
     * The whole catalogue of the company.
     */
    public void loadProducts() {
        ProductCatalog request = new ProductCatalog();
        request.setCompanyId(companyId);
        load(apiService.getProductList(request));
    }

    public void loadClientProducts(String clientId) {
        ProductCatalog request = new ProductCatalog();
        request.setCompanyId(companyId);
        request.setClientId(clientId);
        // Uses the same endpoint as loadProducts, narrowed by the client id.
        load(apiService.getProductList(request));
    }

    public void loadWareHouseProducts(String wareHouseId) {
        ProductCatalog request = new ProductCatalog();
        request.setCompanyId(companyId);
        request.setWarehouse_id(wareHouseId);
        // Warehouse products use their own endpoint, keyed by warehouse_id.
        load(apiService.getWareHouseProductList(request));
    }

    /**
     * The stores of the user (all the company's for an empty user id), handed to onClientListUpdated.
     */
    public void getLocations(String userId, String companyId) {
        // The companyId parameter shadows the field, so the caller's value is the one sent, not
        // the stored one.
        new com.mirirex.mvp.model.ClientListModel(view::onClientListUpdated).getClientList(userId, companyId);
    }

    private void load(Call<Product> call) {
        try {
            // enqueue returns at once; on Android, Retrofit runs the callback later on the main
            // thread, so the view can touch its widgets there.
            call.enqueue(new Callback<Product>() {
                @Override
                public void onResponse(Call<Product> call, retrofit2.Response<Product> response) {
                    // A null body, or a body with no list, counts as an empty catalogue rather
                    // than an error.
                    if (response.body() != null && response.body().getProductCatalogs() != null) {
                        view.onProductsLoaded(response.body().getProductCatalogs());
                    } else {
                        view.onProductsLoaded(new ArrayList<ProductCatalog>());
                    }
                }

                @Override
                public void onFailure(Call<Product> call, Throwable t) {
                    view.onProductsLoaded(new ArrayList<ProductCatalog>());
                }
            });
        } catch (Exception ex) {
            // Only an exception thrown by enqueue itself lands here, and in that case the view
            // gets no callback at all.
            Log.e("Exception ", ex.getMessage());
        }
    }
}
