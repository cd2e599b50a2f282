/*
 * Plain LinearLayout that blocks touch events from reaching its children unless
 * setChildClickable(true) has been called. It does this by intercepting in onInterceptTouchEvent
 * whenever the flag is false.
 */
package com.sylefen.ant.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ChildClickableLinearlayout extends LinearLayout {

    private boolean childClickable;

    public ChildClickableLinearlayout(Context context) {
        // This constructor leaves childClickable unassigned, but a Java boolean field defaults to
        // false, so children start blocked here too.
        super(context);
    }

    public ChildClickableLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        childClickable = false;
    }

    public ChildClickableLinearlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        childClickable = false;
    }

    /**
     * The defStyleRes overload of the LinearLayout constructor exists only from API 21, hence the
     * TargetApi marking.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChildClickableLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        childClickable = false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childClickable;
    }

    public void setChildClickable(boolean childClickable) {
        this.childClickable = childClickable;
    }
}
