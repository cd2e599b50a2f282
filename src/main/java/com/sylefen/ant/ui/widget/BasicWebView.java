/*
 * A WebView that, on every touch event, lets its parent intercept touches again before handling
 * the event itself.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class BasicWebView extends WebView {

    private float oldY = 0;

    public BasicWebView(Context context) {
        super(context);
    }

    public BasicWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public BasicWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Passing false undoes any earlier request to stop the parent from intercepting touches,
        // so an enclosing scroll container can take over the gesture.
        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(evt);

    }
}
