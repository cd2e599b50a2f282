package com.tellelia.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tellelia.utils.permission.PermissionListener;

/**
 * What a presenter may ask of its screen: its context, the status view in its body (0 content,
 * 1 no network, 2 empty, 3 loading, 4 failed with retry), the login screen and permissions.
 */
public interface ParentView {
    Context getContext();

    void onError(int id, View.OnClickListener onClickListener);

    void onError(int id, String msg, View.OnClickListener onClickListener);

    void onErrorFail(int id, View.OnClickListener onClickListener);

    void onErrorFail(int id, String msg, View.OnClickListener onClickListener);

    void goToLoginActivity();

    void finishActivity();

    void checkPer(Activity activity, PermissionListener listener, String... permissions);

    void toast(int resId);

    void toast(String msg);

    void show(String msg);

    void show(int resId);

    /** Shows or takes away the loading status view. */
    void setLoading(boolean loading);

    /** Shows the failed status view. */
    void showError();
}
