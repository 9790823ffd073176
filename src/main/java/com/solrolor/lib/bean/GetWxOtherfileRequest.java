package com.solrolor.lib.bean;

/**
 * GetWxOtherfile's request: the same device fields and file type as GetOtherfile's. Its static
 * decodeXorString is a hidden-string decoder the first commit lacks: it decodes nothing (returns
 * its argument).
 */
public class GetWxOtherfileRequest extends GetOtherfileRequest {

    public static String decodeXorString(String s) {
        return s;
    }
}
