/*
 * Shows a diet page with an ad banner pager, a tips list of articles, two tiles that open other
 * activities, and pull-to-refresh, with article paging driven by a page counter. initViews sets up
 * the refresh layout and asks HomePresenter2 for page 1. The presenter's results come back through
 * showArticles, showBanners and showLoadMore. Pulling down resets the counter to 1. Lifting a
 * finger while the bottom of the scroll content is in view raises the counter by one and loads
 * that page. The refresh layout is looked up by hand in initSwipeRefresh, so that method must run
 * before the presenter calls showLoadMore.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.FoodBankActivity;
import com.sylefen.ant.ui.activity.RecipesClassActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.HomePresenter2;
import com.sylefen.ant.ui.mvp.view.SearchView2;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.widget.LittleTipsView;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class DietFragment extends BaseMvpFragment<HomePresenter2> implements SwipeRefreshLayout.OnRefreshListener, SearchView2 {

    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    @BindView(R.id.tips_view)
    LittleTipsView _TipsView;
    @BindView(R.id.lay_foods_bank)
    FrameLayout _LayFoodsBank;
    @BindView(R.id.lay_health_recipe)
    FrameLayout _LayHealthRecipe;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Current article page: initViews and onRefresh set it to 1, and each release at the bottom of
     * the scroll content adds one before loading.
     */
    int page;
    private static DietFragment instance;
    private SwipeRefreshLayout refreshLayout;


    /**
     * Registers this fragment as the refresh listener, so a pull-down gesture lands in onRefresh.
     */
    private void initSwipeRefresh(View view) {
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
        refreshLayout.setOnRefreshListener(this);
    }

    public HomePresenter2 createPresenter() {
        return new HomePresenter2();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initSwipeRefresh(view);
        // Paging starts at 1 here, as onRefresh does.
        page = 1;
        presenter.loadArticles(page);
    }

    @Override
    public void showArticles(ArrayList<SearchArticles> datas) {
        _TipsView.setTips((List) datas);
    }

    @Override
    public void showLoadMore(boolean more) {
        // The presenter's flag drives the spinner directly: true keeps it spinning and false stops
        // it.
        refreshLayout.setRefreshing(more);
    }


    @Override
    public void bindListeners() {
        _LayFoodsBank.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), FoodBankActivity.class));
        _LayHealthRecipe.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), RecipesClassActivity.class));
        // Loads the next page when the finger is lifted at the bottom of the content
        scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                View contentView = scroll.getChildAt(0);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // True when the content's bottom edge is inside the viewport. For example,
                        // content 2000 px tall, scrolled 1200 px, in an 800 px viewport gives 2000
                        // <= 2000, so page 2 loads after page 1. Content shorter than the viewport
                        // passes at any scroll position, so each release there loads another page.
                        if (contentView != null && contentView.getMeasuredHeight() <= scroll.getScrollY() + scroll.getHeight()) {
                            page++;
                            presenter.loadArticles(page);
                        } else if (scroll.getScrollY() == 0) {
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // and flings.
                return false;
            }
        });
    }

    @Override
    public void showBanners(ArrayList<Ad> banners) {
        _AdViewpager.setData(banners, "1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diet;
    }

    @Override
    public BasePresenter getPresenter() {
        // Each call builds a fresh HomePresenter2 through createPresenter.
        return createPresenter();
    }

    @Override
    public void onRefresh() {
        // Starts paging over from the first page when the user pulls down.
        page = 1;
        presenter.loadArticles(page);
    }
}
