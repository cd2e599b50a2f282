/*
 * Shows a tabbed pager of article categories. initThings asks a ClassChildPresenter3 to load the
 * categories and sets up the title bar. The presenter answers through showArticleCats, which
 * builds one SmallTestFragment per ArticleCat, pairs each with a bundle holding its cat_id, and
 * binds the pages to the tab strip.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.SmallTestFragment;
import com.sylefen.ant.ui.mvp.presenter.ClassChildPresenter3;
import com.sylefen.ant.ui.mvp.view.ArticleCatView3;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class SmallTestActivity extends BaseMvpActivity implements ArticleCatView3 {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.material_selectImg)
    ImageView materialSelectImg;
    @BindView(R.id.material_selectLl)
    LinearLayout materialSelectLl;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lay_body)
    LinearLayout layBody;

    public ClassChildPresenter3 newPresenter() {
        return new ClassChildPresenter3();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((ClassChildPresenter3) presenter).loadClassChild();
        titleBar.setView(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_small_test;
    }

    @Override
    public void showArticleCats(ArrayList<ArticleCat> dic) {
        //设置页面间的缓存个数
        viewPager.setOffscreenPageLimit(3);
        ListBuilder<FragmentTabItem> itemListBuilder = new ListBuilder<>();
        // Tab titles come from entity.name in list order; an empty list yields an adapter with no
        // pages.
        for (ArticleCat entity : dic) {
            SmallTestFragment fragment = new SmallTestFragment();
            itemListBuilder.add(new FragmentTabItem(entity.name, fragment, new BundleBuilder().putString("cat_id", entity.cat_id).getBundle()));
        }


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), itemListBuilder.getItems());
        viewPager.setAdapter(tabPagerAdapter);
        // Linking after the adapter is set lets the tab layout build its tabs from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
