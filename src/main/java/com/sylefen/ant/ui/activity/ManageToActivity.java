/*
 * A menu screen with no presenter and no data of its own. initThings wires the title bar, and
 * initListeners gives each of seven entries a click that opens one target screen.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.widget.TitleBar;

/**
 * Business management (经营管理, from the home header): the entries of the agent back office, each
 * opening its screen.
 */
public class ManageToActivity extends BaseMvpActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_manage_to;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((TitleBar) findViewById(R.id.title_bar)).setView(this);
    }

    @Override
    public void initListeners() {
        // Each entry starts its screen through ActivityUtils with no extras and leaves this menu
        // open underneath, so back returns here. Each id must exist in activity_app_manage_to, or
        // findViewById returns null and the listener setup fails.
        findViewById(R.id.tv_team).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), TeamAnAgentActivity.class));
        findViewById(R.id.tv_invitation).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), NvitationRecordActivity.class));
        findViewById(R.id.tv_scan_ship).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), DaiLiGetGoodsSecurityActivity.class));
        findViewById(R.id.tv_wholesale).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), WholesaleOrderActivity.class));
        findViewById(R.id.tv_cloud).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), DailiGetGoodsActivity.class));
        findViewById(R.id.tv_cloud_record).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), CloudRecordActivity.class));
        findViewById(R.id.tv_shipments).setOnClickListener(v ->
                ActivityUtils.startActivity(getContext(), ShipmentsActivity.class));
    }
}
