package com.mirirex.module.adapter.datamodel;

import d5.c_2;

import java.io.Serializable;

/**
 * Holds one product row. Apart from productId and productGroupId, numeric values such as price,
 * gst and order_qty are kept as Strings, so any sum, tax or stock calculation must parse them and
 * decide what null or non-numeric text means. The class is Serializable with no declared
 * serialVersionUID, so the default one comes from the class shape and changes whenever a field is
 * added, removed or retyped.
 */
public class ProductCatalog implements Serializable {

    /**
     * Each c_2 value repeats its field name, but the two are separate text. Renaming a field
     * leaves its c_2 value as it was, and editing a c_2 value does not rename the field.
     */
    @c_2("productId")
    int productId;

    @c_2("productName")
    String productName;

    @c_2("productDesc")
    String productDesc;

    /**
     * Same int rule as productId: an unset group id reads 0.
     */
    @c_2("productGroupId")
    int productGroupId;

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
    @c_2("balanceEdit")
    String balanceEdit;


    /**
     * From here on the fields are private. The ones above are package-private, so other classes in
     * this package can read or write them without the accessors.
     */
    @c_2("discount_total")
    private String discount_total;
    @c_2("sale_price_total")
    private String sale_price_total;
    @c_2("item_price")
    private String item_price;
    @c_2("tax_percent")
    private String tax_percent;
    @c_2("item_total")
    private String item_total;

    @c_2("tax_total")
    private String tax_total;
    @c_2("warehouse_id")
    private String warehouse_id;
    @c_2("order_qty")
    private String order_qty;

    @c_2("discount_percent")
    private String discount_percent;
    @c_2("location_name")
    private String location_name;

    /**
     * These fields and isProductChecked carry no c_2 annotation, unlike the rest of the class.
     * ReturnProductReason starts with a capital letter, which is why its setter assigns it without
     * "this.".
     */
    private String ReturnProductReason, empId, modifiedBy, modifiedDate, productGroupDescription, timeLine, status, userName, storeId;

    /**
     * Stays false until setProductChecked is called.
     */
    private boolean isProductChecked;

    /**
     * Every String getter returns null for a field that was never set. Callers that parse numbers
     * or concatenate text must handle that case.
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

    public int getProductGroupId() {
        return productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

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

    /**
     * Together with setProductChecked this forms the bean property "productChecked", not
     * "isProductChecked".
     */
    public boolean isProductChecked() {
        return isProductChecked;
    }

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

    public void setProductChecked(boolean productChecked) {
        isProductChecked = productChecked;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductGroupDescription(String productGroupDescription) {
        this.productGroupDescription = productGroupDescription;
    }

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
