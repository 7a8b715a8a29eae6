/*
 * Gson model of a video-list response holding ResponseMsg and a ReportData array of SwVideo_Model
 * entries, which callers reach through getData and setData.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwCat_Video_Resp {

    /**
     * It has no SerializedName, so Gson matches the JSON key nextpage by the field name.
     */
    public String nextpage;
    @SerializedName("ResponseMsg")
    public String ResponseMsg;
    @SerializedName("ReportData")
    public ArrayList<SwVideo_Model> swVideo_models;

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        ResponseMsg = responseMsg;
    }

    public ArrayList<SwVideo_Model> getData() {
        return swVideo_models;
    }

    public void setData(ArrayList<SwVideo_Model> results) {
        this.swVideo_models = results;
    }
}
