/*
 * Header bar with back, close and share icons, a title text and a container; it inflates them once
 * and hands them out through getters, so the host screen attaches click handling and sets the
 * title.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class WebHeadView extends LinearLayout {

    private ParentView view;

    private ImageView imageBack;
    private ImageView ivClose;
    private ImageView ivShare;
    private TextView tvTitle;
    private LinearLayout linear;

    public WebHeadView(Context context) {
        this(context, null);
    }

    public WebHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here, so init runs once per instance
     * whichever constructor the inflater or code uses.
     */
    public WebHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // Inflation must come before the lookups below, since the ids are found among the children
        // it attaches to this layout.
        inflate(context, R.layout.widget_webhead, this);
        linear = findViewById(R.id.linear);
        imageBack = findViewById(R.id.image_back);
        ivClose = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        ivShare = findViewById(R.id.iv_share);


    }


    /**
     * Getters hand back the live children, so a caller that sets a listener or text on them
     * changes this header directly.
     */
    public ImageView getImageBack() {
        return imageBack;
    }

    public ImageView getIvClose() {
        return ivClose;
    }


    public ImageView getIvShare() {
        return ivShare;
    }

    public LinearLayout getLinear() {
        return linear;
    }


    public TextView getTvTitle() {
        return tvTitle;
    }
}
