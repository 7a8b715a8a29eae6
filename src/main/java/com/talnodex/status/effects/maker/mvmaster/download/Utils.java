/*
 * Keeps one VideoData_Model in a public static field that any class can read or replace.
 */
package com.talnodex.status.effects.maker.mvmaster.download;

import com.talnodex.status.effects.maker.mvmaster.Retrofit.VideoData_Model;

public class Utils {

    public static VideoData_Model static_video_model_data;
}
