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
}
