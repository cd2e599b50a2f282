/*
 * Shows a recycler list of missions under a title bar. The base recycler activity gets its
 * presenter, adapter and request parameter through the overridden hooks. initThings then starts
 * the presenter's loading indicator, wires the title bar and hands a fixed list of eight blank
 * Mission objects to onDataLoaded.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DaysAllMissionAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Mission;
import com.sylefen.ant.ui.mvp.presenter.HomePresenter;
import com.sylefen.ant.ui.mvp.view.BannerView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

public class DaysAllMissionActivity extends BaseRecyclerActivity implements BannerView {

    /**
     * Returned as the request parameter and never assigned, so it stays an empty string.
     */
    private String title = new String();
    @BindView(R.id.title_bar) TitleBar _TitleBar;

    @Override
    public Object getRequestParams() {
        return title;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return newAdapter();
    }

    public HomePresenter newPresenter() {
        return new HomePresenter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new DaysAllMissionAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_days_all_mission;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first. The cast on the next line relies on createPresenter having
        // returned a HomePresenter.
        super.initThings(savedInstanceState);
        ((HomePresenter) presenter).showLoading();
        _TitleBar.setView(this);

        // Eight default-constructed missions, added in order through ListBuilder, are the only
        // data this class supplies to the list.
        onDataLoaded(new ListBuilder()
                .add(new Mission())
                .add(new Mission())
                .add(new Mission())
                .add(new Mission())
                .add(new Mission())
                .add(new Mission())
                .add(new Mission())
                .add(new Mission())
                .getItems(), false);
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }
}
