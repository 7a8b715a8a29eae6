/*
 * Gson model of one ReportData entry with seven string fields: id, adsurl, adstype, adsicon, ads,
 * adtitle and addes. SerializedName maps each field to a JSON key of the same name. After getId,
 * the accessors use lowercase names such as getadsurl and setaddes.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swmynative_Model {

        @SerializedName("id")
        public String id;
        @SerializedName("adsurl")
        public String adsurl;
        /**
         * Kept as text, with no set of allowed values checked here. A missing key leaves it null.
         */
        @SerializedName("adstype")
        public String adstype;
        @SerializedName("adsicon")
        public String adsicon;
        /**
         * Like the other fields, it stays null when the key is absent, so readers must handle null
         * before using it.
         */
        @SerializedName("ads")
        public String ads;
        @SerializedName("adtitle")
        public String adtitle;
        @SerializedName("addes")
        public String addes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getadsurl() {
            return adsurl;
        }

        public void setadsurl(String adsurl) {
            this.adsurl = adsurl;
        }

        public String getadstype() {
            return adstype;
        }

        public void setadstype(String adstype) {
            this.adstype = adstype;
        }


    public String getadsicon() {
        return adsicon;
    }

    public void setadsicon(String adsicon) {
        this.adsicon = adsicon;
    }

    public String getads() {
        return ads;
    }

    public void setads(String ads) {
        this.ads = ads;
    }
    public String getadtitle() {
        return adtitle;
    }

    public void setadtitle(String adtitle) {
        this.adtitle = adtitle;
    }

    public String getaddes() {
        return addes;
    }

    public void setaddes(String addes) {
        this.addes = addes;
    }

    }
