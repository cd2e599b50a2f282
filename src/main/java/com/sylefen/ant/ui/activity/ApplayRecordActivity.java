/*
 * Record list screen built on BaseRecyclerActivity. It supplies an ApplyRecordPresenter and an
 * ApplayRecordAdapter through public factory methods and returns tag as its request parameter. In
 * initThings it starts the presenter's load after the base setup has run.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.ApplayRecordAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.ApplyRecordPresenter;
import com.sylefen.ant.ui.mvp.view.MessageMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class ApplayRecordActivity extends BaseRecyclerActivity implements MessageMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String tag = new String();

    @Override
    public Object getRequestParams() {
        // The same tag object is returned on every call.
        return tag;
    }

    @Override
    public BasePresenter createPresenter() {
        return newApplayPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newApplayAdapter();
    }


    @Override
    public void initListeners() {

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Base setup runs first. The next line casts presenter to ApplyRecordPresenter and asks it
        // to load data. The cast holds only while createPresenter keeps returning that type.
        super.initThings(savedInstanceState);
        ((ApplyRecordPresenter) presenter).loadData();
        titleBar.setView(this);

    }

    public BaseRecyclerAdapter newApplayAdapter() {
        // The adapter is built with this screen's context; createAdapter passes it on as the
        // ActivityDelegate.
        return new ApplayRecordAdapter(getContext());
    }

    public ApplyRecordPresenter newApplayPresenter() {
        return new ApplyRecordPresenter();
    }

    @Override
    public void onItemClick(int position, Object o, View view) {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_applay_record;
    }
}
