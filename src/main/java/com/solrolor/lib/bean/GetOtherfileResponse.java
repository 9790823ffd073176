package com.solrolor.lib.bean;

/** The server's answer to GetOtherfile. */
public class GetOtherfileResponse {
    private int state;

    public int getState() {
        return state;
    }
}
