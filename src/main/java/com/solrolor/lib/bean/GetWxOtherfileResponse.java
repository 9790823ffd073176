package com.solrolor.lib.bean;

/** The server's answer to GetWxOtherfile. */
public class GetWxOtherfileResponse {
    private int state;

    public int getState() {
        return state;
    }
}
