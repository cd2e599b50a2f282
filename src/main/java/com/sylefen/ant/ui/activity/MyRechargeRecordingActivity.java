/*
 * Shows the user's money records as two swipeable tabs, both backed by RechargeRecordingFragment
 * and told apart by a "type" argument of "1" or "2". The pager gets a TabPagerAdapter built from
 * the tab list, and the TabLayout is tied to that pager for its labels and selection. The back
 * image closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.RechargeRecordingFragment;
import com.sylefen.ant.ui.mvp.presenter.CommentPresenter;
import com.sylefen.ant.ui.mvp.view.PayView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * @describe 充值记录
 */
public class MyRechargeRecordingActivity extends BaseMvpActivity implements PayView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_recharge_recording;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // A limit of 2 keeps both tabs' fragments alive while swiping, so neither tab reloads when
        // the user switches back.
        viewPager.setOffscreenPageLimit(2);
        // Each fragment reads its "type" argument to pick which list it loads; the tab order here
        // sets the page order.
        ArrayList<FragmentTabItem> mList = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.recharge_record), new RechargeRecordingFragment(), new BundleBuilder().putString("type", "1").getBundle()))
                .add(new FragmentTabItem(getString(R.string.record_of_expenditure), new RechargeRecordingFragment(), new BundleBuilder().putString("type", "2").getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mList);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, since the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void initListeners() {

        imgBack.setOnClickListener(v -> {
            this.finishActivity();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // The CommentPresenter serves as the screen's presenter.
        return newPresenter();
    }

    public CommentPresenter newPresenter() {
        return new CommentPresenter();
    }
}
