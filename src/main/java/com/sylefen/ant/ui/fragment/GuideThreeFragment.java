/*
 * Guide screen that only inflates fragment_guid_three. Every view callback is empty, and no method
 * here calls into the MessagePresenter it creates.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.MessagePresenter;
import com.sylefen.ant.ui.mvp.view.FeedbackView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.callback.ViewCallback;

public class GuideThreeFragment extends BaseMvpFragment<MessagePresenter> implements FeedbackView,ViewCallback {

    private static GuideThreeFragment instance;



    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_guid_three;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {

    }
    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showEmpty()
    {

    }

    /**
     * Goes through createPresenter, so each call returns a new MessagePresenter.
     */
    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }
}
