package com.weltanix.lib.netwokbiz.bean;

/**
 * The server's answer to an upgrade check, cached by AppDataCache. Its static decode is a
 * hidden-string decoder the first commit lacks: it decodes nothing (returns its argument).
 */
public class UpgradeResponse {
    private int state;

    public static String decode(String s) {
        return s;
    }

    public int getState() {
        return state;
    }
}
