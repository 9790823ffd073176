/*
 * Logout request bean carrying uid and token alongside channel, package, pkey and vercode, each
 * pinned to a same-named JSON key by Gson @SerializedName. It is filled through setters and has no
 * behavior of its own.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class UserlogoutRequest {
    @SerializedName("channelid")
    private String channelid;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("pkey")
    private String pkey;
    /**
     * token and uid are plain Strings, and nothing here checks that they are non-empty. vercode,
     * the only int, defaults to 0.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("uid")
    private String uid;
    @SerializedName("vercode")
    private int vercode;

    public String getChannelid() {
        return channelid;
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

    public void setChannelid(String channelid) {
        this.channelid = channelid;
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
}
