/*
 * Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served here): hands the arguments
 * on to Debian's ffmpeg program on a background thread, reports each "time=" progress line to the
 * enabled StatisticsCallback and the exit code to the ExecuteCallback.
 */
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d\\d):(\\d\\d(?:\\.\\d+)?)");
    private static final AtomicLong executionIds = new AtomicLong(3000);

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long executionId = executionIds.incrementAndGet();
        new Thread(new Runnable() {
            public void run() {
                callback.apply(executionId, execute(arguments));
            }
        }).start();
        return executionId;
    }

    private static int execute(String[] arguments) {
        ArrayList<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // ffmpeg ends its progress lines with '\r'
            Scanner lines = new Scanner(process.getInputStream()).useDelimiter("[\r\n]+");
            while (lines.hasNext()) {
                Matcher time = TIME.matcher(lines.next());
                if (time.find()) {
                    double seconds = Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60
                            + Double.parseDouble(time.group(3));
                    StatisticsCallback statisticsCallback = Config.statisticsCallback;
                    if (statisticsCallback != null) {
                        statisticsCallback.apply(new Statistics((int) (seconds * 1000)));
                    }
                }
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            return 1;
        }
    }
}
