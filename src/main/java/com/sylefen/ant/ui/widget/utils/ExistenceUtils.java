/*
 * Returns true when the activity is finishing or, from API 17 on, already destroyed. So true means
 * the activity is going away, not that it is alive.
 */
package com.sylefen.ant.ui.widget.utils;

import android.app.Activity;
import android.os.Build;

/**
 * 判断Activity 是否存活
 */

public class ExistenceUtils {
    public static boolean isExistence(Activity from){
        boolean isExistence=false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isExistence=from.isFinishing()|| from.isDestroyed();
        } else {
            isExistence=from.isFinishing();
        }
        return isExistence;
    }
}
