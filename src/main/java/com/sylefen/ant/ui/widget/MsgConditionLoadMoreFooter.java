/*
 * A footer for a load-more list that only inflates a fixed clickable footer layout into itself.
 * The one- and two-argument constructors pass null attributes and style 0 down to the
 * three-argument form. That form's init keeps the context as a ParentView when it implements that
 * interface, then inflates the layout with this view as parent.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class MsgConditionLoadMoreFooter extends LinearLayout{

    private TextView tvLoadMore;
    private ParentView view;

    public MsgConditionLoadMoreFooter(Context context) {
        this(context, null);
    }

    public MsgConditionLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgConditionLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.layout_irecyclerview_load_more_footer_click, this);

    }

}
