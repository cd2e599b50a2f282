/*
 * Friend-finder screen with two tabs, "vitality" and "same task", each holding a new
 * FriendListFragment in a ViewPager linked to a TabLayout. Both fragments receive an empty
 * argument bundle. The screen creates an OrderPresenter as its presenter and takes no listeners.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.FriendListFragment;
import com.sylefen.ant.ui.mvp.presenter.OrderPresenter;
import com.sylefen.ant.ui.mvp.view.RankView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 查找好友
 */

public class FindFriendActivity extends BaseMvpActivity implements RankView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
        // The two tab items differ only in their title strings; the bundles carry no arguments.
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>().add(new FragmentTabItem(getString(R.string.vitality), new FriendListFragment(), new BundleBuilder().getBundle())).add(new FragmentTabItem(getString(R.string.same_task), new FriendListFragment(), new BundleBuilder().getBundle())).getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's pages, so the tab order follows the item list.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * createPresenter delegates to this factory.
     */
    public OrderPresenter createFindFriendPresenter() {
        return new OrderPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createFindFriendPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_find_friend;
    }

    @Override
    public void initListeners() {

    }

}
