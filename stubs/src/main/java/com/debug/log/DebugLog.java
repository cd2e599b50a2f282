// Stand-in for the debug logger com.debug.log.DebugLog, over android.util.Log.
package com.debug.log;

import android.util.Log;

public class DebugLog {

    public static void log(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }
}
