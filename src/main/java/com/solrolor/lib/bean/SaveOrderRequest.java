package com.solrolor.lib.bean;

import com.google.gson.annotations.SerializedName;
import com.weltanix.lib.netwokbiz.bean.OrderInfoRequest;

/** NewSaveOrder's request: the order request with the order type (-1 trial, -2 purchase query). */
public class SaveOrderRequest extends OrderInfoRequest {
    @SerializedName("type")
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
