/*
 * A vertical container that appends one ItemColumnMoreView per lesson. setData does not remove
 * existing children, so repeated calls add rows at the end. setDetele is what empties the
 * container before it is refilled.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.TrainColumMore;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class TrainColumnMoreView extends BaseLinearLayout {

    private ParentView view;

    public TrainColumnMoreView(Context context) {
        this(context, null);
    }

    public TrainColumnMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainColumnMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(VERTICAL);
    }

    /**
     * The same updateNumber is passed unchanged to every item. For example, with 5 rows already
     * present, a 3-item list leaves 8 rows.
     */
    public void setData(List<TrainColumMore.LessonBean> list,int updateNumber) {
        for (TrainColumMore.LessonBean lessonBean : list) {

            ItemColumnMoreView itemColumnView = new ItemColumnMoreView(getContext());
            addView(itemColumnView);
            itemColumnView.setColumnItem(lessonBean,updateNumber);

        }
    }

    /**
     * Removes every row that earlier setData calls added.
     */
    public void setDetele() {
        removeAllViews();
    }
}
