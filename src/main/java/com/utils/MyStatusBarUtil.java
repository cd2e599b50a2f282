/*
 * Gives one activity's window a white status bar with dark icons.
 */
package com.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The app's status bar: white, with dark icons. */
public class MyStatusBarUtil {

    public static void myStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are enabled so that the window
        // paints the colour passed to setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // This replaces all of the decor view's other system UI visibility flags rather than
        // adding one.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
