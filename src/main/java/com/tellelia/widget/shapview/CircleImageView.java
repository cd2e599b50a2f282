/*
 * Image view clipped to an oval that fills its bounds. Every constructor ends in the
 * three-argument one, which installs the clipping outline once.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image (such as an avatar) clipped to a circle.
 */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With oval true the radius is ignored, and the oval follows the current width and height,
        // so a non-square view shows an ellipse.
        Shapes.clip(this, 0, true);
    }
}
