/*
 * Shows a discussion list under a title bar, with data fetched by DiscussPresenter and rendered by
 * DiscussAdapter. The base recycler activity takes the presenter, the adapter and the empty
 * content string as request parameter from the overridden hooks. initThings shows the loading
 * indicator and asks the presenter to load data.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DiscussAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.DiscussPresenter;
import com.sylefen.ant.ui.mvp.view.HomeView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.TitleBar;

public class DiscussActivity extends BaseRecyclerActivity implements HomeView {

    /**
     * Never assigned, so the request parameter is always an empty string.
     */
    private String content = new String();

    @BindView(R.id.title_bar) TitleBar titleBar;

    @Override
    public Object getRequestParams() {
        return content;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return newAdapter();
    }

    public DiscussPresenter newPresenter() {
        return new DiscussPresenter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new DiscussAdapter(getContext());
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs before the presenter casts, which rely on createPresenter returning
        // a DiscussPresenter.
        super.initThings(savedInstanceState);
        ((DiscussPresenter) presenter).showLoading();
        titleBar.setView(this);

        ((DiscussPresenter) presenter).loadData();
    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }
}
