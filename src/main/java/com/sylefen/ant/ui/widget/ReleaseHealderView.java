/*
 * Inflates widget_release_header into itself and holds nothing else; all of its content and
 * appearance come from that layout.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class ReleaseHealderView extends LinearLayout {

    private ParentView view;


    public ReleaseHealderView(Context context) {
        this(context, null);
    }

    public ReleaseHealderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaseHealderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Accepts any context; view is set only when the context is a ParentView.
        if (context instanceof ParentView)
            view = (ParentView) context;
        inflate(context, R.layout.widget_release_header, this);

    }
}
