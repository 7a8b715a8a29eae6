/*
 * Gson model of a response carrying ResponseMsg and a ReportData array of Swmynative_Model
 * entries.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Swmynative_Img {

    @SerializedName("ResponseMsg")
    public String responseMsg;
    /**
     * getReportData returns this list itself, so a caller's changes are seen by every holder of
     * the object. The list is null when the JSON had no ReportData key.
     */
    @SerializedName("ReportData")
    public ArrayList<Swmynative_Model> swmynative_models;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public ArrayList<Swmynative_Model> getReportData() {
        return swmynative_models;
    }

    public void setReportData(ArrayList<Swmynative_Model> swmynative_models) {
        this.swmynative_models = swmynative_models;
    }

}
