/*
 * Stores five String values for a product's name, item price, price, tax amount and total, each
 * behind a plain getter and setter with no parsing or check. Unlike the catalog classes, it does
 * not implement Serializable.
 */
package com.mirirex.module.adapter.datamodel;

public class ProductOrder {
    String productItemPrice;

    public String getProductItemPrice() {
        return productItemPrice;
    }

    public void setProductItemPrice(String productItemPrice) {
        this.productItemPrice = productItemPrice;
    }

    /**
     * These fields are declared after the first getter and setter pair, which Java allows. All of
     * them start null, and productTotalAmount is not derived from price and tax here, so callers
     * must set it themselves.
     */
    String productName,productTaxAmount, productPrice, productTotalAmount;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductTaxAmount() {
        return productTaxAmount;
    }

    public void setProductTaxAmount(String productTaxAmount) {
        this.productTaxAmount = productTaxAmount;
    }

    public String getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(String productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }
}
