/*
 * Hosts a sports home screen: an ad pager above a tab strip whose pages are built from categories
 * delivered by SportsPresenter. initView only asks the presenter to load home data. The
 * presenter's callbacks then fill the ad pager and build one SportsListFragment tab per category,
 * each given its category id under "cat_id". getInstance keeps one shared instance, which
 * onDestroy clears.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.SportsPresenter;
import com.sylefen.ant.ui.mvp.view.SportsView;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.BundleBuilder;

import java.util.ArrayList;

public class SportsFragment extends BaseMvpFragment implements SportsView {
    private static SportsFragment instance = null;
    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;
    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;

    /**
     * Creates one shared instance on first use and returns that same fragment on every later call
     * until it is destroyed.
     */
    public static SportsFragment getInstance() {
        if (instance == null) {
            instance = new SportsFragment();
        }
        return instance;
    }

    /**
     * Clears the shared reference only while it still points to this fragment, so destroying some
     * other instance leaves the current shared one in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((SportsPresenter) presenter).loadHomeData();
    }

    @Override
    public void showHomeAds(ArrayList<Ad> AdList) {
        // The ad list is handed to the pager as received, with no null or empty check here.
        _AdViewpager.setData(AdList, "1");
    }

    @Override
    public void showHomeCategories(ArrayList<ArticleCat> lists) {

    }

    @Override
    public void showHomeArticleCats(ArrayList<ArticleCat> lists) {
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not recreate their fragments.
        _ViewPager.setOffscreenPageLimit(3);
        ListBuilder<FragmentTabItem> builder = new ListBuilder<>();
        // A null list throws NullPointerException here; an empty list yields an adapter with no
        // tabs.
        for (ArticleCat temp : lists) {
            SportsListFragment fragment = new SportsListFragment();
            // The tab title is the category name, and the page receives the category id as
            // "cat_id", which SportsListFragment reads in its initView.
            FragmentTabItem item = new FragmentTabItem(temp.name, fragment, new BundleBuilder().putString("cat_id", temp.cat_id).getBundle());
            builder.add(item);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), builder.getItems());
        _ViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's current adapter, so this call has to
        // come after setAdapter.
        _TabLayout.setupWithViewPager(_ViewPager);

    }

    @Override
    public void initListener() {

    }

    public SportsPresenter createPresenter() {
        return new SportsPresenter();
    }

    /**
     * initView casts the inherited presenter to SportsPresenter, so this method must keep
     * returning one.
     */
    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports;
    }
}
