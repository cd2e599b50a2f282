package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text of a notice in the message list: a DisplayTextView, folded or unfolded per row.
 */
public class NewsTextView extends DisplayTextView {

    public NewsTextView(Context context) {
        super(context);
    }

    public NewsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
