package com.tellelia.utils;

import android.view.View;

import rx.functions.Action1;

/** Shrinks the view a little and back, then runs the click's action. */
public class ClickEffect {

    private static final long DURATION = 100;

    public void play(View view, Action1<View> action) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(DURATION).withEndAction(() ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction(() -> action.call(view)));
    }
}
