/*
 * A Serializable Gson model holding one payment-mode string, read from the JSON key payment_mode
 * and exposed through a getter only.
 */
package com.mirirex.module.activity.collections;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMode implements Serializable {
    @SerializedName("payment_mode")
    private String paymentMode;

    public String getPaymentMode() {
        return paymentMode;
    }

}
