/*
 * Icon-and-title widget that reads an image resource and a title from its XML attributes, applies
 * them to the inflated children, and exposes both through getters for later changes.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class picAndTvView extends LinearLayout {

    private ParentView view;
    private ImageView icImg;
    private TextView tvTitle;

    public picAndTvView(Context context) {
        this(context, null);
    }

    public picAndTvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public picAndTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_pic_and_tv, this);

        // Entries are read by index: 0 as a resource id, 1 as a string. Attributes left unset fall
        // back to -1 and null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.picAndTvView);
        int resId = typedArray.getResourceId(0, -1);
        String title= typedArray.getString(1);
        // Recycled right after reading, since the values are already copied into locals.
        typedArray.recycle();

        icImg = findViewById(R.id.ic_img);
        tvTitle = findViewById(R.id.tv_title);

        // The icon is made visible only when a resource was given; otherwise it keeps the layout's
        // own visibility. Likewise an empty or missing title leaves the layout's text.
        if (resId != -1){
            icImg.setVisibility(VISIBLE);
            icImg.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

    }

    public ImageView getIcImg() {
        return icImg;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
