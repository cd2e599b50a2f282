package com.tellelia.base.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;

/**
 * The ParentView answers the base screens and fragments give alike: every status view call hands
 * on to onError(id, msg, drawable, listener) (3 loading, 4 failed), the messages are toasts.
 */
public interface BaseParentView extends ParentView {

    /** Shows the status view of id (0: none) with this picture and text in the body. */
    void onError(int id, String msg, Drawable drawable, View.OnClickListener onClickListener);

    @Override
    default void onError(int id, View.OnClickListener onClickListener) {
        onError(id, null, onClickListener);
    }

    @Override
    default void onError(int id, String msg, View.OnClickListener onClickListener) {
        onError(id, msg, null, onClickListener);
    }

    @Override
    default void onErrorFail(int id, View.OnClickListener onClickListener) {
        onError(id, null, onClickListener);
    }

    @Override
    default void onErrorFail(int id, String msg, View.OnClickListener onClickListener) {
        onError(id, msg, onClickListener);
    }

    @Override
    default void toast(int resId) {
        ToastUtil.showToast(getContext(), resId);
    }

    @Override
    default void toast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    default void show(String msg) {
        toast(msg);
    }

    @Override
    default void show(int resId) {
        toast(resId);
    }

    @Override
    default void setLoading(boolean loading) {
        onError(loading ? 3 : 0, null);
    }

    @Override
    default void showError() {
        onError(4, null);
    }
}
