/*
 * Guide page fragment that only supplies a layout and a MessagePresenter. Its view setup, listener
 * binding and the PageCallbacks hooks init and loadData all do nothing.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.MessagePresenter;
import com.sylefen.ant.ui.mvp.view.FeedbackView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.page.PageCallbacks;

public class GuideFragment extends BaseMvpFragment implements FeedbackView, PageCallbacks {
    private static GuideFragment instance;

    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void bindListeners() {}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guid_one;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {}

    @Override
    public BasePresenter getPresenter() {
        // Returns a new MessagePresenter on every call, through createPresenter.
        return createPresenter();
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

}
