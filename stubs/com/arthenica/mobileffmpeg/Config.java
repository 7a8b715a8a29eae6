/* Stand-in for mobile-ffmpeg (not served here), see FFmpeg: holds the statistics callback. */
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** The stand-in keeps no statistics of past runs, so there is nothing to clear. */
    public static void resetStatistics() {
    }
}
