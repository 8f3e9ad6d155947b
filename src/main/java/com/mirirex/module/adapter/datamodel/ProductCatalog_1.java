package com.mirirex.module.adapter.datamodel;

import d5.c_2;

import java.io.Serializable;

/**
 * Uses the same c_2 keys as the first block of ProductCatalog, but productId and productGroupId
 * are Strings here, so unset ids read null rather than 0. None of the order, discount, tax or
 * warehouse fields exist in this class, and numeric values such as price and gst are also plain
 * Strings.
 */
public class ProductCatalog_1 implements Serializable
{


    /**
     * Each c_2 value matches its field name as separate text, so renaming the field does not
     * change the value.
     */
    @c_2("productId")
    String productId;

    @c_2("productName")
    String productName;

    @c_2("productDesc")
    String productDesc;

    @c_2("productGroupId")
    String productGroupId;

    @c_2("productSubGroupId")
    String productSubGroupId;

    @c_2("article_number")
    String article_number;

    @c_2("price")
    String price;

    @c_2("uom")
    String uom;

    @c_2("gst")
    String gst;

    @c_2("clientId")
    String clientId;

    @c_2("companyId")
    String companyId;

    @c_2("sku")
    String sku;

    @c_2("productGroupName")
    String productGroupName;

    @c_2("productSubGroupName")
    String productSubGroupName;

    @c_2("createdBy")
    String createdBy;

   @c_2("productImage")
   String productImage;

    @c_2("openingBalance")
    String openingBalance;
    @c_2("closingBalance")
    String closingBalance;

    @c_2("retailer_percent")
    String retailer_percent;
    @c_2("returns")
    String returns;

    @c_2("sales")
    String sales;

    @c_2("inward")
    String inward;



    /**
     * This is the only field without a c_2 annotation. It stays false until setProductChecked is
     * called.
     */
    private boolean isProductChecked;

    public void setProductChecked(boolean productChecked) {
        isProductChecked = productChecked;
    }

    public boolean isProductChecked() {
        return isProductChecked;
    }

    /**
     * Getters return null for any field that was never set.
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
     * Declared after the methods that use it, which Java permits for fields, so moving it changes
     * nothing. It carries the same c_2 key as balanceEdit in ProductCatalog.
     */
    @c_2("balanceEdit")
    String balanceEdit;


}
