/*
 * Shows recipient name, address and payment information for a goods order. Tapping the info block
 * opens MineClientActivity for a result, so the host activity can receive the chosen entry and
 * pass it back through setUserData. setData fills the payment line from a string resource.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineClientActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

public class GoodsSendInfoView extends LinearLayout {
    private LinearLayout layInfo;
    private TextView tvAddress;
    private TextView tvName;
    private TextView tvPayInfo;
    private ParentView view;

    public GoodsSendInfoView(Context context) {
        this(context, null);
    }

    public GoodsSendInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSendInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.widget_goods_send_info, this);
        layInfo = (LinearLayout) findViewById(R.id.lay_info);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvPayInfo = (TextView) findViewById(R.id.tv_pay_info);
        // getContext() is cast to Activity, so this view must be inflated with an Activity
        // context. The result comes back to that activity with request code 1234, and the bundle
        // carries "type" = "1".
        layInfo.setOnClickListener((v) -> {
            ActivityUtils.startActivityForResult(((Activity) getContext()), MineClientActivity.class, new BundleBuilder().putString("type", "1").getBundle(), 1234);
        });


    }

    public void setData() {
        // The text comes from the string resource reached through view, not from order data.
        tvPayInfo.setText(view.getContext().getString(R.string.test_product_information));
    }

    /**
     * Both values are shown as given, with no empty check, so an empty name or address leaves that
     * line blank.
     */
    public void setUserData(String userName, String userAddredss) {
        tvName.setText(userName);
        tvAddress.setText(userAddredss);
    }
}
