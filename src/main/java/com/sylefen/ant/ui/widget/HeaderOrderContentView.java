/*
 * Shows the head of an order. The constructor inflates the header layout and caches its four text
 * views. setData copies the order number, add time, carrier name and waybill number into them, and
 * setDataCloud goes down the same path.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Head of an order's shipping page: order number, date, carrier and waybill number.
 */
public class HeaderOrderContentView extends BaseLinearLayout {

    private TextView tvOrderSn;
    private TextView tvAddtime;
    private TextView tvExpressName;
    private TextView tvExpressSn;

    public HeaderOrderContentView(Context context) {
        this(context, null);
    }

    public HeaderOrderContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderOrderContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_header_order, this);
        tvOrderSn = findViewById(R.id.tv_order_sn);
        tvAddtime = findViewById(R.id.tv_addtime);
        tvExpressName = findViewById(R.id.tv_express_name);
        tvExpressSn = findViewById(R.id.tv_express_sn);
    }

    /**
     * Each call overwrites all four views, so reusing the header never leaves fields from an
     * earlier order. A null field clears its text, but a null order throws.
     */
    public void setData(MineOrderContent order) {
        tvOrderSn.setText(order.order_sn);
        tvAddtime.setText(order.addtime);
        tvExpressName.setText(order.kuaidi_name);
        tvExpressSn.setText(order.kuaidi_sn);
    }

    /**
     * A cloud warehouse shipment, which has the same fields.
     */
    public void setDataCloud(MineOrderContent order) {
        // This delegates unchanged, so cloud and ordinary orders fill the same views from the same
        // fields.
        setData(order);
    }
}
