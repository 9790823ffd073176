/*
 * Upgrade-check request bean holding channel, package and version, plus a static routine that
 * XOR-transforms the characters of a string.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class UpgradeRequest {
    private int chanleid;
    @SerializedName("package")
    private String packageX;
    private int ver;

    public int getChanleid() {
        return chanleid;
    }

    public String getPackageX() {
        return packageX;
    }

    public int getVer() {
        return ver;
    }

    public void setChanleid(int chanleid) {
        this.chanleid = chanleid;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    // Walks from the end, XORing characters alternately with 0x16 and 0x3E.
    public static String decodeXorString(Object str) {
        // The argument is cast to String, so a non-String throws ClassCastException and null
        // throws NullPointerException. tmplen aliases the fresh array from toCharArray, so the
        // caller's string is never altered, and an empty input returns "".
        char[] tmp = ((String) str).toCharArray();
        char[] tmplen = tmp;
        for (int i = tmp.length - 1; i >= 0; --i) {
            tmplen[i] = (char) (tmplen[i] ^ 0x16);
            // This check handles odd lengths. With 3 chars, index 2 gets 0x16, index 1 gets 0x3E,
            // index 0 gets 0x16, and then i - 1 is -1, so the loop stops without touching index
            // -1.
            if (i - 1 < 0)
                break;
            --i;
            tmplen[i] = (char) (tmplen[i] ^ 0x3E);
        }
        return new String(tmplen);
    }
}
