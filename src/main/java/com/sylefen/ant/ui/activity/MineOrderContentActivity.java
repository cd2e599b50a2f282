/*
 * Shows the detail of one order. initThings reads order_id and type from the launching intent and
 * asks OrderPresenter2 for cloud order info when type is "cloud", or for send info otherwise. The
 * presenter answers through the view callbacks: showOrder and removeOrder fill the header, and
 * updateOrder swaps the loading panel for the data panel and fills the tips from kuaidi_list.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.sylefen.ant.ui.mvp.presenter.OrderPresenter2;
import com.sylefen.ant.ui.mvp.view.OrderContentView;
import com.sylefen.ant.ui.widget.HeaderOrderContentView;
import com.sylefen.ant.ui.widget.LittleMineTipsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MineOrderContentActivity extends BaseMvpActivity implements OrderContentView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.header)
    HeaderOrderContentView header;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.minetips_view)
    LittleMineTipsView mineTipsView;
    @BindView(R.id.lay_load)
    LinearLayout layLoad;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    private String orderId;

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            orderId = bundle1.getString("order_id");
            try {
                // A missing type makes getString return null and equals throw, which the catch
                // turns into loadSendInfo; the catch also covers a failing loadOrderInfo call,
                // which then falls back to send info.
                if (bundle1.getString("type").equals("cloud")) {
                    ((OrderPresenter2) presenter).loadOrderInfo(orderId);
                } else {
                    ((OrderPresenter2) presenter).loadSendInfo(orderId);
                }
            } catch (Exception e) {
                ((OrderPresenter2) presenter).loadSendInfo(orderId);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_order_content;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
    public OrderPresenter2 newPresenter() {
        return new OrderPresenter2();
    }
    @Override
    public void showOrder(MineOrderContent orderContent) {
        header.setData(orderContent);
    }

    @Override
    public void updateOrder(MineOrderContent item) {
        Log.e("dasad", "SetOder");
        layLoad.setVisibility(View.GONE);
        layData.setVisibility(View.VISIBLE);
        // With an empty kuaidi_list the tips view is hidden and tvNoData keeps the state it has in
        // the layout; otherwise the no-data text is hidden and the list becomes the tips.
        if (item.kuaidi_list.size() == 0) {
            Log.e("dasad", "kuaidi_list");
            mineTipsView.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            mineTipsView.setTips((ArrayList) item.kuaidi_list);
        }
    }

    @Override
    public void removeOrder(MineOrderContent item) {
        // A null item leaves the header as it was.
        if (item != null) {
            header.setDataCloud(item);
        }
    }
}
