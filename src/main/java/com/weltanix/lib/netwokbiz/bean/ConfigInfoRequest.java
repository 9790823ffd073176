/*
 * Request body of device and app identity (Android id, IMEI, brand, model, package, channel,
 * version codes) plus the session uid, token and pkey, mapped to JSON by Gson. Each field's
 * @SerializedName pins its JSON key, so renaming the Java field does not change the wire format.
 * Fields left unset stay null (vercode stays 0), and Gson omits null fields by default. The two
 * static helpers return their argument unchanged.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class ConfigInfoRequest {
    /**
     * Each key matches its field name exactly; the annotation keeps it fixed if the field is
     * renamed.
     */
    @SerializedName("androidid")
    private String androidid;

    @SerializedName("androidvercode")
    private String androidvercode;

    @SerializedName("brand")
    private String brand;

    @SerializedName("channelid")
    private String channelid;

    @SerializedName("imei")
    private String imei;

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

    @SerializedName("uniqueid")
    private String uniqueid;

    /**
     * The only numeric field, so it is serialized as a JSON number, while androidvercode is a JSON
     * string.
     */
    @SerializedName("vercode")
    private int vercode;

    public String getAndroidid() {
        return androidid;
    }

    public String getAndroidvercode() {
        return androidvercode;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getImei() {
        return imei;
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

    public String getUniqueid() {
        return uniqueid;
    }

    public int getVercode() {
        return vercode;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setAndroidvercode(String androidvercode) {
        this.androidvercode = androidvercode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    // Hidden-string decoder the first commit lacks: decodes nothing (returns its argument).
    public static String decodeString(String s) {
        return s;
    }

    /**
     * Returns the input unchanged; it applies no encoding, escaping or parameter joining.
     */
    public static String buildParams(String s) {
        return s;
    }
}
