/*
 * Lists columns in a pull-to-refresh recycler built on BaseRecyclerActivity, with a
 * TrainColumAdapter for items and ColumnPresenter2 for data. initThings runs the base setup, binds
 * the title bar and asks the presenter to load. Tapping an item opens TrainColumMoresActivity with
 * that column's id and name.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainColumAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.mvp.presenter.ColumnPresenter2;
import com.sylefen.ant.ui.mvp.view.CourseMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

public class TrainColumActivity extends BaseRecyclerActivity implements CourseMarkerView {

    /**
     * Returned from getRequestParams; no code here assigns it again.
     */
    private String tag = new String();

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_colum;
    }

    @Override
    public Object getRequestParams() {
        return tag;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * The adapter is returned where the base class expects an ActivityDelegate, so
     * BaseRecyclerAdapter must be one for this to compile.
     */
    @Override
    public ActivityDelegate createAdapter() {
        return buildAdapter();
    }

    public BaseRecyclerAdapter buildAdapter() {
        return new TrainColumAdapter(getContext());
    }

    public ColumnPresenter2 buildPresenter() {
        return new ColumnPresenter2();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        ((ColumnPresenter2) presenter).loadData();
        // smoothScrollBy takes pixel offsets, and a negative y scrolls the list 150 pixels toward
        // its top.
        iRecyclerView.smoothScrollBy(0, -150);
    }

    @Override
    public void onItemClick(int position, Object model, View view) {
        // Items from the adapter must be SelectedColumnEntity, or these casts throw
        // ClassCastException. The "column_id" and "title" extras carry the column's id and name.
        ActivityUtils.startActivity(getContext(), TrainColumMoresActivity.class,
                new BundleBuilder()
                        .putString("column_id", ((SelectedColumnEntity) model).column_id)
                        .putString("title",((SelectedColumnEntity) model).name)
                        .getBundle());
    }
}
