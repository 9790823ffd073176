/*
 * Holds the fields of a verification-code request as a mutable bean filled through setters. Each
 * field carries a Gson @SerializedName equal to its own name, so the JSON keys stay fixed even if
 * a Java field is renamed.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class GetVerificationCodeRequest {
    @SerializedName("channelid")
    private String channelid;
    @SerializedName("model")
    private String model;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("pkey")
    private String pkey;
    @SerializedName("username")
    private String username;
    /**
     * vercode is a primitive int, so an unset value is written as 0. The String fields stay null
     * until set, and Gson's default settings leave null fields out of the JSON.
     */
    @SerializedName("vercode")
    private int vercode;

    public String getChannelid() {
        return channelid;
    }

    public String getModel() {
        return model;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getPkey() {
        return pkey;
    }

    public String getUsername() {
        return username;
    }

    public int getVercode() {
        return vercode;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }
}
