/*
 * Holds one product record mapped to and from JSON by Gson through the @SerializedName keys, with
 * a selection flag beside it. Each getter and setter is a plain read or write of one field, with
 * no parsing, defaulting or check, so each String reads null until the JSON or a setter fills it.
 * It implements Serializable without a serialVersionUID, so the runtime derives one from the field
 * list, and any field change breaks reading copies serialized earlier.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Uses the same SerializedName keys as the first block of ProductCatalog, but productId and productGroupId
 * are Strings here, so unset ids read null rather than 0. None of the order, discount, tax or
 * warehouse fields exist in this class, and numeric values such as price and gst are also plain
 * Strings.
 */
public class ProductCatalog_1 implements Serializable
{


    /**
     * Each SerializedName value matches its field name as separate text, so renaming the field does not
     * change the value.
     */
    @SerializedName("productId")
    String productId;

    @SerializedName("productName")
    String productName;

    @SerializedName("productDesc")
    String productDesc;

    /**
     * As a String this id must be compared with equals, not ==, because equal ids parsed from
     * separate responses may be distinct objects.
     */
    @SerializedName("productGroupId")
    String productGroupId;

    @SerializedName("productSubGroupId")
    String productSubGroupId;

    /**
     * The key keeps snake_case, and Gson matches it exactly, case included.
     */
    @SerializedName("article_number")
    String article_number;

    /**
     * A numeric JSON value such as 99.5 is read into this String as its text. Arithmetic needs
     * Double.parseDouble or new BigDecimal, and both throw on null.
     */
    @SerializedName("price")
    String price;

    @SerializedName("uom")
    String uom;

    @SerializedName("gst")
    String gst;

    @SerializedName("clientId")
    String clientId;

    @SerializedName("companyId")
    String companyId;

    @SerializedName("sku")
    String sku;

    @SerializedName("productGroupName")
    String productGroupName;

    @SerializedName("productSubGroupName")
    String productSubGroupName;

    @SerializedName("createdBy")
    String createdBy;

   /**
    * Held only as a String; nothing in this class loads or checks it.
    */
   @SerializedName("productImage")
   String productImage;

    /**
     * openingBalance, closingBalance, returns, sales and inward are separate texts, and no method
     * relates one to another.
     */
    @SerializedName("openingBalance")
    String openingBalance;
    @SerializedName("closingBalance")
    String closingBalance;

    @SerializedName("retailer_percent")
    String retailer_percent;
    @SerializedName("returns")
    String returns;

    @SerializedName("sales")
    String sales;

    @SerializedName("inward")
    String inward;



    /**
     * This is the only field without a SerializedName annotation. It stays false until setProductChecked is
     * called.
     */
    private boolean isProductChecked;

    /**
     * The flag lives only in this instance. An object built by Gson starts false unless the JSON
     * has a key matching this field under the naming policy, because Gson still reads unannotated
     * fields.
     */
    public void setProductChecked(boolean productChecked) {
        isProductChecked = productChecked;
    }

    public boolean isProductChecked() {
        return isProductChecked;
    }

    /**
     * Returns the id text unchanged: for example "0042" keeps its leading zeros, where an int
     * field would have stored 42.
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
     * Setters accept any String, including null or text that is not a number, and store it
     * unchanged.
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
     * nothing. It carries the same SerializedName key as balanceEdit in ProductCatalog.
     */
    @SerializedName("balanceEdit")
    String balanceEdit;


}
