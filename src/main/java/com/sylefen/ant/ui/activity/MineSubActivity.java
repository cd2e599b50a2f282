/*
 * Lists SelectedColumnEntity items through a MineSubPresenter and a MineSubAdapter, and tapping a
 * row opens TrainColumMoresActivity for that column. The request parameter is an empty string
 * field. initThings asks the presenter to refresh and then to load data.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MineSubAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.mvp.presenter.MineSubPresenter;
import com.sylefen.ant.ui.mvp.view.NoticeView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class MineSubActivity extends BaseRecyclerActivity implements NoticeView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Always an empty string and never reassigned; getRequestParams returns it as the request
     * parameter.
     */
    private String placeholder = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_sub;
    }

    @Override
    public void initListeners() {

    }

    public BaseRecyclerAdapter createAdapter() {
        return new MineSubAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        return placeholder;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The presenter is used only after super.initThings returns, and refresh is requested
        // before loadData.
        super.initThings(savedInstanceState);
        ((MineSubPresenter) presenter).refresh();
        titleBar.setView(this);
        ((MineSubPresenter) presenter).loadData();
    }

    public MineSubPresenter newPresenter() {
        return new MineSubPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
        // The clicked item is cast to SelectedColumnEntity, so the adapter data must hold only
        // that type; its column_id and name become the column_id and title extras.
        ActivityUtils.startActivity(getContext(), TrainColumMoresActivity.class, new BundleBuilder()
        .putString("column_id", ((SelectedColumnEntity)item).column_id)
        .putString("title", ((SelectedColumnEntity)item).name)
        .getBundle());
    }
}
