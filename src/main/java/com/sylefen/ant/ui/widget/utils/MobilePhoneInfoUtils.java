/*
 * Returns device details from android.os.Build as strings: the SDK level from the deprecated
 * Build.VERSION.SDK string, the release version name and the model name.
 */
package com.sylefen.ant.ui.widget.utils;

import android.os.Build;

/**
 * 手机信息工具类
 */

public class  MobilePhoneInfoUtils {

    // 获取手机SDK版本号
    public static String getPhoneSdk() {
        String phoneSDK = Build.VERSION.SDK;
        return phoneSDK;
    }

    //获取手机系统版本
    public static String getPhoneSystemVersion() {
        String phoneVersion = Build.VERSION.RELEASE;
        return phoneVersion;
    }

    // 获取手机型号
    public static String getPhoneModel() {
        String phoneModel = android.os.Build.MODEL;
        return phoneModel;
    }


}
