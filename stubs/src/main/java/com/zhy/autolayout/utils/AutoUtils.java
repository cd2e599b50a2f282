// Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils: no design size is configured, so views keep their sizes.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void autoSize(View view) {
    }
}
