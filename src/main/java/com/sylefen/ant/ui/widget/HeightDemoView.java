/*
 * Inflates the widget_height_demo layout into a LinearLayout and does nothing else. It keeps the
 * hosting ParentView when the Context is one.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class HeightDemoView extends LinearLayout {
    private ParentView view;

    public HeightDemoView(Context context) {
        this(context, null);
    }

    public HeightDemoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightDemoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Passing this as root attaches the inflated children directly to this view.
        inflate(context, R.layout.widget_height_demo, this);
    }
}
