/* Stand-in for mobile-ffmpeg (not served here), see FFmpeg. */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
