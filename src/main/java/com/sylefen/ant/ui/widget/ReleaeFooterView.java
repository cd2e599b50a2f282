/*
 * Builds a vertical list for a set of ReleaseConditions. setData clears the children, adds one
 * ReleaeFooterHeaderView, then adds one ReleaeFooterItemView per entry. Three entries give four
 * children, with the header at index 0.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public class ReleaeFooterView extends LinearLayout {

    private ParentView view;

    public ReleaeFooterView(Context context) {
        this(context, null);
    }

    public ReleaeFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReleaeFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;
        setOrientation(VERTICAL);

    }

    public void setData(ArrayList<ReleaseConditions> list) {
        removeAllViews();
        // Added even when the list is empty, so after setData the view shows at least the header.
        addView(new ReleaeFooterHeaderView(getContext()));
        for (ReleaseConditions info :
                list) {
            ReleaeFooterItemView item = new ReleaeFooterItemView(getContext());
            addView(item);
            // Items get this view's context, which must be a ParentView for setFooterData to
            // succeed.
            item.setFooterData(info);
        }
    }

}
