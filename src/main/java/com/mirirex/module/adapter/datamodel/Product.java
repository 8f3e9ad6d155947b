/*
 * Wraps a list of ProductCatalog entries that Gson fills from the JSON key productList, and prints
 * them through toString.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product {

    public ArrayList<ProductCatalog> getProductCatalogs() {
        return productCatalogs;
    }

    public void setProductCatalogs(ArrayList<ProductCatalog> productCatalogs) {
        this.productCatalogs = productCatalogs;
    }

    /**
     * Gson maps the JSON key productList onto this field instead of its Java name.
     */
    @SerializedName("productList")
    ArrayList<ProductCatalog> productCatalogs;

    @Override
    public String toString() {
        return "Product{" +
                "productCatalogs=" + productCatalogs +
                '}';
    }
}
