/*
 * Builds a two-tab pager screen. initThings creates one MineProgramFragment tab and one
 * MineAnswerFragment tab, each titled from a string resource and given an empty bundle. It hands
 * both to a TabPagerAdapter and links the TabLayout to the ViewPager. A MineFeedbackPresenter is
 * created, but this activity makes no calls on it.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MineAnswerFragment;
import com.sylefen.ant.ui.fragment.MineProgramFragment;
import com.sylefen.ant.ui.mvp.presenter.MineFeedbackPresenter;
import com.sylefen.ant.ui.mvp.view.AddressView2;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MineRespondActivity extends BaseMvpActivity implements AddressView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_respond;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // A limit of 1 keeps one page on each side of the current page alive, which with two tabs
        // means both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        // The order of add calls is the tab order shown: my_question first, then i_answer.
        ArrayList<FragmentTabItem> arrayList = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.my_question), new MineProgramFragment(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.i_answer), new MineAnswerFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), arrayList);
        viewPager.setAdapter(tabPagerAdapter);
        // Runs after setAdapter so the tab layout takes its tabs and titles from the adapter just
        // set.
        tabLayout.setupWithViewPager(viewPager);
    }

    public MineFeedbackPresenter newPresenter() {
        return new MineFeedbackPresenter();
    }

}
