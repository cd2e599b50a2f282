package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text on a rounded rectangle of its background colour.
 */
public class RectTextView extends TextView {

    public RectTextView(Context context) {
        this(context, null);
    }

    public RectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(Shapes.fill(getBackground(), Shapes.radius(this), false));
    }

    /**
     * Keeps the shape: the colour fills it instead of the whole rectangle.
     */
    @Override
    public void setBackgroundColor(int color) {
        setBackground(Shapes.fill(color, Shapes.radius(this), false));
    }
}
