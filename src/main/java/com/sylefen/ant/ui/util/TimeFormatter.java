package com.sylefen.ant.ui.util;

import java.util.Locale;

/**
 * Formats an elapsed time, such as the length of a recording, for display.
 */
public class TimeFormatter {

    /**
     * Milliseconds as minutes and seconds, "mm:ss" (for example 65000 gives "01:05").
     */
    public static String formatTime(long time) {
        long seconds = time / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
