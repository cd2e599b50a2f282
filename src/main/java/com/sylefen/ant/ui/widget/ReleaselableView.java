/*
 * Vertical list that rebuilds itself from a list of ReleaseConditionClass, with one
 * ReleaselableItemView per entry in list order.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.ui.mvp.model.ReleaseConditionClass;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public class ReleaselableView extends LinearLayout {

    private ParentView view;

    public ReleaselableView(Context context) {
        this(context, null);
    }

    public ReleaselableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaselableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;
        setOrientation(VERTICAL);

    }

    public void setData(ArrayList<ReleaseConditionClass> list) {
        // Clearing first means each call replaces the rows; an empty list leaves the view empty.
        removeAllViews();
        for (ReleaseConditionClass rcc :
                list) {
            ReleaselableItemView itemView = new ReleaselableItemView(getContext());
            addView(itemView);
            // Bound after addView with this view's context, which must be a ParentView for the
            // item's setData to work.
            itemView.setData(rcc);
        }
    }
}
