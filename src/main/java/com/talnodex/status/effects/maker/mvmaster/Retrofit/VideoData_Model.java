/*
 * One video in a reply's "msg" list, filled by Gson; the grid shows the name and loads the thumb
 * address, and the preview screen plays the url.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import com.google.gson.annotations.SerializedName;

public class VideoData_Model {
    @SerializedName("video_name")
    public String video_name;
    @SerializedName("video_thumb")
    public String video_thumb;
    @SerializedName("video_url")
    public String video_url;

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public String getVideo_url() {
        return video_url;
    }
}
