/*
 * A swipe-to-refresh layout that ignores nested scrolls started while a refresh is running.
 */
package com.sylefen.ant.ui.widget.customize;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {


    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Returning false while refreshing keeps the layout out of the child's nested scroll;
        // otherwise the superclass decides.
        return !isRefreshing() && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

}
