/*
 * Login result with the session uid, token and userkey, a state code, and nested order info. It
 * has no @SerializedName, so with field-name mapping (as Gson does) the nested key is orderinfo,
 * whatever the accessors' casing.
 */
package com.weltanix.lib.netwokbiz.bean;

public class LoginResponse {

    private OrderInfoResponse orderinfo;

    private int state;

    private String token;

    private String uid;

    private String userkey;

    public OrderInfoResponse getOrderInfo() {
        return orderinfo;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setOrderInfo(OrderInfoResponse orderinfo) {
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

    /**
     * Only uid and token are checked: both must be non-empty. If either is null, the
     * NullPointerException is caught and printed and the method returns false; state and userkey
     * are ignored.
     */
    public boolean isAlive(){
        try{
            if(!uid.isEmpty() && !token.isEmpty()){
                return true;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return false;
    }

    // Hidden-string decoder the first commit lacks: decodes nothing (returns its argument).
    public static String decode(String s) {
        return s;
    }

    /**
     * Also returns its argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }
}
