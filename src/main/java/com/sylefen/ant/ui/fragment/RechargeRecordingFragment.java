/*
 * Lists entries loaded by RechargeRecordingPresenter for the "type" argument, which getParams
 * returns. initView reads the argument before the single load it starts. Row taps do nothing, and
 * the adapter is built without the presenter.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.RechargeRecordingAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.RechargeRecordingPresenter;
import com.sylefen.ant.ui.mvp.view.OrderListView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;

public class RechargeRecordingFragment extends BaseListFragment<RechargeRecordingPresenter> implements OrderListView {

    /**
     * Empty until initView reads "type". It becomes null if the arguments exist but lack that key.
     */
    private String type = new String();

    private static RechargeRecordingFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // Called after type is set, so getParams returns the argument value.
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge_recording;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public Object getParams() {
        return type;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public RechargeRecordingPresenter createPresenter()
    {
        return new RechargeRecordingPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * Each call builds a new RechargeRecordingAdapter.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new RechargeRecordingAdapter(getContext());
    }

}
