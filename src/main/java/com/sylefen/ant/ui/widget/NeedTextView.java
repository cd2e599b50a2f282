package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The question card of the need test page: a NeedTextTView.
 */
public class NeedTextView extends NeedTextTView {

    public NeedTextView(Context context) {
        super(context);
    }

    public NeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
