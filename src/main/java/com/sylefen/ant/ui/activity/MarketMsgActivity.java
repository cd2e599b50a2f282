package com.sylefen.ant.ui.activity;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MarketMsgAdapter;
import com.sylefen.ant.ui.mvp.presenter.MarketingFeedPresenter;
import com.sylefen.ant.ui.mvp.view.MapView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;

/**
 * The news of the marketing department (category 59), one page at a time; a tap opens the article,
 * as on the market report articles.
 */
public class MarketMsgActivity extends MarketMoreArticlesActivity implements MapView {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_market_msg;
    }

    @Override
    public BasePresenter createPresenter() {
        return new MarketingFeedPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return new MarketMsgAdapter(getContext());
    }
}
