/*
 * Deserialization target for order information, filled by Gson either directly or as the orderinfo
 * object nested in UserLoginResponse. Annotated fields read the named key, and the rest read their
 * own field names, including the capitalised IsFree. Because the class has an implicit no-argument
 * constructor, Gson runs the field initializers before reading JSON. Keys absent from the reply
 * therefore keep the defaults declared below instead of dropping to 0.
 */
package com.weltanix.lib.netwokbiz.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInfoResponse {
    private int IsFree;
    private int armtype;
    private int ishd;
    private int ishh;
    @SerializedName("islogin")
    private int islogin;
    private int isone;
    private int istryout;
    @SerializedName("mfday")
    private int mfday;
    private int sharecount;
    @SerializedName("state")
    private int state;
    @SerializedName("viptype")
    private int viptype;
    /**
     * From here down each field has an explicit default. For example, a reply without ispop leaves
     * getIspop() returning 1, and one without maxver leaves getMaxver() returning -1, whereas the
     * unannotated fields above, such as ishd, fall back to 0.
     */
    private long endtime = 0;
    private int beautytype = 0;
    private int ispop = 1;
    private int isfix = 1;
    private int supermode = 1;
    private int skipoat = 0;
    private int sufacetype = 0;
    private int minver = 0;
    private int maxver = -1;
    private int useser = 0;
    private int isbeauty = 0;
    private int imlogin = 0;
    /**
     * redata starts as an empty String rather than null, so a reply that omits the key still
     * yields a non-null getRedata().
     */
    private String redata = "";

    public int getArmtype() {
        return this.armtype;
    }

    public int getBeautytype() {
        return this.beautytype;
    }

    public long getEndtime() {
        return this.endtime;
    }

    public int getImlogin() {
        return this.imlogin;
    }

    public int getIsFree() {
        return this.IsFree;
    }

    public int getIsbeauty() {
        return this.isbeauty;
    }

    public int getIsfix() {
        return this.isfix;
    }

    public int getIshd() {
        return this.ishd;
    }

    public int getIshh() {
        return this.ishh;
    }

    public int getIslogin() {
        return this.islogin;
    }

    public int getIsone() {
        return this.isone;
    }

    public int getIspop() {
        return this.ispop;
    }

    public int getIstryout() {
        return this.istryout;
    }

    public int getMaxver() {
        return this.maxver;
    }

    public int getMfday() {
        return this.mfday;
    }

    public int getMinver() {
        return this.minver;
    }

    public String getRedata() {
        return this.redata;
    }

    public int getSharecount() {
        return this.sharecount;
    }

    public int getSkipoat() {
        return this.skipoat;
    }

    public int getState() {
        return this.state;
    }

    public int getSufacetype() {
        return this.sufacetype;
    }

    public int getSupermode() {
        return this.supermode;
    }

    public int getUseser() {
        return this.useser;
    }

    public int getViptype() {
        return this.viptype;
    }

    public void setArmtype(int armtype) {
        this.armtype = armtype;
    }

    public void setBeautytype(int beautytype) {
        this.beautytype = beautytype;
    }

    /**
     * endtime is a long, so values beyond int range pass through this setter and its getter
     * without truncation.
     */
    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setImlogin(int imlogin) {
        this.imlogin = imlogin;
    }

    /**
     * The parameter keeps the capitalised name; the field it writes is the one Gson fills from the
     * IsFree key.
     */
    public void setIsFree(int IsFree) {
        this.IsFree = IsFree;
    }

    public void setIsbeauty(int isbeauty) {
        this.isbeauty = isbeauty;
    }

    public void setIsfix(int isfix) {
        this.isfix = isfix;
    }

    public void setIshd(int ishd) {
        this.ishd = ishd;
    }

    public void setIshh(int ishh) {
        this.ishh = ishh;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public void setIsone(int isone) {
        this.isone = isone;
    }

    public void setIspop(int ispop) {
        this.ispop = ispop;
    }

    public void setIstryout(int istryout) {
        this.istryout = istryout;
    }

    public void setMaxver(int maxver) {
        this.maxver = maxver;
    }

    public void setMfday(int mfday) {
        this.mfday = mfday;
    }

    public void setMinver(int minver) {
        this.minver = minver;
    }

    public void setRedata(String redata) {
        this.redata = redata;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public void setSkipoat(int skipoat) {
        this.skipoat = skipoat;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSufacetype(int sufacetype) {
        this.sufacetype = sufacetype;
    }

    public void setSupermode(int supermode) {
        this.supermode = supermode;
    }

    public void setUseser(int useser) {
        this.useser = useser;
    }

    public void setViptype(int viptype) {
        this.viptype = viptype;
    }
}
