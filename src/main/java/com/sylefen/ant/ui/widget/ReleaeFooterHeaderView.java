/*
 * Header row for the footer list. It only inflates widget_footer into itself, and ReleaeFooterView
 * adds one as its first child on every setData call.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class ReleaeFooterHeaderView extends LinearLayout {

    private ParentView view;
    private LinearLayout linearLayout;
    private TextView tvTitle;
    private ImageView imageChoose;

    public ReleaeFooterHeaderView(Context context) {
        this(context, null);
    }

    public ReleaeFooterHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaeFooterHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The cast is guarded, so any context is accepted; view is set only when the context is a
        // ParentView.
        if (context instanceof ParentView)
            view = (ParentView) context;
        // No views are looked up, so the header's content comes entirely from the layout.
        inflate(context, R.layout.widget_footer, this);

    }

}
