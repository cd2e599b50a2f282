/*
 * A LinearLayout that inflates an image and a description text into itself and returns both
 * through getters for callers to fill.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class AdVpItem extends LinearLayout {
    private ImageView img;
    private TextView tvDesc;

    public AdVpItem(Context context) {
        this(context, null);
    }

    public AdVpItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private ParentView view;

    public AdVpItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The host is kept only when the context implements ParentView; otherwise view stays null.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Passing this as root attaches the inflated children here, so the findViewById calls
        // below find them.
        inflate(context, R.layout.ad_vp_item, this);

        img = findViewById(R.id.img);
        tvDesc = findViewById(R.id.tv_desc);
    }

    public ImageView getImg() {
        return img;
    }


    public TextView getTvDesc() {
        return tvDesc;
    }
}
