package com.weltanix.lib.netwokbiz.bean;

/** The server's answer to Userlogout. */
public class UserlogoutResponse {
    private int state;

    public int getState() {
        return state;
    }
}
