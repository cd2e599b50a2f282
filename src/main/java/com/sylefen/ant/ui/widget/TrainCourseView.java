/*
 * Builds a vertical list of course rows: setData discards any existing rows and creates one
 * TrainCourseItemView per bean, stacked in list order.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.Train;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class TrainCourseView extends BaseLinearLayout {

    private TrainCourseItemView mineIntegraItemView;
    /**
     * Holds the context only when it implements ParentView; otherwise it stays null.
     */
    ParentView view;

    public TrainCourseView(Context context) {
        this(context, null);
        init(context, null, 0);
    }

    public TrainCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs, 0);
    }

    public TrainCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * The list must be non-null because the loop dereferences it, and an empty list leaves the
     * view with no children. Each call rebuilds every row, so calling it with three beans after an
     * earlier call yields exactly three rows, not the old rows plus the new.
     */
    public void setData(List<Train.KechengBean> list) {
        removeAllViews();
        for (Train.KechengBean m : list) {
            TrainCourseItemView v = new TrainCourseItemView(getContext());
            addView(v);
            v.setView(m);
        }
    }


}
