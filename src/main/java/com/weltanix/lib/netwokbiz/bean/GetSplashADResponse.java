/*
 * Response bean for splash-ad setup. It holds an isad flag, a list of NsplashsBean entries with
 * ad-slot ids and an app id per ad type, and a list of ProportionsBean entries with per-ad-type
 * numbers such as frequency, interval and proportion. No @SerializedName annotations are used, so
 * any field-name-based mapping uses the names exactly as written, including the capitalised ones
 * in NsplashsBean. A static xorDecode helper with its own two-character key sits alongside.
 */
package com.weltanix.lib.netwokbiz.bean;

import java.util.List;

public class GetSplashADResponse {

    private int isad;
    /**
     * Both lists stay null until set, so callers must check before iterating.
     */
    private List<NsplashsBean> nsplashs;
    private List<ProportionsBean> proportions;

    public int getIsad() {
        return isad;
    }

    public List<NsplashsBean> getNsplashs() {
        return nsplashs;
    }

    public List<ProportionsBean> getProportions() {
        return proportions;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public void setNsplashs(List<NsplashsBean> nsplashs) {
        this.nsplashs = nsplashs;
    }

    public void setProportions(List<ProportionsBean> proportions) {
        this.proportions = proportions;
    }
    /**
     * Static nested, so instances exist without a GetSplashADResponse. Each entry has an int
     * adtype, and all its other fields are string ids.
     */
    public static class NsplashsBean {

        private int adtype;
        /**
         * These field names start with capitals, unlike the fields in the other beans.
         */
        private String AppId;
        private String FreezeAllAdId;
        private String FreezeAllVideoAdId;
        private String ImportAppAdId;
        private String LaunchAppAdId;
        private String LaunchAppVideoAdId;
        private String SplashAdId;
        private String SplashFakeAdId;


        public int getAdtype() {
            return adtype;
        }

        public String getAppId() {
            return AppId;
        }

        public String getFreezeAllAdId() {
            return FreezeAllAdId;
        }

        public String getFreezeAllVideoAdId() {
            return FreezeAllVideoAdId;
        }

        public String getImportAppAdId() {
            return ImportAppAdId;
        }

        public String getLaunchAppAdId() {
            return LaunchAppAdId;
        }

        public String getLaunchAppVideoAdId() {
            return LaunchAppVideoAdId;
        }

        public String getSplashAdId() {
            return SplashAdId;
        }

        public String getSplashFakeAdId() {
            return SplashFakeAdId;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        /**
         * No this. is needed because the parameter appId and the field AppId differ in case.
         */
        public void setAppId(String appId) {
            AppId = appId;
        }

        public void setFreezeAllAdId(String FreezeAllAdId) {
            this.FreezeAllAdId = FreezeAllAdId;
        }

        public void setFreezeAllVideoAdId(String FreezeAllVideoAdId) {
            this.FreezeAllVideoAdId = FreezeAllVideoAdId;
        }

        public void setImportAppAdId(String ImportAppAdId) {
            this.ImportAppAdId = ImportAppAdId;
        }

        public void setLaunchAppAdId(String LaunchAppAdId) {
            this.LaunchAppAdId = LaunchAppAdId;
        }

        public void setLaunchAppVideoAdId(String LaunchAppVideoAdId) {
            this.LaunchAppVideoAdId = LaunchAppVideoAdId;
        }

        public void setSplashAdId(String SplashAdId) {
            this.SplashAdId = SplashAdId;
        }

        public void setSplashFakeAdId(String SplashFakeAdId) {
            this.SplashFakeAdId = SplashFakeAdId;
        }
    }

    /**
     * Pairs an adtype and subtype with frequency, intervaltime and proportion. All are ints and
     * read as 0 until set.
     */
    public static class ProportionsBean {

        private int adtype;
        private int frequency;
        private int intervaltime;
        private int proportion;
        private int subtype;

        public int getAdtype() {
            return adtype;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getIntervaltime() {
            return intervaltime;
        }

        public int getProportion() {
            return proportion;
        }

        public int getSubtype() {
            return subtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setIntervaltime(int intervaltime) {
            this.intervaltime = intervaltime;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }

        public void setSubtype(int subtype) {
            this.subtype = subtype;
        }
    }

    // XORs the string with a two-character key, walking pairs from the end
    public static String xorDecode(Object input) {
        // This key pair differs from the other xorDecode copies, so each copy works only on
        // strings prepared with its own key.
        String data = (String) input;
        char[] keys = {'6', '!'};

        // Null or non-String input has already thrown by this point, and an empty string yields an
        // empty result.
        char[] chas = new char[data.length()];
        // Walks from the last index down in steps of two: even distances from the end use keys[0]
        // and odd distances use keys[1]. For length 2, index 1 uses keys[0] and index 0 uses
        // keys[1]. For length 1, index 0 uses keys[0] and the break below ends the loop.
        for (int i = data.length() - 1; i >= 0; i = i - 2) {
            chas[i] = (char) (data.charAt(i) ^ keys[0]);
            if (i - 1 < 0)
                break;
            int index = i - 1;
            chas[index] = (char) (data.charAt(index) ^ keys[1]);
        }
        return new String(chas);

    }


}
