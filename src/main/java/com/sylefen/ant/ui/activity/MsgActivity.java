/*
 * Shows a message list through BaseRecyclerActivity with MsgAdapter and starts loading through
 * MsgPresenter when created. A tapped row's position is remembered. When a screen started with
 * request code 1008 returns RESULT_OK, only that row is refreshed.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.MsgPresenter;
import com.sylefen.ant.ui.mvp.view.ReplyView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class MsgActivity extends BaseRecyclerActivity implements ReplyView {

    /**
     * Set by onItemClick and 0 by default, so a matching result that arrives before any tap
     * refreshes the first row.
     */
    private int selectedIndex;

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    private String data = new String();


    @Override
    public int provideContentViewId() {
        return R.layout.activity_msg;
    }

    @Override
    public ActivityDelegate createAdapter() {
        // The cast needs the presenter created by createPresenter to be a MsgPresenter, which
        // newPresenter guarantees.
        return new MsgAdapter(getContext(), (MsgPresenter) presenter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onItemClick(int position, Object tag, View view) {
        selectedIndex = position;


    }

    @Override
    public Object getRequestParams() {
        return data;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // Runs after base setup and before the refresh indicator starts and loading begins.
        onError(3, null);
        startRefresh();
        ((MsgPresenter) presenter).loadData();
        _TitleBar.setView(this);
    }

    public MsgPresenter newPresenter() {
        return new MsgPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. Any other result leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1008) {
            adapter.refreshItem(selectedIndex);
        }
    }
}
