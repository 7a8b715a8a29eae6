/*
 * Gson target for the category list reply: the JSON "msg" array becomes a list of Category_Img.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("msg")
    public ArrayList<Category_Img> msg;

    public ArrayList<Category_Img> getMsg() {
        return msg;
    }
}
