package com.tellelia.utils.permission;

/** Told when the runtime permissions asked for were granted. */
public interface PermissionListener {
    void onGranted();
}
