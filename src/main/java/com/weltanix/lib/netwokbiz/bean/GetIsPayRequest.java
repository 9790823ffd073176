/*
 * Request bean for a payment-status query. It carries device and app identity (brand, model,
 * package name, version name and code, channel id) plus pkey, prepayId, uid and token. Gson's
 * @SerializedName maps each field to a JSON key equal to its field name, including the mixed-case
 * prepayId. Renaming a field while keeping its annotation leaves the wire key unchanged.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

//channelid string 渠道id
//        packagename string 包名
//        model string 手机型号
//        brand string 品牌
//        svername string 当前版本
//        vercode int 版本号
public class GetIsPayRequest {
    @SerializedName("brand")
    private String brand;
    @SerializedName("channelid")
    private String channelid;
    @SerializedName("model")
    private String model;
    @SerializedName("packagename")
    private String packagename;
    /**
     * The comment above does not cover pkey, prepayId, uid or token. Nothing here checks them, so
     * any left unset stays null.
     */
    @SerializedName("pkey")
    private String pkey;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("svername")
    private String svername;
    @SerializedName("uid")
    private String uid;
    @SerializedName("token")
    private String token;

    /**
     * vercode is a primitive int, so an unset value reads as 0 rather than null.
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

    public String getPrepayId() {
        return prepayId;
    }

    public String getSvername() {
        return svername;
    }

    public String getToken(){
        return token;
    }

    public String getUid() {
        return uid;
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

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSvername(String svername) {
        this.svername = svername;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }
    public void setToken(String token) {
        this.token = token;
    }
}
