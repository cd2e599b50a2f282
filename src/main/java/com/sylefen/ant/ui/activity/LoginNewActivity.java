/*
 * Shows a two-page screen whose pages are an agent registration fragment and a member registration
 * fragment, with a back button and a link to RegisteredClassActivity. initThings wires a ViewPager
 * holding the two pages to the TabLayout, and initListeners attaches the back and register clicks;
 * both rely on the bound views already being set.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.RegisteredMemberFragment;
import com.sylefen.ant.ui.fragment.RegisteredProxyFragment;
import com.sylefen.ant.ui.mvp.presenter.EmptyPresenter;
import com.sylefen.ant.ui.mvp.view.AccountSecurityView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;

import java.util.ArrayList;

/**
 * des:登录
 */
public class LoginNewActivity extends BaseMvpActivity implements AccountSecurityView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;

    /**
     * Returns the concrete presenter type; createPresenter hands the same object out as a
     * BasePresenter.
     */
    public EmptyPresenter newPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Back closes this screen; the register text opens RegisteredClassActivity without extras.
        imageBack.setOnClickListener(v -> {
            finishActivity();
        });
        tvRegistered.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), RegisteredClassActivity.class);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // With only two pages, a limit of 2 keeps both fragments' views alive while the user
        // switches between tabs.
        viewPager.setOffscreenPageLimit(2);
        // Tab order follows list order, agent first and member second; each page gets the bundle
        // of a fresh BundleBuilder with nothing put in it.
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.agent), new RegisteredProxyFragment(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.member), new RegisteredMemberFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter mTabBannerAdapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(mTabBannerAdapter);
        // Called after setAdapter so the TabLayout builds one tab per adapter page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_new;
    }
}
