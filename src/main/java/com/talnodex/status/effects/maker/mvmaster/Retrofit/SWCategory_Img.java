/*
 * Gson model of a category response that carries a message, a video URL, an ads type and the
 * ReportData array, which becomes a list of SwCategory_Model entries.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SWCategory_Img {

    @SerializedName("ResponseMsg")
    public String ResponseMsg;
    @SerializedName("video_url")
    public String video_url;

    @SerializedName("ads_type")
    public String ads_type;
    /**
     * The JSON key ReportData differs from the field name, and the accessors follow the key, so
     * callers use getReportData.
     */
    @SerializedName("ReportData")
    public ArrayList<SwCategory_Model> swCategory_models;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getAds_type() {
        return ads_type;
    }

    public void setAds_type(String ads_type) {
        this.ads_type = ads_type;
    }

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    /**
     * Returns the list itself, not a copy, and returns null when the JSON had no ReportData key.
     */
    public ArrayList<SwCategory_Model> getReportData() {
        return swCategory_models;
    }

    public void setReportData(ArrayList<SwCategory_Model> swCategory_models) {
        this.swCategory_models = swCategory_models;
    }
}
