/*
 * Gson target for a video list reply: a status code kept as a string and the "msg" array of
 * VideoData_Model entries.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoResponce {

    /**
     * "200" when the list holds videos; compared as text by the callers.
     */
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public ArrayList<VideoData_Model> msg;

    public String getCode() {
        return code;
    }

    public ArrayList<VideoData_Model> getMsg() {
        return msg;
    }
}
