/*
 * Lists entries loaded by ActivityMsgPresenter with a MsgCommitTypeTwoAdapter that receives the
 * presenter. initView starts one load and reads no arguments. getParams returns an empty string,
 * and row taps and onResetDone do nothing.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MsgCommitTypeTwoAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.ActivityMsgPresenter;
import com.sylefen.ant.ui.mvp.view.ResetView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;

public class MsgCommitTypeTwoFragment extends BaseListFragment<ActivityMsgPresenter> implements ResetView {

    /**
     * Never assigned, so getParams always returns this empty string.
     */
    private String id = new String();

    private static MsgCommitTypeTwoFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_commit_type_two;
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

    public ActivityMsgPresenter createPresenter() {
        return new ActivityMsgPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * The adapter is also stored in adapter16 and gets the fragment's presenter.
     */
    public BaseRecyclerAdapter createAdapter() {


        adapter16 = new MsgCommitTypeTwoAdapter(getContext(), presenter);
        return adapter16;
    }
    private MsgCommitTypeTwoAdapter adapter16;

    @Override
    public void onResetDone() {

    }
}
