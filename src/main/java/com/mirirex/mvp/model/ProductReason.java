/*
 * Holds a product reason text and its id as strings that are set and read through accessors, with
 * toString printing both values in quotes.
 */
package com.mirirex.mvp.model;

public class ProductReason {
    String productReason;
    String id;

    public String getId() {
        return id;
    }

    public String getProductReason() {
        return productReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductReason(String productReason) {
        this.productReason = productReason;
    }

    @Override
    public String toString() {
        // A field that was never set appears as 'null' inside the quotes.
        return "ProductReason{" +
                "productReason='" + productReason + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
