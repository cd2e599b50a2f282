/*
 * Inflates widget_key_value_view into a horizontal row. Each of the three constructors calls the
 * super constructor with the same arguments and then the same init.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;

public class ItemKeyValueView extends LinearLayout {
    public ItemKeyValueView(Context context) {
        super(context);
        init(context,null,0);
    }

    public ItemKeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public ItemKeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * Runs once per instance from whichever constructor was used, so the layout is inflated a
     * single time.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_key_value_view,this);
        setOrientation(HORIZONTAL);

    }


}
