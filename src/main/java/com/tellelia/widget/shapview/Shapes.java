package com.tellelia.widget.shapview;

import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Shapes shared by the views of this package: a rounded or oval fill, a rounded outline, and
 * clipping a view to a rounded rectangle or an oval.
 */
class Shapes {

    static float radius(View view) {
        return 4 * view.getResources().getDisplayMetrics().density;
    }

    /**
     * A plain colour background becomes the same colour in the shape; any other is kept.
     */
    static Drawable fill(Drawable background, float radius, boolean oval) {
        if (background instanceof ColorDrawable) {
            return fill(((ColorDrawable) background).getColor(), radius, oval);
        }
        return background;
    }

    static GradientDrawable fill(int color, float radius, boolean oval) {
        GradientDrawable drawable = new GradientDrawable();
        if (oval) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setCornerRadius(radius);
        }
        drawable.setColor(color);
        return drawable;
    }

    static GradientDrawable line(int color, float radius, int width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(width, color);
        return drawable;
    }

    static void clip(View view, float radius, boolean oval) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                if (oval) {
                    outline.setOval(0, 0, v.getWidth(), v.getHeight());
                } else {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            }
        });
        view.setClipToOutline(true);
    }
}
