package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button drawn on a rounded rectangle of its background colour.
 */
public class RectButton extends Button {

    public RectButton(Context context) {
        this(context, null);
    }

    public RectButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RectButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
