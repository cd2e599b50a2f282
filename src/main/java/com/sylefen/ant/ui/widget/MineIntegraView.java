/*
 * Vertical container that builds one MineIntegraItemView per list entry and stacks the rows in
 * list order.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class MineIntegraView extends BaseLinearLayout {
    private ParentView view;


    public MineIntegraView(Context context) {
        this(context, null);
    }

    public MineIntegraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineIntegraView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Appends rows after any already present, so calling it twice shows both lists one after the
     * other, and an empty list adds nothing. Each row is attached before setData fills it.
     */
    public void setDatas(List<MineIntegra.ListBean> data) {
        for (MineIntegra.ListBean atom : data) {
            MineIntegraItemView view1 = new MineIntegraItemView(getContext());
            addView(view1);
            view1.setData(atom);
        }
    }
}
