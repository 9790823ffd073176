/*
 * Receives the state and mfday integers of a verification-code reply through Gson; both are
 * primitives, so a key missing from the JSON leaves its value at 0.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class GetVerificationCodeResponse {
    @SerializedName("mfday")
    private int mfday;
    @SerializedName("state")
    private int state;

    public int getMfday()
    {
        return mfday;
    }

    public int getState()
    {
        return state;
    }

    public void setMfday(int mfday)
    {
        this.mfday = mfday;
    }

    public void setState(int state)
    {
        this.state = state;
    }
}
