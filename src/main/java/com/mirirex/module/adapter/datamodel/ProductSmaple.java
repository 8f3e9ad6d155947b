/*
 * Keeps a product record as package-private Strings, each behind a getter and setter that only
 * store or return the value. The fields returns, inward, closingBalance and retailer_percent are
 * declared after methods that use them, which Java allows for fields. It implements Serializable
 * without a serialVersionUID, so changing the field list changes the id the runtime derives.
 */
package com.mirirex.module.adapter.datamodel;

import java.io.Serializable;

/**
 * This model named as Product Sample
 * */
public class ProductSmaple implements Serializable
{


    /**
     * Has the same fields as ProductCatalog_1, with String ids, but none carry @SerializedName
     * and there is no isProductChecked flag. Numeric values such as price, gst and the balances
     * are plain Strings that must be parsed before any arithmetic.
     */
    String productId;
    String productName;
    String productDesc;
    String productGroupId;
    String productSubGroupId;
    String article_number;
    String price;
    String uom;
    String gst;
    String clientId;
    String companyId;
    String sku;
    String productGroupName;
    String productSubGroupName;
    String createdBy;
   String productImage;
    String openingBalance;
    /**
     * Like every other field here, this has only a getter and a setter; no method reads it to
     * adjust openingBalance or any other value.
     */
    String balanceEdit;

    /**
     * Getters return the stored reference, which is null until set. The fields are
     * package-private, so other classes in this package can also read them directly, and a getter
     * is not the only way to see a value.
     */
    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public String getProductSubGroupId() {
        return productSubGroupId;
    }

    public String getArticle_number() {
        return article_number;
    }

    public String getPrice() {
        return price;
    }

    public String getUom() {
        return uom;
    }

    public String getGst() {
        return gst;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getSku() {
        return sku;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public String getProductSubGroupName() {
        return productSubGroupName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Setters do no trimming or number check, so "12,5" or null is stored as given and fails only
     * when someone parses it.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public void setProductSubGroupId(String productSubGroupId) {
        this.productSubGroupId = productSubGroupId;
    }

    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public void setProductSubGroupName(String productSubGroupName) {
        this.productSubGroupName = productSubGroupName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getBalanceEdit() {
        return balanceEdit;
    }

    public void setBalanceEdit(String balanceEdit) {
        this.balanceEdit = balanceEdit;
    }


    public String getReturns() {
        return returns;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    /**
     * returns and sales start null like every other field here, because no constructor sets
     * defaults.
     */
    String returns;
    String sales;

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getInward() {
        return inward;
    }

    public void setInward(String inward) {
        this.inward = inward;
    }

    /**
     * The opening and closing balances are set independently; nothing computes one from the other
     * or from inward, sales and returns.
     */
    public String getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getRetailer_percent() {
        return retailer_percent;
    }

    public void setRetailer_percent(String retailer_percent) {
        this.retailer_percent = retailer_percent;
    }

    /**
     * These are declared after the accessors that use them, and moving these lines changes nothing
     * at runtime. Removing one breaks compilation of its getter and setter and changes the
     * serialized form.
     */
    String inward;
    String closingBalance;
    String retailer_percent;

}
