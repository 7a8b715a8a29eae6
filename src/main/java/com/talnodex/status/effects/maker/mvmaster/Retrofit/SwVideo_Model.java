/*
 * Gson model of one video entry, with id, purl, vcount and vname mapped from JSON keys of the same
 * names.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

public class SwVideo_Model {
    @SerializedName("id")
    public String id;
    @SerializedName("purl")
    public String purl;
    /**
     * A missing key leaves 0, and a value that is not numeric makes Gson throw during parsing.
     */
    @SerializedName("vcount")
    public int vcount;
    @SerializedName("vname")
    public String vname;
    /**
     * These two fields have setters but no getters. Gson still fills them by field name from the
     * keys vurl and vthumb.
     */
    public String vurl, vthumb;


    public void setVthumb(String vthumb) {
        this.vthumb = vthumb;
    }

    public void setVurl(String vurl) {
        this.vurl = vurl;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPurl() {
        return purl;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    public int getVcount() {
        return vcount;
    }

    public void setVcount(int vcount) {
        this.vcount = vcount;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }
}
