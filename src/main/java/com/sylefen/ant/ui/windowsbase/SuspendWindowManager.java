package com.sylefen.ant.ui.windowsbase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sylefen.ant.App;
import com.tellelia.utils.PreferenceUtil;

/**
 * The floating audio window: whether the app may draw over other apps, the prompt that asks
 * for it (result code 101; "don't ask again" stores CLOSE = "1"), and adding, keeping and
 * removing the one floating view that TrackerService shows.
 */
public class SuspendWindowManager {
    public static final int REQUEST_OVERLAY = 101;
    private static SuspendWindowManager instance;

    private View windowView;

    public static synchronized SuspendWindowManager getInstance() {
        if (instance == null) {
            instance = new SuspendWindowManager();
        }
        return instance;
    }

    /**
     * True when the floating window may be shown (always below API 23).
     */
    public boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean checkPermission(Context context) {
        return hasOverlayPermission(context);
    }

    public boolean checkOverlayPermission(Context context) {
        return hasOverlayPermission(context);
    }

    public boolean isShowing(Context context) {
        return hasOverlayPermission(context);
    }

    /**
     * Asks the user to allow the floating window. "Open" goes to the system page (the activity
     * gets the result under 101); "Don't ask again" stores the choice and turns the window off.
     */
    public void showSuspendWindow(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("开启悬浮窗权限后，离开页面音频可继续播放")
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, REQUEST_OVERLAY);
                })
                .setNegativeButton("不再提示", (dialog, which) -> {
                    PreferenceUtil.initWithContext(activity);
                    PreferenceUtil.putString("CLOSE", "1");
                    App.getInstance().chosesuspend = true;
                })
                .show();
    }

    public void show(Activity activity) {
        showSuspendWindow(activity);
    }

    public void showSuspend(Activity activity) {
        showSuspendWindow(activity);
    }

    public void applyPermission(Activity activity) {
        showSuspendWindow(activity);
    }

    public void requestPermission(Activity activity) {
        showSuspendWindow(activity);
    }

    public boolean isWindowShowing() {
        return windowView != null;
    }

    /**
     * Adds view as the floating window at the right edge; a window already shown is replaced.
     * Does nothing without the permission.
     */
    public boolean addWindow(Context context, View view) {
        if (!hasOverlayPermission(context)) {
            return false;
        }
        removeWindow(context);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager(context).addView(view, params);
        windowView = view;
        return true;
    }

    public void removeWindow(Context context) {
        if (windowView != null) {
            getWindowManager(context).removeView(windowView);
            windowView = null;
        }
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
