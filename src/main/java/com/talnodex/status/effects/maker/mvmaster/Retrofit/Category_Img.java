/*
 * One entry of the category reply's "msg" array; Gson fills the three strings from the JSON keys
 * id, category and image_url.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

public class Category_Img {
    @SerializedName("id")
    public String id;
    @SerializedName("category")
    public String category;
    @SerializedName("image_url")
    public String image_url;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getImage_url() {
        return image_url;
    }
}
