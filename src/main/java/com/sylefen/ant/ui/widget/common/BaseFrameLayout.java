/*
 * A FrameLayout whose onTouch returns false for every event, so if it is set as a touch listener
 * it consumes nothing and normal touch handling continues. It does not register itself as a
 * listener.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout implements View.OnTouchListener {
    public BaseFrameLayout(@NonNull Context context) {
        super(context);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
