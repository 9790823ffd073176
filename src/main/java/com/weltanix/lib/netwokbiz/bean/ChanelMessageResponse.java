/*
 * Carries a message's current content, its previous content and an integer state, with plain
 * accessors and no logic.
 */
package com.weltanix.lib.netwokbiz.bean;

public class ChanelMessageResponse {
    private String content;
    /**
     * oldcontent is stored next to content, but nothing here compares the two.
     */
    private String oldcontent;
    private int state;

    public String getContent() {
        return content;
    }

    public String getOldcontent() {
        return oldcontent;
    }

    public int getState() {
        return state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOldcontent(String oldcontent) {
        this.oldcontent = oldcontent;
    }

    public void setState(int state) {
        this.state = state;
    }
}
