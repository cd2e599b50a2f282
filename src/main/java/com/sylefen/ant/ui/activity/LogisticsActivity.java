/*
 * Shows a shipment's carrier name, tracking number and tracking entries. initThings reads the
 * ship_id extra and asks a ShipListPresenter to load it. The presenter answers through
 * showShipList, which fills the text views and then either passes the entries to the tips view or
 * shows the no-data text.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ShipListPresenter;
import com.sylefen.ant.ui.mvp.view.ShipListView;
import com.sylefen.ant.ui.mvp.model.ShipListEntity;
import com.sylefen.ant.ui.widget.LittleMineTipsView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * des:物流
 */
public class LogisticsActivity extends BaseMvpActivity implements ShipListView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.cloud_name)
    TextView cloudName;
    @BindView(R.id.cloud_order)
    TextView cloudOrder;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.minetips_view)
    LittleMineTipsView minetipsView;

    /**
     * Stays null when the activity was started without extras, and is passed to the presenter as
     * it is.
     */
    String shipId;

    public ShipListPresenter newPresenter() {
        return new ShipListPresenter();
    }

    @Override
    public void showShipList(ShipListEntity data) {
        cloudName.setText(data.ship_name);
        cloudOrder.setText(data.ship_number);
        // A null or empty entry list shows the no-data text and leaves the tips view unchanged.
        if (data.kuaidi_list != null && data.kuaidi_list.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            // The cast assumes the entity holds an ArrayList; any other List type would throw
            // ClassCastException here.
            ArrayList<ShipListEntity.KuaidiListBean> kuaidi_list = (ArrayList<ShipListEntity.KuaidiListBean>) data.kuaidi_list;
            minetipsView.setTipsto(kuaidi_list);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shipId = bundle.getString("ship_id");
        }
        ((ShipListPresenter) presenter).loadShipList(shipId);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_logistics;
    }
}
