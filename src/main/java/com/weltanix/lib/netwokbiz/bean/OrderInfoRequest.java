/*
 * Request bean for order information that maps each field to a JSON key of the same name through
 * Gson @SerializedName, so renames leave the wire format alone. It carries uid and token together
 * with device and app fields, all set through setters and read through getters.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInfoRequest {
    @SerializedName("androidver")
    private String androidver;
    @SerializedName("brand")
    private String brand;
    @SerializedName("channelid")
    private String channelid;
    /**
     * md5 is a String like the others. Under Gson's default settings a null md5 is left out of the
     * JSON, so an unset value does not appear as a key at all.
     */
    @SerializedName("md5")
    private String md5;
    @SerializedName("model")
    private String model;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("pkey")
    private String pkey;
    @SerializedName("token")
    private String token;
    @SerializedName("uid")
    private String uid;
    /**
     * vercode is a primitive int, so it is always written, as 0 when no setter call happened.
     */
    @SerializedName("vercode")
    private int vercode;

    public String getAndroidver() {
        return androidver;
    }

    public String getBrand() {
        return brand;
    }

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

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getVercode() {
        return vercode;
    }

    public void setAndroidver(String androidver) {
        this.androidver = androidver;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public String getMd5() {
        return md5;
    }
}
