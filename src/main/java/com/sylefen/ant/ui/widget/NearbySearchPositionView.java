/*
 * Lists search results vertically, one NearbySearchPositionItemView per MyPosition, and rebuilds
 * the whole list on every setData call.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.ui.mvp.model.MyPosition;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public class NearbySearchPositionView extends LinearLayout {

    private ParentView view;

    public NearbySearchPositionView(Context context) {
        this(context, null);
    }

    public NearbySearchPositionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbySearchPositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);

    }

    double[] doubles;

    /**
     * removeAllViews runs first so rows from a previous search never stay behind, and the new rows
     * keep the input order. Each row handles its own click, and tapping one does not clear another
     * row's check mark. An empty list shows nothing.
     */
    public void setData(List<MyPosition> myPositionList) {

        this.removeAllViews();
        for (MyPosition myPosition : myPositionList) {
            NearbySearchPositionItemView view = new NearbySearchPositionItemView(getContext());
            addView(view);
            view.setData(myPosition);
        }
    }

}
