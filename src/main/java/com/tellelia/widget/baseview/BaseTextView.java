/*
 * A TextView subclass that adds no behaviour of its own; its shorter constructors chain to the
 * three-argument one with a null attribute set and default style 0.
 */
package com.tellelia.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view used by the app's compound views.
 */
public class BaseTextView extends TextView {

    public BaseTextView(Context context) {
        this(context, null);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
