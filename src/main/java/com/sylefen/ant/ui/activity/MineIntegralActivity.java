/*
 * Shows a screen of three swipeable tabs, labelled with the today, this_week and this_month
 * strings, each backed by its own fragment in a ViewPager. initThings builds the tab list, hands
 * it to a TabPagerAdapter and then lets the TabLayout build its tabs from that pager.
 * initListeners makes the title bar's right-hand text open RecordHistoryActivity. The presenter is
 * a MineSettingsPresenter, returned through createPresenter.
 */
package com.sylefen.ant.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MineDayFragment;
import com.sylefen.ant.ui.fragment.MineMonthFragment;
import com.sylefen.ant.ui.fragment.MineWeekFragment;
import com.sylefen.ant.ui.mvp.presenter.MineSettingsPresenter;
import com.sylefen.ant.ui.mvp.view.ReceiptView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * Describe:我的积分
 */

public class MineIntegralActivity extends BaseMvpActivity implements ReceiptView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(getContext(), RecordHistoryActivity.class);
            }
        });
    }


    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));

        //设置ViewPager缓存3个页面
        viewPager.setOffscreenPageLimit(2);


        // Tab order follows the add order, and each fragment gets its own empty arguments bundle,
        // so the three pages differ only by fragment class.
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.today), new MineDayFragment(),
                        new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.this_week), new MineWeekFragment(),
                        new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.this_month), new MineMonthFragment(),
                        new BundleBuilder().getBundle()))
                .getItems();

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(adapter);

        // Must come after setAdapter: setupWithViewPager fills the tabs from the pager's adapter
        // and keeps the selected tab and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_integral;
    }

    /**
     * createPresenter returns this MineSettingsPresenter as the activity's BasePresenter.
     */
    public MineSettingsPresenter newPresenter() {
        return new MineSettingsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
