/*
 * Callbacks through which the warehouse presenter delivers a loaded list and the outcome of
 * saving.
 */
package com.mirirex.module.activity.warehouse;

import com.mirirex.module.adapter.datamodel.WareHouses;

import java.util.ArrayList;

public interface

WareHouseStockView {

    void setWareHouseList(ArrayList<WareHouses> wareHouseList);

    void onFailed();

    void onSuccessAddedWareHouse(String msg);
}
