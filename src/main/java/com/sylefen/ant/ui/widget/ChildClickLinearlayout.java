/*
 * Container that can stop touches from reaching its children. childClickable starts false, and
 * while it stays false onInterceptTouchEvent claims every event, so children get none until
 * setChildClickable(true) is called.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class ChildClickLinearlayout extends BaseLinearLayout {

    private boolean childClickable;
    private ParentView view;

    public ChildClickLinearlayout(Context context) {
        this(context, null);
    }

    public ChildClickLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildClickLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        childClickable = false;
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
    }

    /**
     * Returning true intercepts: the event goes to this view's own onTouchEvent, and a child
     * already handling the gesture receives ACTION_CANCEL.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childClickable;
    }

    public void setChildClickable(boolean childClickable) {
        this.childClickable = childClickable;
    }
}
