/*
 * Gson model holding two strings, ResponseMsg and Result. @Expose matters only to a Gson built
 * with excludeFieldsWithoutExposeAnnotation, and a default Gson ignores it.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwSend_PayTM {


    @SerializedName("ResponseMsg")
    @Expose
    public String ResponseMsg;
    @SerializedName("Result")
    @Expose
    public String Result;

    public String getResponseMsg() {
        return ResponseMsg;
    }

    public void setResponseMsg(String ResponseMsg) {
        this.ResponseMsg = ResponseMsg;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
