/*
 * A single row whose title, info text and right-image visibility come from XML attributes read
 * once while the view is built.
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

public class MineLineView extends LinearLayout {
    private ParentView view;


    private ImageView imgIc;
    private TextView tvTitle;
    private TextView tvInfo;

    public MineLineView(Context context) {
        this(context, null);
    }

    public MineLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_mine_line, this);


        // Attributes are read by position from the IconView styleable: index 1 is the title, 2 the
        // info text and 3 the hide flag, read as a string.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconView);


        String title = a.getString(1);
        String info = a.getString(2);

        String hide = a.getString(3);
        // Recycled right after reading and before any view work, because a TypedArray must not be
        // used once it is returned.
        a.recycle();

        imgIc = (ImageView) findViewById(R.id.img_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvInfo = (TextView) findViewById(R.id.tv_info);

        // A missing or empty title leaves whatever text the layout gives tv_title; the info text
        // follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(info)) {
            tvInfo.setText(info);
        }

        // Any non-empty hide value, even "false", hides the right image, because only emptiness is
        // tested.
        if (!TextUtils.isEmpty(hide)) {
            imgIc.setVisibility(GONE);
        }

    }
}
