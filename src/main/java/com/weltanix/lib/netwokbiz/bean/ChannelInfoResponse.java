/*
 * Bean for channel information: content and state, a memo, a reward flag, share data and notice
 * fields, each with accessors. It also has a static xorDecode helper that undoes a two-character
 * XOR applied to a string. Fields other than content and state have declared defaults of 0, false
 * or an empty string, so they read as those values until set.
 */
package com.weltanix.lib.netwokbiz.bean;

public class ChannelInfoResponse {
    private String content;
    private int state;
    private int memotype = 0;
    private String memotext = "";
    private boolean isreward = false;
    private String sharedata = "";
    /**
     * Unlike the other fields, shareurl is public, so it can be read or written without its
     * accessors.
     */
    public String shareurl = "";

    private int noticeid = 0;
    private String noticetext = "";
    private String noticecontent = "";
    private int noticetype = 0;

    public String getContent() {
        return content;
    }

    public boolean getIsreward() {
        return isreward;
    }

    public String getMemotext() {
        return memotext;
    }

    public int getMemotype() {
        return memotype;
    }

    public int getNoticeid(){
        return noticeid;
    }

    public String getNoticetext() {
        return noticetext;
    }

    public int getNoticetype() {
        return noticetype;
    }

    public String getSharedata() {
        return sharedata;
    }

    public String getShareurl(){
        return shareurl;
    }

    public int getState() {
        return state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsreward(boolean isreward) {
        this.isreward = isreward;
    }

    public void setMemotext(String memotext) {
        this.memotext = memotext;
    }

    public void setMemotype(int memotype) {
        this.memotype = memotype;
    }

    public void setNoticecontent(String noticecontent){
        this.noticecontent = noticecontent;
    }

    public void setNoticeid(int noticeid){
        this.noticeid = noticeid;
    }

    public void setNoticetext(String noticetext) {
        this.noticetext = noticetext;
    }

    public void setNoticetype(int noticetype) {
        this.noticetype = noticetype;
    }

    public void setSharedata(String sharedata) {
        this.sharedata = sharedata;
    }

    public void setShareurl(String shareurl){
        this.shareurl = shareurl;
    }

    public void setState(int state) {
        this.state = state;
    }

    // XORs the string with a two-character key, walking pairs from the end
    public static String xorDecode(Object input) {
        // A non-String argument throws ClassCastException here, and null input fails on length().
        // An empty string skips the loop and returns an empty string.
        String data = (String) input;
        char[] keys = {'M', 'E'};

        char[] chas = new char[data.length()];
        // Positions are paired from the end: the last character uses keys[0], the one before it
        // keys[1], and so on. For length 5, indices 4, 2 and 0 use keys[0], while 3 and 1 use
        // keys[1]. For length 4, indices 3 and 1 use keys[0], while 2 and 0 use keys[1]. XOR is
        // its own inverse, so running the result through again restores the input.
        for (int i = data.length() - 1; i >= 0; i = i - 2) {
            chas[i] = (char) (data.charAt(i) ^ keys[0]);
            // For odd lengths the last pass lands on index 0, which has no partner, so the loop
            // stops here.
            if (i - 1 < 0)
                break;
            int index = i - 1;
            chas[index] = (char) (data.charAt(index) ^ keys[1]);
        }
        return new String(chas);

    }

    public String getNoticecontent(){
        return noticecontent;
    }
}
