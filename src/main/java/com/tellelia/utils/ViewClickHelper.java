package com.tellelia.utils;

import android.view.View;

import rx.functions.Action1;

/** Runs a click's action a moment later, after the view has shown it was pressed. */
public class ViewClickHelper {

    private static final long DELAY = 200;

    public void delayClick(View view, Action1<View> action) {
        view.postDelayed(() -> action.call(view), DELAY);
    }
}
