package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text (such as a name's first letter) on a circle of its background colour.
 */
public class CircleTextView extends TextView {

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(Shapes.fill(getBackground(), Shapes.radius(this), true));
    }

    /**
     * Keeps the shape: the colour fills it instead of the whole rectangle.
     */
    @Override
    public void setBackgroundColor(int color) {
        setBackground(Shapes.fill(color, Shapes.radius(this), true));
    }
}
