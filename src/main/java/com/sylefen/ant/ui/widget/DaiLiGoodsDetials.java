package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

/**
 * Heading of the goods of a shipper's order: the goods title.
 */
public class DaiLiGoodsDetials extends BaseLinearLayout {

    public DaiLiGoodsDetials(Context context) {
        this(context, null);
    }

    public DaiLiGoodsDetials(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaiLiGoodsDetials(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_label, this);
        setOrientation(VERTICAL);
        ((TextView) findViewById(R.id.tv_label)).setText(R.string.goods);
    }

    /**
     * One line a goods item under the heading: name, quantity and unit, batch code.
     */
    public void setData(List<DaiLiShipper.ListsBean.SalesDetailModelsBean> goods) {
        for (DaiLiShipper.ListsBean.SalesDetailModelsBean bean : goods) {
            TextView line = new TextView(getContext());
            line.setText(bean.Name + "  " + bean.Qty + bean.Unit + "  " + bean.Code);
            addView(line);
        }
    }
}
