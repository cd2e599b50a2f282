/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the one on
 * screen instead of queuing behind it.
 */
package com.tellelia.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Created from the application context of the first non-null context passed in, and reused for
     * the rest of the process.
     */
    private static Toast toast;

    public static void showToast(Context context, int resid)
    {
        showToast(context, context.getString(resid));
    }

    /**
     * The view argument is ignored.
     */
    public static void showToast(Context context, View view, String msg) {
        showToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        // A null context shows nothing.
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.setText(msg);
            toast.show();
        }

    }
}
