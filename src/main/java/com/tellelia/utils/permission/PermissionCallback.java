package com.tellelia.utils.permission;

/** Told whether the runtime permissions asked for were granted. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
