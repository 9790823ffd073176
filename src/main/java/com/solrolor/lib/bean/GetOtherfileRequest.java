/*
 * Request body filled only through setters; Gson writes each field under the key in its
 * SerializedName, which here equals the field name. The int fields chanleid, appvercode and ftype
 * go out as 0 when never set, while unset strings stay null and, under Gson's default settings,
 * are left out of the JSON.
 */
package com.solrolor.lib.bean;

import com.google.gson.annotations.SerializedName;

/** GetOtherfile's request: the device fields and the file type. */
public class GetOtherfileRequest {
    @SerializedName("androidid")
    private String androidid;
    @SerializedName("packagename")
    private String packagename;
    @SerializedName("uniqueid")
    private String uniqueid;
    @SerializedName("imei")
    private String imei;
    /**
     * The key is spelled chanleid in both field and annotation; the JSON key comes from the
     * annotation, so the field can be renamed only if the annotation keeps this text.
     */
    @SerializedName("chanleid")
    private int chanleid;
    @SerializedName("model")
    private String model;
    @SerializedName("md5")
    private String md5;
    @SerializedName("appvercode")
    private int appvercode;
    @SerializedName("brand")
    private String brand;
    @SerializedName("svername")
    private String svername;
    @SerializedName("ftype")
    private int ftype;

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChanleid(int chanleid) {
        this.chanleid = chanleid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setAppvercode(int appvercode) {
        this.appvercode = appvercode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSvername(String svername) {
        this.svername = svername;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }
}
