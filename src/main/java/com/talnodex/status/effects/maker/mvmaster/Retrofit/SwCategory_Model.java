/*
 * Gson model of one category, with an id, a name and an image read from the keys id, catname and
 * catimg.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

public class SwCategory_Model {
    @SerializedName("id")
    public String id;
    @SerializedName("catname")
    public String catname;
    @SerializedName("catimg")
    public String catimg;
    /**
     * It has no SerializedName, so Gson fills it only from a selection key. Otherwise it stays
     * null until setSelection is called.
     */
    public String selection;

    public String getId() {
        return id;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCatimg() {
        return catimg;
    }

    public void setCatimg(String catimg) {
        this.catimg = catimg;
    }
}
