package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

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
        ((TextView) findViewById(R.id.tv_label)).setText(R.string.goods);
    }
}
