/*
 * List screen built on BaseRecyclerActivity that shows records through a RechargeRecordingAdapter.
 * On start-up it lets the base class set up first, asks the RechargeRecordingPresenter to refresh,
 * and then binds the title bar. The request parameter it supplies is an empty string, and item
 * taps have no effect.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.RechargeRecordingAdapter;
import com.sylefen.ant.ui.mvp.presenter.RechargeRecordingPresenter;
import com.sylefen.ant.ui.mvp.view.OrderListView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class RechargeRecordingActivity extends BaseRecyclerActivity implements OrderListView {

    /**
     * Returned as the request parameter by getRequestParams; it holds no characters.
     */
    private String emptyText = new String();

    @BindView(R.id.title_bar)
    TitleBar titleBar;



    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge_recording;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);

        ((RechargeRecordingPresenter) presenter).refresh();
        titleBar.setView(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return createRechargeRecordingPresenter();
    }

    public RechargeRecordingPresenter createRechargeRecordingPresenter() {
        return new RechargeRecordingPresenter();
    }

    @Override
    public void initListeners() {

    }

    /**
     * Returns a new adapter on each call, built with this activity's context through
     * createAdapter.
     */
    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new RechargeRecordingAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        return emptyText;
    }


    @Override
    public void onItemClick(int pos, Object o, View view) {

    }
}
