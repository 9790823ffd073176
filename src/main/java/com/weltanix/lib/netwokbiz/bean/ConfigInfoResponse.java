/*
 * Bean for a configuration reply: several string data fields, a limit type and message, a list of
 * pay options, a pay type, a share-reward block and a state. It also has a static xorDecode helper
 * with its own two-character key. Gson's @SerializedName sets the JSON key on some fields, and
 * each given name equals its field name. PayinfoDTO describes one pay option and ShowReward
 * describes the reward block.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigInfoResponse {
    private String ldata;
    private String limitmsg;
    /**
     * Reads as 0 until set.
     */
    private int limittype = 0;
    @SerializedName("payinfo")
    private List<PayinfoDTO> payinfo;
    @SerializedName("paytype")
    private int paytype;
    private String sdata;
    @SerializedName("sharereward")
    private ShowReward sharereward;
    @SerializedName("state")
    private int state;
    private String vdata;
    private String vdesdata;
    private String white;

    public String getLdata() {
        return ldata;
    }

    public String getLimitmsg() {
        return limitmsg;
    }

    public int getLimittype() {
        return limittype;
    }

    public List<PayinfoDTO> getPayinfo() {
        return payinfo;
    }

    public int getPaytype() {
        return paytype;
    }

    public String getSdata() {
        return sdata;
    }

    public ShowReward getSharereward() {
        return sharereward;
    }

    public int getState() {
        return state;
    }

    public String getVdata() {
        return vdata;
    }

    public String getVdesdata() {
        return vdesdata;
    }

    public String getWhite() {
        return white;
    }

    public void setLdata(String ldata) {
        this.ldata = ldata;
    }

    public void setLimitmsg(String limitmsg) {
        this.limitmsg = limitmsg;
    }

    public void setLimittype(int limittype) {
        this.limittype = limittype;
    }

    public void setPayinfo(List<PayinfoDTO> payinfo) {
        this.payinfo = payinfo;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public void setSdata(String sdata) {
        this.sdata = sdata;
    }

    public void setSharereward(ShowReward sharereward) {
        this.sharereward = sharereward;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVdata(String vdata) {
        this.vdata = vdata;
    }

    public void setVdesdata(String vdesdata) {
        this.vdesdata = vdesdata;
    }

    public void setWhite(String white) {
        this.white = white;
    }
    /**
     * Static nested, so it can be created without an outer ConfigInfoResponse. t1 and t2 start at
     * 0 and keep that value unless set.
     */
    public static class PayinfoDTO {
        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    @SerializedName("memo")
    private String memo;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;

    @SerializedName("trtitle")
    private String trtitle;

    @SerializedName("type")
    private int type;

    @SerializedName("t1")
    private int t1 = 0;

    @SerializedName("t2")
    private int t2 = 0;

    public int getT1() {
        return t1;
    }

    public int getT2() {
        return t2;
    }

    public String getTrtitle(){
        return trtitle;
    }

    public int getType() {
        return type;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setT1(int t1) {
        this.t1 = t1;
    }
    public void setT2(int t2) {
        this.t2 = t2;
    }
    public void setTrtitle(String trtitle) {
        this.trtitle = trtitle;
    }
    public void setType(int type) {
        this.type = type;
    }
}
    // XORs the string with a two-character key, walking pairs from the end
    public static String xorDecode(Object input) {
        // Null or non-String input throws, and an empty string returns an empty string.
        String data = (String) input;
        // Uses the same pairing as the other xorDecode copies but a different key pair, so a
        // string prepared for one class does not decode correctly in another.
        char[] keys = {(char) 0x19, 'H'};

        char[] chas = new char[data.length()];
        // Index length-1 uses keys[0] and index length-2 uses keys[1], alternating down to the
        // start. For length 3, indices 2 and 0 use keys[0] and index 1 uses keys[1], and then the
        // check below ends the loop.
        for (int i = data.length() - 1; i >= 0; i = i - 2) {
            chas[i] = (char) (data.charAt(i) ^ keys[0]);
            if (i - 1 < 0)
                break;
            int index = i - 1;
            chas[index] = (char) (data.charAt(index) ^ keys[1]);
        }
        return new String(chas);

    }

    /**
     * ShowReward is an inner, non-static class, so direct construction needs an enclosing
     * ConfigInfoResponse instance. Here isreward is a String, not a boolean as in
     * ChannelInfoResponse.
     */
    public class ShowReward {
        @SerializedName("content")
        public String content;
        @SerializedName("isreward")
        public String isreward;
        @SerializedName("rewardtime")
        public String rewardtime;
        @SerializedName("title")
        public String title;

    }
}
