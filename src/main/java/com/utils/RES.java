package com.utils;

import android.content.Context;

import com.sylefen.ant.ui.activity.LoginActivity;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.utils.ActivityUtils;

/**
 * The answer envelope the ApiService calls are parsed into.
 */
public class RES<T> extends HttpResponse<T> {
    /**
     * Like isOk(), but an answer saying the login is missing or expired also opens the login
     * screen.
     */
    public boolean isOk(Context context) {
        if (status == NOT_LOGGED_IN) {
            ActivityUtils.startActivity(context, LoginActivity.class);
        }
        return isOk();
    }
}
