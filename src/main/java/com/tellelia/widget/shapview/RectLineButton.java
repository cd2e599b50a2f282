/*
 * Button whose style background is replaced by a transparent rounded rectangle with 4 dp corners,
 * stroked in the text colour.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button drawn as a rounded outline in its text colour, with no fill.
 */
public class RectLineButton extends Button {

    public RectLineButton(Context context) {
        this(context, null);
    }

    public RectLineButton(Context context, AttributeSet attrs) {
        // Passing the theme's button style attribute keeps the rest of the button styling; only
        // the background is replaced below.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RectLineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke width is the density cut to whole pixels, at least 1. The text colour is read
        // only here.
        setBackground(Shapes.line(getCurrentTextColor(), Shapes.radius(this), Math.max(1, (int) getResources().getDisplayMetrics().density)));
    }
}
