/*
 * Shows an ad pager above a tab pager. initViews asks HomePresenter3 to load, and the results
 * arrive through the HomeView3 callbacks. showHomeAds fills the ad pager, and showHomeCategories
 * builds one tab per category, each backed by a new SmallTestFragment. getInstance hands out one
 * shared instance until onDestroy releases it.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.HomePresenter3;
import com.sylefen.ant.ui.mvp.view.HomeView3;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;

import java.util.ArrayList;

public class FindTestFragment extends BaseMvpFragment<HomePresenter3> implements HomeView3 {

    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;
    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    private static FindTestFragment instance;

    public static FindTestFragment getInstance() {
        if (instance == null) {
            instance = new FindTestFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared slot only when it still holds this fragment.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        presenter.loadNeedTest();


    }


    @Override
    public void bindListeners() {

    }


    @Override
    public void showHomeArticleCats(ArrayList<ArticleCat> data) {

    }

    @Override
    public void showHomeAds(ArrayList<Ad> banners) {
        _AdViewpager.setData(banners, "1");
    }

    public HomePresenter3 createPresenter() {
        return new HomePresenter3();
    }

    @Override
    public void showHomeCategories(ArrayList<ArticleCat> data) {
        _ViewPager.setOffscreenPageLimit(3);

        ListBuilder<FragmentTabItem> builder = new ListBuilder<>();
        // Each category gets its own SmallTestFragment, with its cat_id passed as the "cat_id"
        // argument. An empty list gives a pager with no tabs, and a null list throws here.
        for (ArticleCat item : data) {
            SmallTestFragment fragment = new SmallTestFragment();
            builder.add(new FragmentTabItem(item.name, fragment, new BundleBuilder().putString("cat_id", item.cat_id).getBundle()));
        }

        // A fresh adapter replaces any earlier one, so a repeat call rebuilds all the tabs.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), builder.getItems());
        _ViewPager.setAdapter(adapter);
        _TabLayout.setupWithViewPager(_ViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_test;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }
}
