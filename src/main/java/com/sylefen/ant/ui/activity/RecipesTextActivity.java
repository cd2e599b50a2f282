/*
 * List screen built on BaseRecyclerActivity that shows RecipesTextAdapter items in a three-column
 * grid. It uses an IdlePresenter, which starts loading in initThings. The request parameter given
 * to the base class is the private key field, an empty string that nothing in this class
 * reassigns. Item clicks are received but do nothing.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.RecipesTextAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.IdlePresenter;
import com.sylefen.ant.ui.mvp.view.ScheduleView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class RecipesTextActivity extends BaseRecyclerActivity implements ScheduleView {


    /**
     * Always the empty string, because it is private and never assigned after construction.
     */
    private String key = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipes_text;
    }

    @Override
    public void onItemClick(int position, Object bean, View type) {

    }

    @Override
    public Object getRequestParams() {
        // Returned as-is to the base class as the request parameter.
        return key;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        // The adapter built here is handed to the base class as its ActivityDelegate.
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new RecipesTextAdapter(getContext());
    }

    public IdlePresenter newPresenter() {
        return new IdlePresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base setup runs first, then the load starts, and then the grid layout manager is
        // set.
        super.initThings(savedInstanceState);
        ((IdlePresenter) presenter).loadData();
        titleBar.setView(this);
        // Three columns per row.
        iRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

    }
}
