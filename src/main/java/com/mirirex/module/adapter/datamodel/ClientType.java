/*
 * Holds two unrelated groups of strings in one class: id and type, and a priced group of client_
 * and customer_ values. Prices and discounts stay text, so any arithmetic on them needs parsing
 * first.
 */
package com.mirirex.module.adapter.datamodel;

/** A client type from "getClientType", or a client type's price from "CustomerPriceList". */
public class ClientType {
    String id, type;
    /**
     * These four fields have getters but no setters, so they stay null unless code in this package
     * or reflection writes them.
     */
    String client_type_id, client_type, client_price, client_discount;
    String customer_price, customer_discount;

    public String getClient_discount() {
        return client_discount;
    }

    public String getClient_price() {
        return client_price;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getClient_type_id() {
        return client_type_id;
    }

    public String getCustomer_discount() {
        return customer_discount;
    }

    public String getCustomer_price() {
        return customer_price;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the customer_ pair, id and type can be set from outside the package.
     */
    public void setCustomer_discount(String customer_discount) {
        this.customer_discount = customer_discount;
    }

    public void setCustomer_price(String customer_price) {
        this.customer_price = customer_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
