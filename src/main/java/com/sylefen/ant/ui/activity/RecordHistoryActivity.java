/*
 * History list screen built on BaseRecyclerActivity that shows items through RecordHistoryAdapter.
 * Loading starts through a BuyListPresenter in initThings. The request parameter is the private
 * key field, an empty string that nothing in this class reassigns. Item clicks do nothing.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.RecordHistoryAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.BuyListPresenter;
import com.sylefen.ant.ui.mvp.view.TrackView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.TitleBar;

public class RecordHistoryActivity extends BaseRecyclerActivity implements TrackView {

    private String key = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_record_history;
    }

    @Override
    public void onItemClick(int position, Object bean, View type) {

    }

    @Override
    public Object getRequestParams() {
        // Handed unchanged to the base class as the request parameter.
        return key;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        // The RecordHistoryAdapter is passed to the base class as its delegate.
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new RecordHistoryAdapter(getContext());
    }

    public BuyListPresenter newPresenter() {
        return new BuyListPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs before the load starts and before the title bar is set up.
        super.initThings(savedInstanceState);
        ((BuyListPresenter) presenter).loadData();
        titleBar.setView(this);
    }

}
