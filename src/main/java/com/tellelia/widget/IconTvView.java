/*
 * Builds, in code, a horizontal row of an image and a label, and fills both from the layout
 * attributes when there are any. setTvText changes the label later.
 */
package com.tellelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

/**
 * An icon followed by a short text (a count or a menu entry). Attributes (R.styleable.IconView):
 * icon_drawable and icon_title.
 */
public class IconTvView extends LinearLayout {

    private ImageView img;
    private TextView tvText;

    public IconTvView(Context context) {
        this(context, null);
    }

    public IconTvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        img = new ImageView(context);
        addView(img, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvText = new TextView(context);
        // 4 density-independent pixels of left padding, converted to pixels; at density 3 this
        // gives 12 px.
        tvText.setPadding((int) (4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Built from code without attributes, the icon and text start empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconView);
            Drawable drawable = a.getDrawable(R.styleable.IconView_icon_drawable);
            tvText.setText(a.getString(R.styleable.IconView_icon_title));
            // The drawable was already taken out of the TypedArray, so it can still be set on the
            // image after recycle.
            a.recycle();
            img.setImageDrawable(drawable);
        }
    }

    public void setTvText(String text) {
        tvText.setText(text);
    }
}
