/*
 * Inflates a small footer made of a container row and a "more" text, and hands both out through
 * getters so the host can fill the row and react to taps. The host context is remembered only when
 * it implements ParentView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class FooterMsgConditionView extends LinearLayout {
    private LinearLayout linear;
    private TextView tvMore;
    private ParentView view;


    public FooterMsgConditionView(Context context) {
        this(context, null);
    }

    public FooterMsgConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterMsgConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        // The lookups below depend on this inflate having attached the layout's children to this
        // view.
        inflate(context, R.layout.footer_msg_condtion, this);
        tvMore = (TextView) findViewById(R.id.tv_more);
        linear = (LinearLayout) findViewById(R.id.linear);
    }

    /**
     * Returns the container row found in init; callers add their own content or listeners to it.
     */
    public LinearLayout getLinear() {
        return linear;
    }

    public TextView getTvMore() {
        return tvMore;
    }
}
