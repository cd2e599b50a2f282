package com.tellelia.widget;

import android.content.Context;

/**
 * The loading dialog shown while a request runs; one at a time, as DialogUtil keeps it.
 */
public class LoadingDialog {

    public static void show(Context context) {
        DialogUtil.showLoading(context);
    }

    public static void dismiss() {
        DialogUtil.dismissLoading();
    }
}
