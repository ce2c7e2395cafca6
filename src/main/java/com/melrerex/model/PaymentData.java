package com.melrerex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment order that the checkout opens; orderId is null when nothing is due.
 */
public class PaymentData {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("receipt_id")
    @Expose
    private String receiptId;

    public String getOrderId() {
        return orderId;
    }

    public String getReceiptId() {
        return receiptId;
    }
}
