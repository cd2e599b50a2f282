/*
 * Inflates widget_manage_view into this LinearLayout, then reads a title and an icon from the
 * IconView styleable attributes given in XML and puts them into the layout's tv_title and img_ic.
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

public class ManageIconView extends LinearLayout {

    private ImageView imgIc;
    private TextView tvTitle;
    private ParentView view;


    public ManageIconView(Context context) {
        this(context, null);
    }

    public ManageIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManageIconView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }


    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflation must run before the findViewById calls below, because img_ic and tv_title
        // exist only in the inflated layout. The three-argument inflate attaches the layout to
        // this view.
        inflate(context, R.layout.widget_manage_view, this);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        // index 1: title text, index 0: icon drawable
        String title = t.getString(1);
        Drawable drawable = t.getDrawable(0);
        // The TypedArray is recycled as soon as both values have been read. It must not be touched
        // after this point.
        t.recycle();
        imgIc = (ImageView) findViewById(R.id.img_ic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // A missing or empty title and a null drawable are skipped. The text and image that the
        // layout itself defines then stay in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (drawable != null) {
            imgIc.setImageDrawable(drawable);
        }

    }


}
