/*
 * Inflates widget_manage_line_view and fills its title and icon from the IconView styleable
 * attributes. The steps match ManageIconView; only the inflated layout differs.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class ManageLineView extends LinearLayout{

    private ImageView imgIc;
    private TextView tvTitle;
    private ParentView view;


    public ManageLineView(Context context) {
        this(context, null);
    }

    public ManageLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManageLineView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }


    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout has to be inflated before img_ic and tv_title can be found, since both live
        // inside it.
        inflate(context, R.layout.widget_manage_line_view, this);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        // index 1: title text, index 0: icon drawable
        String title = t.getString(1);
        Drawable drawable = t.getDrawable(0);
        // The values are copied out before recycling, because the TypedArray is invalid after
        // recycle().
        t.recycle();
        imgIc = (ImageView) findViewById(R.id.img_ic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // Each attribute is applied only when present. A view declared without a title or an icon
        // keeps the layout's default for it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (drawable != null) {
            imgIc.setImageDrawable(drawable);
        }

    }
}
