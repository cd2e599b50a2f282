package com.tellelia.base.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The status view a screen shows over its body: id 0 takes it away and shows the content; any
 * other id (1 no network, 2 empty, 3 loading, 4 failed) covers the body with the given picture and
 * text, and a click on it runs the given retry.
 */
final class StatusViews {
    private static final Object TAG = new Object();

    private StatusViews() {
    }

    static void show(ViewGroup body, int id, String msg, Drawable drawable, View.OnClickListener onClickListener) {
        if (body == null) {
            return;
        }
        View old = body.findViewWithTag(TAG);
        if (old != null) {
            body.removeView(old);
        }
        if (id == 0) {
            return;
        }
        LinearLayout status = new LinearLayout(body.getContext());
        status.setTag(TAG);
        status.setOrientation(LinearLayout.VERTICAL);
        status.setGravity(Gravity.CENTER);
        status.setBackgroundColor(Color.WHITE);
        status.setClickable(true);
        if (drawable != null) {
            ImageView image = new ImageView(body.getContext());
            image.setImageDrawable(drawable);
            status.addView(image);
        }
        if (msg != null) {
            TextView text = new TextView(body.getContext());
            text.setText(msg);
            status.addView(text);
        }
        status.setOnClickListener(onClickListener);
        body.addView(status, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
