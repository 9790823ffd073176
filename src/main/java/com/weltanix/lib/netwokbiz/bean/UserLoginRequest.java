/*
 * Mutable bean of eighteen annotated fields that groups device identity (androidid, brand, imei,
 * model, uniqueid), app identity (packagename, vercode, androidvercode, channelid, pkey) and
 * user-supplied login fields (username, code, fcode, access_token, openid, nickname, headurl) with
 * logintype. Every field carries a Gson @SerializedName equal to its name, so JSON keys stay
 * pinned even if Java names change. Nothing in the class enforces which fields belong together; a
 * caller decides by setting only the ones it needs.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class UserLoginRequest {
    /**
     * Unset Strings stay null, and under Gson's default settings null fields are left out of the
     * JSON. A request that sets only some of the login fields therefore sends no empty keys for
     * the others.
     */
    @SerializedName("access_token")
    private String access_token;
    @SerializedName("androidid")
    private String androidid;
    @SerializedName("androidvercode")
    private String androidvercode;
    @SerializedName("brand")
    private String brand;
    /**
     * channelid is a String here, while LoginRequest and OrderInfoAppUserRequest use an int named
     * chanleid; converting between them is up to the caller.
     */
    @SerializedName("channelid")
    private String channelid;
    @SerializedName("code")
    private String code;
    @SerializedName("fcode")
    private String fcode;
    @SerializedName("headurl")
    private String headurl;
    @SerializedName("imei")
    private String imei;
    /**
     * logintype and vercode are the only primitives in this bean, so both are always serialized,
     * as 0 when never set.
     */
    @SerializedName("logintype")
    private int logintype;
    @SerializedName("model")
    private String model;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openid")
    private String openid;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("pkey")
    private String pkey;
    /**
     * uniqueid and androidid are separate Strings; the bean never derives one from the other, so
     * each must be set on its own.
     */
    @SerializedName("uniqueid")
    private String uniqueid;
    @SerializedName("username")
    private String username;
    @SerializedName("vercode")
    private int vercode;

    public String getAccess_token() {
        return this.access_token;
    }

    public String getAndroidid() {
        return this.androidid;
    }

    public String getAndroidvercode() {
        return this.androidvercode;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getChannelid() {
        return this.channelid;
    }

    public String getCode() {
        return this.code;
    }

    public String getFcode() {
        return this.fcode;
    }

    public String getHeadurl() {
        return this.headurl;
    }

    public String getImei() {
        return this.imei;
    }

    public int getLogintype() {
        return this.logintype;
    }

    public String getModel() {
        return this.model;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getPackagename() {
        return this.packagename;
    }

    public String getPkey() {
        return this.pkey;
    }

    public String getUniqueid() {
        return this.uniqueid;
    }

    public String getUsername() {
        return this.username;
    }

    public int getVercode() {
        return this.vercode;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }
}
