/*
 * Wraps the list found under the JSON key "OrderList"; the field stays null when the key is
 * absent.
 */
package com.mirirex.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderListPojo {

    @SerializedName("OrderList")
    @Expose
    private ArrayList<Response> orderList = null;

    public ArrayList<Response> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<Response> orderList) {
        this.orderList = orderList;
    }

}
