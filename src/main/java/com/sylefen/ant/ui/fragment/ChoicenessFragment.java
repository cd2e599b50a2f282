/*
 * Shows the featured page: an ad pager, the first hot topic, a discussion list and course data,
 * with pull-to-refresh. initView and onRefresh ask HomeAdsPresenter for the featured data and the
 * ad list. The results come back through showChoiceness and showChoicenessAds, and showEmptyState
 * starts or stops the refresh spinner. getInstance hands out one stored instance until that
 * instance is destroyed.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.ChoicenessHotActivity;
import com.sylefen.ant.ui.activity.HealthCoursesActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.sylefen.ant.ui.mvp.presenter.HomeAdsPresenter;
import com.sylefen.ant.ui.mvp.view.ChoicenessView;
import com.sylefen.ant.ui.widget.ChoicenessTitleView;
import com.sylefen.ant.ui.widget.FindHealthView;
import com.sylefen.ant.ui.widget.HealthCourceView;
import com.sylefen.ant.ui.widget.HealthDiscusstextView;
import com.sylefen.ant.ui.widget.HealthTestView;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

/**
 * 精选
 */
public class ChoicenessFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener, ChoicenessView {
    //单例
    private static ChoicenessFragment instance;

    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    @BindView(R.id.health_view)
    HealthCourceView _HealthView;
    @BindView(R.id.health_test)
    HealthTestView _HealthTest;
    @BindView(R.id.view_hot_more)
    ChoicenessTitleView _ViewHotMore;
    @BindView(R.id.find_item_view)
    FindHealthView _FindItemView;
    @BindView(R.id.view_health_course_more)
    ChoicenessTitleView _ViewHealthCourseMore;
    @BindView(R.id.view_discuss_more)
    ChoicenessTitleView _ViewDiscussMore;
    @BindView(R.id.text)
    HealthDiscusstextView Text;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    /**
     * Returns the same instance after the first call until it is destroyed, so bound views and
     * listeners belong to that one object.
     */
    public static ChoicenessFragment getInstance() {
        if (instance == null) {
            instance = new ChoicenessFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this object, so a different
        // instance stored later survives.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 下拉刷新
     */
    private void initSwipeRefresh(View view){
        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimaryDark );
        //设置监听
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Starts the same two loads as onRefresh, then attaches the refresh listener and colors.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //获取数据
        ((HomeAdsPresenter) presenter).loadChoiceness();
        //精选广告列表
        ((HomeAdsPresenter) presenter).loadAds();
        //初始化下拉刷新布局
        initSwipeRefresh(view);
    }

    /**
     * 显示 精选数据
     */
    @Override
    public void showChoiceness(Choiceness choiceness) {
        // Only the first hot entry is shown; with an empty list both that item and its "see more"
        // title are hidden.
        if (choiceness.hot.size() > 0) {
                        _FindItemView.setVisibility(View.VISIBLE);
                        _ViewHotMore.setVisibility(View.VISIBLE);
                        _FindItemView.setData(choiceness.hot.get(0));
                        // On click, the listener reads hot.get(0) from the Choiceness captured
                        // here and opens the article detail with that id and the localized title.
                        _FindItemView.setOnClickListener(view1 -> {
                            //查看动态详情
                            ActivityUtils.startActivity(getContext(), ArticleDetailActivity.class, new BundleBuilder()
                                    .putString("article_id", choiceness.hot.get(0).article_id)
                                    .putString("article_title", getString(R.string.dynamic_details))
                                    .getBundle());
                        });
        } else {
            _FindItemView.setVisibility(View.GONE);
            _ViewHotMore.setVisibility(View.GONE);
        }

        //热门讨论
        Text.setData(choiceness.talk);
        _HealthView.setDatas(choiceness.ad.ad_content);
    }

    /**
     * 显示精选广告列表
     */
    @Override
    public void showChoicenessAds(ArrayList<Ad> adList) {
        _AdViewpager.setData(adList, "1");
    }

    /**
     * 显示刷新状态
     *
     * @param isRefresh 是否刷新
     */
    @Override
    public void showEmptyState(boolean isRefresh) {
        // The presenter calls this with true or false to show or stop the spinner; the layout also
        // shows the spinner on its own when the user pulls.
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void initListeners() {
        //热门话题排行 查看更多
        _ViewHotMore.setOnClickListener(view -> {
            // Opens the hot list screen with type "0".
            ActivityUtils.startActivity(getContext(), ChoicenessHotActivity.class, new BundleBuilder().putString("type", "0").getBundle());
        });

        //健康课程 查看更多
        _ViewHealthCourseMore.setOnClickListener(view -> {
            ActivityUtils.startActivity(getContext(), HealthCoursesActivity.class);
        });

        //最新讨论分类 查看更多
        _ViewDiscussMore.setSeeMoreItem(false);

    }

    public HomeAdsPresenter newPresenter() {
        return new HomeAdsPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_choiceness;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns a HomeAdsPresenter, which is why presenter is cast to that type in initView and
        // onRefresh.
        return newPresenter();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //获取数据
        ((HomeAdsPresenter) presenter).loadChoiceness();
        //精选广告列表
        ((HomeAdsPresenter) presenter).loadAds();
    }


}
