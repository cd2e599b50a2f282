/*
 * Hosts a list page whose rows come from MsgMissionAdapter, driven by an EmptyPresenterT.
 * initThings runs the base list setup, asks the presenter to load missions, then wires the title
 * bar. getRequestParams hands the base class the keyword string. Row clicks and initListeners do
 * nothing.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MsgMissionAdapter;
import com.sylefen.ant.ui.mvp.presenter.EmptyPresenterT;
import com.sylefen.ant.ui.mvp.view.CommentView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

/**
 * 描述  消息任务列表
 */
public class MsgMissionActivity extends BaseRecyclerActivity implements CommentView{
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    /**
     * Starts as a new empty string and is never reassigned here, so every request receives an
     * empty keyword.
     */
    private String              keyword=new String();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_mission;
    }

    @Override
    public void onItemClick(int position, Object data, View v) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public EmptyPresenterT newPresenter() {
        return new EmptyPresenterT();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new MsgMissionAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        return keyword;
    }

    @Override
    protected void initThings(Bundle bundle) {
        super.initThings(bundle);
        ((EmptyPresenterT) presenter).loadMissions();
        _TitleBar.setView(this);
    }

    @Override
    public void initListeners() {

    }
}
