/*
 * Shows the two lines of a delivery address from an inflated layout; the constructors chain to the
 * three-argument one, which caches both text views before setAddr can be used.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * The delivery address line of a raise order: the located (or chosen) address and its detail.
 */
public class RaiseOrderAddrView extends BaseLinearLayout {

    private TextView tvAddr;
    private TextView tvDetail;

    public RaiseOrderAddrView(Context context) {
        this(context, null);
    }

    public RaiseOrderAddrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaiseOrderAddrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_raise_order_addr, this);
        tvAddr = findViewById(R.id.tv_addr);
        tvDetail = findViewById(R.id.tv_detail);
    }

    /**
     * Both lines are overwritten together, and a null for either shows as empty text.
     */
    public void setAddr(String addr, String detail) {
        tvAddr.setText(addr);
        tvDetail.setText(detail);
    }
}
