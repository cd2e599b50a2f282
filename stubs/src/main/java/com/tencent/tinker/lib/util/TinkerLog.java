// Stand-in for Tinker's TinkerLog (tinker-android-lib), which Bugly's TinkerManager logs through: hands on to android.util.Log.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {
    public static void e(String tag, String format, Object... params) {
        Log.e(tag, String.format(format, params));
    }
}
