/*
 * Mutable request bean that joins device details (androidid, brand, model, imei), app details
 * (packagename, vercode, md5) and session details (uid, token) with the bakid/baktime pair. Like
 * LoginRequest it has no key annotations, so under reflection-based serialization the field names
 * act as keys. Callers populate it entirely through setters.
 */
package com.weltanix.lib.netwokbiz.bean;

public class OrderInfoAppUserRequest {
    private String androidid;
    private String androidver;
    private String androidvercode;
    private String bakid;
    /**
     * baktime is the only long in the bean, so values beyond int range fit here; an unset value
     * stays 0.
     */
    private long baktime;
    private String brand;
    /**
     * chanleid is an int here, while OrderInfoRequest carries channelid as a String, so the two
     * beans cannot share a channel value without conversion.
     */
    private int chanleid;
    private String imei;
    /**
     * isf is a bare int with no validation in this class. Because 0 is also what an unset field
     * holds, a reader cannot tell "not set" from an explicit 0.
     */
    private int isf;
    private String md5;
    private String model;
    private String packagename;
    private String token;
    private String uid;
    private String uniqueid;
    private int vercode;

    public String getAndroidid() {
        return this.androidid;
    }

    public String getAndroidver() {
        return this.androidver;
    }

    public String getAndroidvercode() {
        return this.androidvercode;
    }

    public String getBakid() {
        return this.bakid;
    }

    public long getBaktime() {
        return this.baktime;
    }

    public String getBrand() {
        return this.brand;
    }

    public int getChanleid() {
        return this.chanleid;
    }

    public String getImei() {
        return this.imei;
    }

    public int getIsf() {
        return this.isf;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getModel() {
        return this.model;
    }

    public String getPackagename() {
        return this.packagename;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUniqueid() {
        return this.uniqueid;
    }

    public int getVercode() {
        return this.vercode;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setAndroidver(String androidver) {
        this.androidver = androidver;
    }

    public void setAndroidvercode(String androidvercode) {
        this.androidvercode = androidvercode;
    }

    public void setBakid(String bakid) {
        this.bakid = bakid;
    }

    public void setBaktime(long baktime) {
        this.baktime = baktime;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChanleid(int chanleid) {
        this.chanleid = chanleid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsf(int isf) {
        this.isf = isf;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }
}
