/*
 * Gson target for a login reply. It holds the session values uid, token and userkey, profile
 * fields, a state code and a nested OrderInfoResponse read from the orderinfo key. isAlive()
 * checks uid and token to judge whether the reply carries a usable session.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class UserLoginResponse {
    private String headurl;
    @SerializedName("icode")
    private String icode;
    private int logintype;
    private String nickname;
    /**
     * Stays null when the reply has no orderinfo object, so callers must check it before calling
     * its getters.
     */
    @SerializedName("orderinfo")
    private OrderInfoResponse orderinfo;
    @SerializedName("state")
    private int state;
    @SerializedName("token")
    private String token;
    @SerializedName("uid")
    private String uid;
    @SerializedName("userkey")
    private String userkey;

    public String getHeadurl() {
        return this.headurl;
    }

    public String getIcode() {
        return this.icode;
    }

    public int getLogintype() {
        return this.logintype;
    }

    public String getNickname() {
        return this.nickname;
    }

    public OrderInfoResponse getOrderinfo() {
        return this.orderinfo;
    }

    public int getState() {
        return this.state;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserkey() {
        return this.userkey;
    }

    public boolean isAlive() {

        try {
            // Short-circuits: an empty uid returns false without touching token. A null uid, or a
            // non-empty uid with a null token, throws NullPointerException, which the catch turns
            // into false after printing the stack trace. For example, uid "42" with token "" gives
            // false, and only two non-empty values give true.
            return !this.uid.isEmpty() && !this.token.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderinfo(OrderInfoResponse orderinfo) {
        this.orderinfo = orderinfo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }
}
