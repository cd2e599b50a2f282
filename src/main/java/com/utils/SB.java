package com.utils;

import android.content.Context;

import com.sylefen.ant.R;
import com.tellelia.utils.ToastUtil;

import rx.Subscriber;

/**
 * The subscriber the presenters hand ApiService answers to: each answer goes to next(). A failed
 * request (no network, timeout, unreadable answer) is told to the user unless onError is
 * overridden.
 */
public abstract class SB<T> extends Subscriber<T> {
    protected Context context;

    public SB(Context context) {
        this.context = context;
    }

    public abstract void next(T t);

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (context != null) {
            ToastUtil.showToast(context, R.string.net_error);
        }
    }
}
