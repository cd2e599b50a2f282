/*
 * Lists entries loaded by MsgListPresenter with a MsgSystemAdapter that receives the presenter.
 * initView starts one load and reads no arguments. getParams returns an empty string, and row taps
 * do nothing.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgSystemAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.MsgListPresenter;
import com.sylefen.ant.ui.mvp.view.FavoriteView2;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;

public class MsgCommitTypeFourFragment extends BaseListFragment<MsgListPresenter> implements FavoriteView2 {

    /**
     * Never assigned, so getParams always returns this empty string.
     */
    private String id = new String();

    private static MsgCommitTypeFourFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_commit_type_four;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public Object getParams() {
        return id;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public MsgListPresenter createPresenter()
    {
        return new MsgListPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * A new adapter is built on each call, sharing the fragment's presenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new MsgSystemAdapter(getContext(), presenter);
    }

}
