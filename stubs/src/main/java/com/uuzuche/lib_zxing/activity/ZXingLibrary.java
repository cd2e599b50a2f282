// Stand-in for zxing-library's ZXingLibrary: the scan screen has no camera preview to size, so the set-up does nothing.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
