/*
 * Carries a single string field, rect, with plain accessors.
 */
package com.weltanix.lib.netwokbiz.bean;

public class BaseResponse {
    private String rect;

    public String getRect() {
        return rect;
    }

    public void setRect(String rect) {
        this.rect = rect;
    }
}
