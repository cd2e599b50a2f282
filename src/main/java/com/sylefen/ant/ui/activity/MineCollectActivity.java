/*
 * Shows the user's collected items as two swipeable tabs. initThings builds a two-item list of tab
 * labels and fragments, one for collected articles and one for collected finds, each given an
 * empty bundle. That list is handed to a TabPagerAdapter on the ViewPager, and the TabLayout is
 * linked to the pager before each tab gets its own custom layout.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MIneCollectArticlesFragment;
import com.sylefen.ant.ui.fragment.MIneCollectFindFragment;
import com.sylefen.ant.ui.mvp.presenter.ContentPresenter;
import com.sylefen.ant.ui.mvp.view.FooterView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MineCollectActivity extends BaseMvpActivity implements FooterView {

    public ContentPresenter buildPresenter() {
        return new ContentPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {

    }

    /**
     * setOffscreenPageLimit(2) is at least the number of tabs, so with two tabs both fragments
     * stay alive when switching.
     */
    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        viewPager.setOffscreenPageLimit(2);
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.source_material), new MIneCollectArticlesFragment(), new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.find), new MIneCollectFindFragment(), new BundleBuilder().getBundle()))
                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) and getTabAt(1) exist only after setupWithViewPager has made tabs from the
        // adapter's two items; changing the tab order or count means updating these indices and
        // layouts too.
        tabLayout.getTabAt(0).setCustomView(R.layout.entry_collect);
        tabLayout.getTabAt(1).setCustomView(R.layout.entry_collect_right);
    }

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_collect;
    }


}
