/*
 * Image view clipped to a rounded rectangle through an outline provider that follows the view's
 * current size.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to a rounded rectangle.
 */
public class RectImageView extends ImageView {

    public RectImageView(Context context) {
        this(context, null);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is 4 times the display density, so 4 dp: at density 3 it is 12 px.
        Shapes.clip(this, Shapes.radius(this), false);
    }
}
