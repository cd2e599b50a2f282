package com.utils;

import android.content.Context;

import com.tellelia.common.net.HttpResponse;
import com.tellelia.mvp.view.ParentView;

/**
 * The answer envelope the ApiService calls are parsed into.
 */
public class RES<T> extends HttpResponse<T> {
    /**
     * Like isOk(), but an answer saying the login is missing or expired also sends the screen
     * (context) to its login screen.
     */
    public boolean isOk(Context context) {
        if (status == NOT_LOGGED_IN && context instanceof ParentView) {
            ((ParentView) context).goToLoginActivity();
        }
        return isOk();
    }
}
