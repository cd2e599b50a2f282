package com.tellelia.ui.common;

import android.app.Activity;

import com.tellelia.utils.permission.PermissionCallback;

/**
 * A screen that asks for permissions and tells the callback whether they were granted.
 */
public interface PermissionView {
    void checkPer(Activity activity, PermissionCallback callback, String... permissions);
}
