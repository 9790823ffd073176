/*
 * Response bean for the payment-status query. It holds an ispay flag, an OrderInfoResponse for the
 * order details and a state, each tied to its JSON key by @SerializedName and exposed through
 * plain accessors.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class GetIsPayResponse {
    @SerializedName("ispay")
    private int ispay;
    @SerializedName("orderinfo")
    private OrderInfoResponse orderinfo;
    @SerializedName("state")
    private int state;

    public int getIspay() {
        return ispay;
    }

    public OrderInfoResponse getOrderinfo() {
        return orderinfo;
    }

    public int getState() {
        return state;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public void setOrderinfo(OrderInfoResponse orderinfo) {
        this.orderinfo = orderinfo;
    }

    public void setState(int state) {
        this.state = state;
    }
}
