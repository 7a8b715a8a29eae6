/*
 * Gson model of the ooption.php reply. Its only mapped content is the ReportData array of
 * SwOption_Model entries.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwOptions_Response {

    @SerializedName("ReportData")
    public ArrayList<SwOption_Model> ReportData;

    public ArrayList<SwOption_Model> getReportData() {
        return ReportData;
    }

    public void setReportData(ArrayList<SwOption_Model> reportData) {
        ReportData = reportData;
    }
}
