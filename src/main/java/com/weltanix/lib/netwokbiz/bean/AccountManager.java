/*
 * Holds the signed-in user's fields as public strings plus a login type, with a reset and a
 * liveness check.
 */
package com.weltanix.lib.netwokbiz.bean;

public class AccountManager {
    public String UserId = "";
    public int LoginType = 0;
    public String NickName = "";
    public String HeadUrl = "";
    public String ShowId = "";
    public String Token = "";
    public String UserKey = "";
    public String Mcode = "";

    /**
     * Restores every field to its declared default, the same values a new instance starts with.
     */
    public void Init(){
        UserId = "";
        LoginType = 0;
        NickName = "";
        HeadUrl = "";
        ShowId = "";
        Token = "";
        UserKey = "";
        Mcode = "";
    }

    /**
     * Returns true only when both UserKey and Token are non-empty. If either was set to null, the
     * NullPointerException is caught and printed, and the result is false.
     */
    public boolean isAlive(){
        try {
            if(!UserKey.isEmpty() && !Token.isEmpty()){
                return true;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }
}
