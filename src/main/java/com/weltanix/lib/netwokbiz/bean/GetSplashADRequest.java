/*
 * Request bean for splash-ad setup that carries device and app identity: brand, channel id, model,
 * package name, pkey, version name and version code. Its fields and JSON keys match the first ones
 * in GetIsPayRequest, but it has no prepayId, uid or token.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class GetSplashADRequest {
    @SerializedName("brand")
    private String brand;
    @SerializedName("channelid")
    private String channelid;
    @SerializedName("model")
    private String model;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("pkey")
    private String pkey;
    @SerializedName("svername")
    private String svername;
    /**
     * A primitive int, so an unset vercode reads as 0.
     */
    @SerializedName("vercode")
    private int vercode;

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

    public String getSvername() {
        return svername;
    }

    public int getVercode() {
        return vercode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public void setSvername(String svername) {
        this.svername = svername;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }
}
