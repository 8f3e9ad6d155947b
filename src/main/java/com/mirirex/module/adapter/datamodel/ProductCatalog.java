/*
 * Maps one product record between JSON and Java through Gson: each @SerializedName key names the
 * JSON property that fills its field, and the getters and setters read and write those fields with
 * no parsing, checks or side effects. The ids productId and productGroupId are ints, while prices,
 * taxes, quantities, totals and stock balances stay as Strings exactly as received. A private
 * group of fields holds order values such as discount, tax and warehouse. A last group, together
 * with isProductChecked, has no annotation.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the Java runtime computes one from the class shape. Adding,
 * removing or retyping any field changes it, and reading back an instance that was serialized
 * before such a change throws InvalidClassException. Every field type here (String, int and
 * boolean) is itself serializable.
 */
public class ProductCatalog implements Serializable {

    /**
     * Each SerializedName value repeats its field name, but the two are separate text. Renaming a field
     * leaves its SerializedName value as it was, and editing a SerializedName value does not rename the field.
     */
    @SerializedName("productId")
    int productId;

    @SerializedName("productName")
    String productName;

    @SerializedName("productDesc")
    String productDesc;

    /**
     * An int, so a missing or null productGroupId key leaves it at 0, which cannot be told apart
     * from a real group id of 0. A non-numeric JSON value such as "abc" makes Gson throw during
     * the parse rather than store text.
     */
    @SerializedName("productGroupId")
    int productGroupId;

    /**
     * Unlike productGroupId just above, the subgroup id is a String, so a group id of 5 and a
     * subgroup id "5" need a conversion on one side before they can be compared.
     */
    @SerializedName("productSubGroupId")
    String productSubGroupId;

    /**
     * This key is snake_case while most keys here are camelCase. Gson matches keys exactly, case
     * included, so article_number and articleNumber are different properties.
     */
    @SerializedName("article_number")
    String article_number;

    /**
     * Kept as text. A JSON number such as 120.50 is read into this String as its literal text, so
     * callers must parse it before any sum and must handle null when the key is absent.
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

    @SerializedName("productImage")
    String productImage;

    /**
     * Neither balance is derived from inward, sales or returns here; each holds only what the JSON
     * or a setter put in it.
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
    @SerializedName("balanceEdit")
    String balanceEdit;


    /**
     * The fields from here on are private, so other classes in this package must go through the
     * getters and setters. The fields above are package-private, so those classes can also read or
     * write them directly, bypassing the accessors.
     */
    @SerializedName("discount_total")
    private String discount_total;
    @SerializedName("sale_price_total")
    private String sale_price_total;
    @SerializedName("item_price")
    private String item_price;
    @SerializedName("tax_percent")
    private String tax_percent;
    @SerializedName("item_total")
    private String item_total;

    @SerializedName("tax_total")
    private String tax_total;
    @SerializedName("warehouse_id")
    private String warehouse_id;
    @SerializedName("order_qty")
    private String order_qty;

    @SerializedName("discount_percent")
    private String discount_percent;
    @SerializedName("location_name")
    private String location_name;

    /**
     * These fields and isProductChecked carry no SerializedName annotation, unlike the rest of the class.
     * ReturnProductReason starts with a capital letter, which is why its setter assigns it without
     * "this.".
     */
    private String ReturnProductReason, empId, modifiedBy, modifiedDate, productGroupDescription, timeLine, status, userName, storeId;

    private boolean isProductChecked;

    /**
     * Each getter returns its field as stored, with no copy or conversion. The String getters
     * return null for any key the JSON lacked and that no setter has filled.
     */
    public String getArticle_number() {
        return article_number;
    }

    public String getBalanceEdit() {
        return balanceEdit;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public String getEmpId() {
        return empId;
    }

    public String getGst() {
        return gst;
    }

    public String getInward() {
        return inward;
    }

    public String getItem_price() {
        return item_price;
    }

    public String getItem_total() {
        return item_total;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductGroupDescription() {
        return productGroupDescription;
    }

    /**
     * Returns 0 when the group id was never set or arrived as null, since an int field cannot hold
     * null.
     */
    public int getProductGroupId() {
        return productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    /**
     * Same rule as getProductGroupId: 0 here means either that there was no productId key or that
     * the id really is 0.
     */
    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSubGroupId() {
        return productSubGroupId;
    }

    public String getProductSubGroupName() {
        return productSubGroupName;
    }

    public String getRetailer_percent() {
        return retailer_percent;
    }

    public String getReturnProductReason() {
        return ReturnProductReason;
    }

    public String getReturns() {
        return returns;
    }

    public String getSale_price_total() {
        return sale_price_total;
    }

    public String getSales() {
        return sales;
    }

    public String getSku() {
        return sku;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTax_percent() {
        return tax_percent;
    }

    public String getTax_total() {
        return tax_total;
    }

    public String getTimeLine() {
        return timeLine;
    }

    public String getUom() {
        return uom;
    }

    public String getUserName() {
        return userName;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public boolean isProductChecked() {
        return isProductChecked;
    }

    /**
     * Setters store their argument as given. Null, empty text or a non-numeric price or quantity
     * is accepted without complaint and shows up only when a caller parses it.
     */
    public void setArticle_number(String article_number) {
        this.article_number = article_number;
    }

    public void setBalanceEdit(String balanceEdit) {
        this.balanceEdit = balanceEdit;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDiscount_percent(String discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setDiscount_total(String discount_total) {
        this.discount_total = discount_total;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setInward(String inward) {
        this.inward = inward;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public void setItem_total(String item_total) {
        this.item_total = item_total;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setOrder_qty(String order_qty) {
        this.order_qty = order_qty;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Changes only the flag, so toggling selection leaves every product value as it was.
     */
    public void setProductChecked(boolean productChecked) {
        isProductChecked = productChecked;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductGroupDescription(String productGroupDescription) {
        this.productGroupDescription = productGroupDescription;
    }

    /**
     * Takes an int, so a String id from elsewhere needs Integer.parseInt first, which throws
     * NumberFormatException on null or on text such as "abc".
     */
    public void setProductGroupId(int productGroupId) {
        this.productGroupId = productGroupId;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubGroupId(String productSubGroupId) {
        this.productSubGroupId = productSubGroupId;
    }

    public void setProductSubGroupName(String productSubGroupName) {
        this.productSubGroupName = productSubGroupName;
    }

    public void setRetailer_percent(String retailer_percent) {
        this.retailer_percent = retailer_percent;
    }

    public void setReturnProductReason(String returnProductReason) {
        ReturnProductReason = returnProductReason;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    public void setSale_price_total(String sale_price_total) {
        this.sale_price_total = sale_price_total;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTax_percent(String tax_percent) {
        this.tax_percent = tax_percent;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }

    public void setTimeLine(String timeLine) {
        this.timeLine = timeLine;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }
}
