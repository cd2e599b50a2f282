/*
 * A single process-wide instance wraps an orientation listener built on the application context.
 * start(activity) stores the activity and enables the sensor listener; stop() disables it and
 * drops the activity. A reading in one of three narrow bands requests portrait or one of the two
 * landscapes. A reading between the bands leaves the current orientation as it is.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns a video screen with the device: while started, holding the device sideways shows the
 * screen in landscape and holding it upright in portrait.
 */
public class ScreenRotateUtil {

    private static ScreenRotateUtil instance;

    private final OrientationEventListener listener;
    private Activity activity;

    private ScreenRotateUtil(Context context) {
        listener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // The null check covers readings that arrive after stop. ORIENTATION_UNKNOWN is
                // reported when the device lies nearly flat.
                if (activity == null || degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Each band is 20 degrees wide around 0, 90 or 270. Readings such as 45 or 180
                // change nothing, so holding the device upside down never requests a turn.
                if (degrees > 350 || degrees < 10) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (degrees > 80 && degrees < 100) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (degrees > 260 && degrees < 280) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
    }

    public static synchronized ScreenRotateUtil getInstance(Context context) {
        if (instance == null) {
            // The context is used only on the first call. Later calls return the existing instance
            // whatever context they pass.
            instance = new ScreenRotateUtil(context);
        }
        return instance;
    }

    public void start(Activity activity) {
        // Calling start again with another activity just retargets the same listener.
        this.activity = activity;
        listener.enable();
    }

    public void stop() {
        listener.disable();
        activity = null;
    }
}
