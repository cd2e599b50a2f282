/*
 * Reads the app's version code and name from its own package info, looked up anew on each call,
 * and gives the secure ANDROID_ID setting as the device id.
 */
package com.tellelia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/** The app's version as the package manager reports it, and the device's id. */
public class VersionUtils {

    /**
     * Asks for the app's own package; a NameNotFoundException becomes an unchecked
     * IllegalStateException, so the public getters declare no checked exception.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /** "name,code", e.g. "1.0,1". */
    public static String getVersionInfo(Context context) {
        // A single lookup serves both parts, so the name and code come from the same PackageInfo.
        PackageInfo info = packageInfo(context);
        return info.versionName + "," + info.versionCode;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
