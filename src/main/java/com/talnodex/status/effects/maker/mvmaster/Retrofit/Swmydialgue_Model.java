/*
 * Gson model of one ReportData entry with nine string fields: id, name, newversionname, des,
 * icon_app, what, packag, type and must. SerializedName maps each field to a JSON key of the same
 * name. Accessors use lowercase spellings such as getname and seticon_app, so callers must use
 * these exact names rather than bean-style ones like getName.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Swmydialgue_Model {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("newversionname")
        public String newversionname;
        @SerializedName("des")
        public String des;
        @SerializedName("icon_app")
        public String icon_app;
        /**
         * The values of what and type are plain strings, and no set of allowed values is checked
         * here.
         */
        @SerializedName("what")
        public String what;
        @SerializedName("packag")
        public String packag;
        @SerializedName("type")
        public String type;
        /**
         * Like every field here, must is kept as text, so callers compare strings rather than
         * booleans or numbers. A missing key leaves null.
         */
        @SerializedName("must")
        public String must;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getname() {
            return name;
        }

        public void setname(String name) {
            this.name = name;
        }

        public String getnewversionname() {
            return newversionname;
        }

        public void setnewversionname(String newversionname) {
            this.newversionname = newversionname;
        }


    public String getdes() {
        return des;
    }

    public void setdes(String des) {
        this.des = des;
    }

    public String geticon_app() {
        return icon_app;
    }

    public void seticon_app(String icon_app) {
        this.icon_app = icon_app;
    }
    public String getwhat() {
        return what;
    }

    public void setwhat(String what) {
        this.what = what;
    }

    public String getpackag() {
        return packag;
    }

    public void setpackag(String packag) {
        this.packag = packag;
    }


    public String gettype() {
        return type;
    }

    public void settype(String type) {
        this.type = type;
    }


    public String getmust() {
        return must;
    }

    public void setmust(String must) {
        this.must = must;
    }

    }
