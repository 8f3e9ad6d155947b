/*
 * Holds one warehouse's id, name and address as strings, with getters and setters, so it can be
 * filled from JSON or built and edited by hand.
 */
package com.mirirex.module.adapter.datamodel;

/** One warehouse of the "WarehouseList" list. */
public class WareHouses {
    String id,
            name,
            address;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
