/*
 * One saved draft record; only the @Expose fields below pass through DraftManager's Gson.
 */
package com.weltanix.lib.beautybiz.draft;

import com.google.gson.annotations.Expose;

/**
 *
 * 草稿类
 */
public class DraftData {
    @Expose
    public long ticker;

    @Expose
    public long updatetime;

    @Expose
    public String filepath;

    @Expose
    public String filemd5;
}
