/*
 * Static view that inflates widget_mine_rank into itself and keeps the context as a ParentView
 * when it is one; it takes no data and handles no clicks of its own.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseRelativeLayout;

public class MineRankView extends BaseRelativeLayout {
    private ParentView view;


    public MineRankView(Context context) {
        this(context, null);
    }

    public MineRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_mine_rank, this);

    }
}
