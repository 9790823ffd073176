/*
 * Mutable bean that collects device identity, app identity and account fields for a login call,
 * filled through setters and read back through getters. It has no key annotations, so a
 * reflection-based serializer such as Gson would use the field names themselves as keys. That
 * makes renaming any field a change to the wire format.
 */
package com.weltanix.lib.netwokbiz.bean;

public class LoginRequest {

    private String androidid;

    private String androidvercode;

    private String brand;

    /**
     * Spelled chanleid and typed int, unlike the String channelid in the annotated request beans.
     * Keep this spelling and type as they are, because the field name doubles as the key.
     */
    private int chanleid;

    private String imei;

    /**
     * logintype is a plain int and nothing here checks its range; leaving it unset keeps it at 0.
     */
    private int logintype;

    private String mcode;

    private String md5;

    private String model;

    private String packagename;

    private String uniqueid;

    private String username;

    private int vercode;

    public String getAndroidid() {
        return androidid;
    }

    public String getBrand() {
        return brand;
    }

    public int getChanleid() {
        return chanleid;
    }

    public String getImei() {
        return imei;
    }

    public int getLogintype() {
        return logintype;
    }

    public String getMcode() {
        return mcode;
    }

    public String getMd5() {
        return md5;
    }

    public String getModel() {
        return model;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getUsername() {
        return username;
    }

    public int getVercode() {
        return vercode;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    /**
     * This setter and getAndroidvercode sit apart in the class, but both touch the same String
     * field.
     */
    public void setAndroidvercode(String androidvercode) {

        this.androidvercode = androidvercode;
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

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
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

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVercode(int vercode) {
        this.vercode = vercode;
    }

    public String getAndroidvercode() {
        return androidvercode;
    }
}
