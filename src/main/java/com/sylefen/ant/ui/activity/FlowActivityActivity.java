/*
 * Shows two tabs in a ViewPager, each holding a separate FlowFragment. The tabs differ only in
 * their "type" argument, "1" for the return-process tab and "2" for the transfer-process tab. The
 * pages are wrapped in a TabPagerAdapter, and the TabLayout is linked to the pager so its tabs
 * follow the pages.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.FlowFragment;
import com.sylefen.ant.ui.mvp.presenter.ActivityPresenter;
import com.sylefen.ant.ui.mvp.view.InviteView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class FlowActivityActivity extends BaseMvpActivity implements InviteView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public ActivityPresenter createFlowPresenter() {
        return new ActivityPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createFlowPresenter();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_flow;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // With two pages, a limit of 2 keeps the neighbouring fragment alive instead of destroying
        // it when the user swipes away.
        viewPager.setOffscreenPageLimit(2);
        // Each tab gets its own fragment instance and its own bundle; the fragment tells the two
        // apart only by the "type" string.
        ArrayList<FragmentTabItem> contentFragments = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.return_process), new FlowFragment(), new BundleBuilder().putString("type", "1").getBundle()))
                .add(new FragmentTabItem(getString(R.string.transfer_process), new FlowFragment(), new BundleBuilder().putString("type", "2").getBundle()))
                .getItems();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), contentFragments);
        viewPager.setAdapter(pagerAdapter);
        // Must run after setAdapter, because the TabLayout builds its tabs from the pager's
        // current adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListeners() {


    }
}
