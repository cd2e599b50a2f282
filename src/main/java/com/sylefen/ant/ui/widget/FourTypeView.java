/*
 * Inflates a fixed four-type layout into this LinearLayout and keeps no view references. The host
 * context is remembered only when it implements ParentView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class FourTypeView extends LinearLayout {
    private ParentView view;

    public FourTypeView(Context context) {
        this(context, null);
    }

    public FourTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        // The inflated children are attached directly to this view.
        inflate(context, R.layout.widget_four_type, this);
    }


}
