/*
 * Holds one order line's values, all as strings including quantities, prices and percentages, and
 * lets them travel inside an Android Parcel. writeToParcel writes the 25 fields in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. CREATOR is the entry
 * point the platform uses to rebuild objects. Getters and setters only copy references: nothing is
 * parsed, checked or derived, so any numeric meaning is left to callers.
 */
package com.mirirex.module.adapter.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel and is protected, so Java adds no no-argument
 * constructor. Outside this package and its subclasses, instances come from CREATOR.
 */
public class OrderDetails implements Parcelable {

    String discount_total;
    String tax_total;
    String company_id;
    String item_price;
    String deliver_qty;
    String item_total;
    String order_qty;
    String product_name;
    String order_fulfil_date;
    String tax_percent;
    String deliver_date;
    String product_id;
    String id;
    String discount_percent;
    String sale_price_total;
    String order_id;
    String deliver_status;
    /**
     * These five quantity fields are parcelled last, as entries 21 to 25 after clientName, not in
     * their declaration position. The wire sequence follows writeToParcel, not this field list.
     */
    String shipped_qty,accepted_qty,rejected_qty,returned_qty,inship_qty;

    public String getShipped_qty() {
        return shipped_qty;
    }

    public void setShipped_qty(String shipped_qty) {
        this.shipped_qty = shipped_qty;
    }

    public String getInship_qty() {
        return inship_qty;
    }

    public void setInship_qty(String inship_qty) {
        this.inship_qty = inship_qty;
    }

    public String getAccepted_qty() {
        return accepted_qty;
    }

    public void setAccepted_qty(String accepted_qty) {
        this.accepted_qty = accepted_qty;
    }

    public String getRejected_qty() {
        return rejected_qty;
    }

    public void setRejected_qty(String rejected_qty) {
        this.rejected_qty = rejected_qty;
    }

    public String getReturned_qty() {
        return returned_qty;
    }

    public void setReturned_qty(String returned_qty) {
        this.returned_qty = returned_qty;
    }

    /**
     * In the parcel these three sit between deliver_status and the quantity group, written as
     * entries 18, 19 and 20.
     */
    String ship_flag;
    String remainceQTy;
    String clientName;

    public String getRemainceQTy() {
        return remainceQTy;
    }

    public void setRemainceQTy(String remainceQTy) {
        this.remainceQTy = remainceQTy;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * Reads the same shipped_qty field as getShipped_qty, so both getter names return one value.
     */
    public String getShipeed_qty() {
        return shipped_qty;
    }

    /**
     * Writes shipped_qty, so a value set here is what getShipped_qty returns and what is parcelled
     * as entry 21.
     */
    public void setShipeed_qty(String shipeed_qty) {
        this.shipped_qty = shipeed_qty;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getDeliver_qty() {
        return deliver_qty;
    }

    public void setDeliver_qty(String deliver_qty) {
        this.deliver_qty = deliver_qty;
    }

    public String getItem_total() {
        return item_total;
    }

    public void setItem_total(String item_total) {
        this.item_total = item_total;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public void setOrder_qty(String order_qty) {
        this.order_qty = order_qty;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getOrder_fulfil_date() {
        return order_fulfil_date;
    }

    public void setOrder_fulfil_date(String order_fulfil_date) {
        this.order_fulfil_date = order_fulfil_date;
    }

    public String getTax_percent() {
        return tax_percent;
    }

    public void setTax_percent(String tax_percent) {
        this.tax_percent = tax_percent;
    }

    public String getDeliver_date() {
        return deliver_date;
    }

    public void setDeliver_date(String deliver_date) {
        this.deliver_date = deliver_date;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(String discount_percent) {
        this.discount_percent = discount_percent;
    }

    public String getSale_price_total() {
        return sale_price_total;
    }

    public void setSale_price_total(String sale_price_total) {
        this.sale_price_total = sale_price_total;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(String deliver_status) {
        this.deliver_status = deliver_status;
    }

    public String getShip_flag() {
        return ship_flag;
    }

    public void setShip_flag(String ship_flag) {
        this.ship_flag = ship_flag;
    }

    public String getTax_total() {
        return tax_total;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public void setDiscount_total(String discount_total) {
        this.discount_total = discount_total;
    }

    /**
     * The platform looks up this public static field by the name CREATOR when unparceling.
     * createFromParcel hands the parcel to the protected constructor, so how fields are restored
     * depends entirely on that constructor.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel in) {
            return new OrderDetails(in);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new OrderDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no special objects such as file descriptors; only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field as a string in a fixed sequence, and flags is not consulted. Adding,
        // removing or reordering a line here without the same change in the constructor shifts
        // every later read: dropping the tax_total write alone would load company_id's text into
        // tax_total.
        dest.writeString(discount_total);
        dest.writeString(tax_total);
        dest.writeString(company_id);
        dest.writeString(item_price);
        dest.writeString(deliver_qty);
        dest.writeString(item_total);
        dest.writeString(order_qty);
        dest.writeString(product_name);
        dest.writeString(order_fulfil_date);
        dest.writeString(tax_percent);
        dest.writeString(deliver_date);
        dest.writeString(product_id);
        dest.writeString(id);
        dest.writeString(discount_percent);
        dest.writeString(sale_price_total);
        dest.writeString(order_id);
        dest.writeString(deliver_status);
        dest.writeString(ship_flag);
        dest.writeString(remainceQTy);
        dest.writeString(clientName);
        dest.writeString(shipped_qty);
        dest.writeString(accepted_qty);
        dest.writeString(rejected_qty);
        dest.writeString(returned_qty);
        dest.writeString(inship_qty);

    }

    /**
     * Reads the 25 strings in exactly the sequence writeToParcel wrote them. Each readString
     * consumes the next entry, so position, not name, decides which field gets which value.
     */
    protected OrderDetails(Parcel in) {
        discount_total = in.readString();
        tax_total = in.readString();
        company_id = in.readString();
        item_price = in.readString();
        deliver_qty = in.readString();
        item_total = in.readString();
        order_qty = in.readString();
        product_name = in.readString();
        order_fulfil_date = in.readString();
        tax_percent = in.readString();
        deliver_date = in.readString();
        product_id = in.readString();
        id = in.readString();
        discount_percent = in.readString();
        sale_price_total = in.readString();
        order_id = in.readString();
        deliver_status = in.readString();
        ship_flag = in.readString();
        remainceQTy = in.readString();
        clientName = in.readString();
        shipped_qty = in.readString();
        accepted_qty = in.readString();
        rejected_qty = in.readString();
        returned_qty = in.readString();
        inship_qty = in.readString();
    }
}
