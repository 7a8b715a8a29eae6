/* Stand-in for mobile-ffmpeg (not served here), see FFmpeg: one progress report of a run. */
package com.arthenica.mobileffmpeg;

/**
 * Carries only the time in this stub; the library's Statistics also reports frame number, fps,
 * quality, size, bitrate and speed.
 */
public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Position reached in the output, in milliseconds. */
    public int getTime() {
        return time;
    }
}
