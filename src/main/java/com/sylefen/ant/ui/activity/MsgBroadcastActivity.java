/*
 * Lists broadcast messages using NoticePresenter2 and MsgBroadcastAdapter and loads them once in
 * initThings. Tapping a row does nothing. refreshSearch, called through SearchView3, redraws the
 * row at the adapter's position field. The adapter reference comes from newAdapter, so that call
 * must happen before refreshSearch.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgBroadcastAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.NoticePresenter2;
import com.sylefen.ant.ui.mvp.view.SearchView3;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

/**
 * description: 广播消息
 */

public class MsgBroadcastActivity extends BaseRecyclerActivity implements SearchView3 {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    private String payload = new String();
    /**
     * Set only in newAdapter, so refreshSearch throws a NullPointerException if it runs before the
     * list adapter is created.
     */
    private MsgBroadcastAdapter adapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_msg_broadcast;
    }


    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    /**
     * Keeps a reference so refreshSearch can reach the adapter's current position.
     */
    public BaseRecyclerAdapter newAdapter() {
        // The cast needs createPresenter to have produced a NoticePresenter2 first.
        adapter = new MsgBroadcastAdapter(getContext(), (NoticePresenter2) presenter);
        return adapter;
    }

    @Override
    public void onItemClick(int position, Object tag, View view) {

    }

    @Override
    public Object getRequestParams() {
        // Returns the same string field on every call; this class never reassigns it.
        return payload;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {

        super.initThings(savedInstanceState);
        ((NoticePresenter2) presenter).loadData();
        _TitleBar.setView(this);
    }

    public NoticePresenter2 newPresenter() {
        return new NoticePresenter2();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void refreshSearch() {
        // Only the row at the adapter's current position is redrawn; all other rows keep their
        // bound data.
        adapter.notifyItemChanged(adapter.position);
        adapter.notifyItemChanged(adapter.position);
    }
}
