/*
 * Gson model of a response carrying ResponseMsg and a ReportData array of Swmydialgue_Model
 * entries.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Swmydialgue_Img {

    /**
     * SerializedName ties the field to the JSON key, so renaming responseMSG leaves parsing
     * unchanged. Callers reach it through getResponseMsg and setResponseMsg.
     */
    @SerializedName("ResponseMsg")
    public String responseMSG;
    @SerializedName("ReportData")
    public ArrayList<Swmydialgue_Model> swmydialgue_models;

    public String getResponseMsg() {
        return responseMSG;
    }

    public void setResponseMsg(String responseMsg) {
        responseMSG = responseMsg;
    }

    public ArrayList<Swmydialgue_Model> getReportData() {
        return swmydialgue_models;
    }

    public void setReportData(ArrayList<Swmydialgue_Model> swmydialgue_models) {
        this.swmydialgue_models = swmydialgue_models;
    }

}
