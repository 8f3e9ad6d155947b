/*
 * One shipment line: location, order reference, product, shipped quantity, status and date, all
 * strings, each with a getter.
 */
package com.mirirex.retrofit;

public class Shipment {
    String location_name;
    String id;
    String company_id;
    String order_id;
    String order_ref;
    String product_name;
    String ship_qty;
    String status;
    String shipment_date;

    public String getLocation_name() {
        return location_name;
    }

    public String getId() {
        return id;
    }

    /**
     * Id and company are the only settable fields, so a caller can fill them to name one shipment.
     * company_id and order_id have no getter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getOrder_ref() {
        return order_ref;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getShip_qty() {
        return ship_qty;
    }

    public String getStatus() {
        return status;
    }

    public String getShipment_date() {
        return shipment_date;
    }
}
