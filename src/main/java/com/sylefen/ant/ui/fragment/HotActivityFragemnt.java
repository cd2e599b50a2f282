/*
 * Activity screen with onway and ready sections under a pull-to-refresh layout. initView inflates
 * a placeholder stub, asks HotActivityPresenter for the activities and the news ticker, and wires
 * the refresh listener. showActivity then swaps the placeholder for the data area and fills both
 * section views. A pull waits five seconds before repeating both loads, and showLoadMore drives
 * the spinner; getInstance shares one fragment until onDestroy clears it.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.HotActivity;
import com.sylefen.ant.ui.mvp.presenter.HotActivityPresenter;
import com.sylefen.ant.ui.mvp.view.ActivityView;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.HotActivityView;
import com.tellelia.base.presenter.BasePresenter;

public class HotActivityFragemnt extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener, ActivityView {

    @BindView(R.id.hot_activity_ing)
    HotActivityView hotActivityIng;
    @BindView(R.id.hot_activity_old)
    HotActivityView hotActivityOld;
    @BindView(R.id.title_ing)
    ChoicenessTitleView titleIng;
    @BindView(R.id.title_old)
    ChoicenessTitleView titleOld;


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.lay_data)
    LinearLayout layData;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.stub)
    ViewStub stub;
    private static HotActivityFragemnt instance;

    /**
     * Returns one shared fragment, created on the first call and kept until it is destroyed.
     */
    public static HotActivityFragemnt getInstance() {
        if (instance == null) {
            instance = new HotActivityFragemnt();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the stored instance clears the field, so destroying a stale copy leaves a newer one
        // reachable.
        if (instance == this) {
            instance = null;
        }
    }


    private void initRefreshLayout(View view) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        // Registering this fragment makes a pull gesture call onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Inflated before any load starts, so the placeholder is already in place when
        // showActivity hides it.
        stub.inflate();
        ((HotActivityPresenter) presenter).loadActivity();
        ((HotActivityPresenter) presenter).loadNewsTicker();
        initRefreshLayout(view);
    }

    @Override
    public void showActivity(HotActivity activity) {
        layData.setVisibility(View.VISIBLE);
        // Once the stub has been inflated, setting its visibility applies to the view it inflated,
        // so this hides the placeholder.
        stub.setVisibility(View.GONE);
        // Sections are only switched on here, never off: for example, two onway entries and no
        // ready entries show linear but leave titleOld as it was.
        if (activity.onway.size() > 0) {
            linear.setVisibility(View.VISIBLE);
        }
        if (activity.ready.size() > 0) {
            titleOld.setVisibility(View.VISIBLE);
        }
        hotActivityIng.setOnwayData(activity.onway);
        hotActivityOld.setReadyData(activity.ready);
    }

    @Override
    public void showLoadMore(boolean onOff) {
        swipeRefreshLayout.setRefreshing(onOff);
    }

    @Override
    public void setListener() {
        titleIng.setSeeMoreItem(false);
        titleOld.setSeeMoreItem(false);
    }

    public HotActivityPresenter newPresenter() {
        return new HotActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_activity_fragemnt;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRefresh() {
        // Handler() binds to the current thread's looper, so the reload runs on the UI thread 5000
        // ms after the pull, and each pull queues its own delayed reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((HotActivityPresenter) presenter).loadActivity();
                ((HotActivityPresenter) presenter).loadNewsTicker();
            }
        }, 5000);
    }


}
