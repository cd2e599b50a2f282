/*
 * A vertical container that builds one child view per list entry. setColumData fills it with
 * TrainColumItemView rows from Train.ZhuanlanBean entries. setSelectedColumData fills it with
 * IndexHeaderColumnView rows from SelectedColumnEntity entries. Each call first removes all
 * previous children, so the container shows only the latest list.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class TrainColumView extends BaseLinearLayout {


    private ParentView view;

    public TrainColumView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TrainColumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TrainColumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    /**
     * Vertical orientation stacks the children in list order, from top to bottom.
     */
    private void init(Context context, AttributeSet attr, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);
    }

    /**
     * An empty list leaves the container empty. Each row is built from this view's context, so it
     * can capture the same ParentView.
     */
    public void setColumData(List<Train.ZhuanlanBean> zhuanlanBean) {
        removeAllViews();
        for (Train.ZhuanlanBean zhuanlanBean1 : zhuanlanBean) {
            TrainColumItemView jobItemView = new TrainColumItemView(getContext());
            // Each child is attached before it is bound, and the children appear in the list's
            // order.
            addView(jobItemView);
            jobItemView.setColumData(zhuanlanBean1);

        }
    }

    /**
     * Same clear-then-rebuild pattern as setColumData, but it creates a different row class.
     */
    public void setSelectedColumData(List<SelectedColumnEntity> trainIndex) {
        removeAllViews();
        for (SelectedColumnEntity selectedColumnEntity : trainIndex) {
            IndexHeaderColumnView jobItemView = new IndexHeaderColumnView(getContext());
            addView(jobItemView);
            jobItemView.setSelectedColum(selectedColumnEntity);

        }
    }
}
