/*
 * Shows a vertical list of OrderGoodsItemView rows, rebuilt from order goods, waybill goods or
 * move records. Each setter clears the existing children first. It then creates one row per
 * element, adds the row and fills it through the matching item setter.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.MoveRecordingsF;
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class OrderGoodsView extends BaseLinearLayout {
    private ParentView view;

    public OrderGoodsView(Context context) {
        this(context, null);
    }

    public OrderGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        // Vertical orientation stacks the rows that the setters add.
        setOrientation(VERTICAL);

    }

    public void setData(List<Order.GoodsListBean> list) {
        // Clearing first makes each call replace the list instead of appending to it; a null list
        // throws on iteration after the clear has already run.
        removeAllViews();
        for (Order.GoodsListBean b : list) {
            OrderGoodsItemView view = new OrderGoodsItemView(getContext());
            addView(view);
            view.setData(b);
        }
    }

    public void setDatato(List<WayBillTwo.GoodsListBean> list) {
        removeAllViews();
        for (WayBillTwo.GoodsListBean b : list) {
            OrderGoodsItemView view = new OrderGoodsItemView(getContext());
            addView(view);
            view.setDatato(b);
        }
    }

    public void setMoveData(List<MoveRecordingsF> list) {
        removeAllViews();
        for (MoveRecordingsF data : list) {
            OrderGoodsItemView view = new OrderGoodsItemView(getContext());
            addView(view);
            // Uses setDatato, which hides the price and leaves out zero counts, rather than
            // setDatatwo, which always shows both counts.
            view.setDatato(data);
        }

    }
}
