/*
 * A FrameLayout subclass that adds no behaviour; its constructors only chain to the framework's.
 */
package com.tellelia.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame used as a screen's body container.
 */
public class BaseFramLayout extends FrameLayout {

    public BaseFramLayout(Context context) {
        this(context, null);
    }

    public BaseFramLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A default style attribute of 0 applies no theme style beyond what the layout attributes
     * give.
     */
    public BaseFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
