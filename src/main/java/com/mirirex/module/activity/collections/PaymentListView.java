/*
 * The contract through which PaymentListPresenter delivers a fetched payment list to its screen.
 */
package com.mirirex.module.activity.collections;

import com.mirirex.module.adapter.datamodel.PaymentList;

import java.util.ArrayList;

public interface PaymentListView {
    void showPaymentList(ArrayList<PaymentList> paymentListArrayList);
}
