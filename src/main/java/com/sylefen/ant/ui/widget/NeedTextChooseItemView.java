/*
 * Inflates widget_text_more_item into itself and adds no behaviour, so its content comes entirely
 * from that layout.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class NeedTextChooseItemView extends LinearLayout {

    private ParentView view;

    public NeedTextChooseItemView(Context context) {
        this(context, null);
    }

    public NeedTextChooseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTextChooseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflating with this view as the root attaches the layout's views as its children, so the
     * item needs no further setup after construction.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_text_more_item, this);
    }
}
