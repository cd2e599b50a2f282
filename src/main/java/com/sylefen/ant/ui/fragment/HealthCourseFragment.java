/*
 * Screen that asks a ClassChildPresenter for article categories when its view is set up, then
 * builds one HealthCourseListFragment tab per category. Each child receives its category id
 * through its arguments, and the pages are hosted by this fragment's child fragment manager.
 * getInstance hands out one shared object, and onDestroy clears it so the next call builds a new
 * fragment.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.sylefen.ant.ui.mvp.presenter.ClassChildPresenter;
import com.sylefen.ant.ui.mvp.view.ArticleCatView;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;

import java.util.ArrayList;

public class HealthCourseFragment extends BaseMvpFragment implements ArticleCatView {


    @BindView(R.id.ad_viewpager)
    AdsViewPager _AdViewpager;
    @BindView(R.id.tab_layout)
    TabLayout _TabLayout;
    @BindView(R.id.view_pager)
    ViewPager _ViewPager;
    private static HealthCourseFragment instance;

    /**
     * Creates the fragment on the first call and returns that same object on every later call
     * until it is destroyed.
     */
    public static HealthCourseFragment getInstance() {

        if (instance == null) {
            instance = new HealthCourseFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a destroyed older fragment from clearing a newer instance
        // already stored in the field.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Requests categories as soon as the view exists; the cast relies on createPresenter supplying
     * a ClassChildPresenter.
     */
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        ((ClassChildPresenter) presenter).loadChildClasses();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showArticleCats(ArrayList<ArticleCat> cats) {
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when swiping back.
        _ViewPager.setOffscreenPageLimit(3);
        ListBuilder<FragmentTabItem> listBuilder = new ListBuilder<>();
        // Tabs follow list order: categories A, B, C give three pages in that order, and an empty
        // list gives an adapter with no pages.
        for (ArticleCat next : cats) {
            HealthCourseListFragment childFragment = new HealthCourseListFragment();
            // Each child reads its category from "cat_id"; the tab item hands the same bundle on.
            Bundle bundle1 = new BundleBuilder().putString("cat_id", next.cat_id).getBundle();
            childFragment.setArguments(bundle1);
            FragmentTabItem sortItem = new FragmentTabItem(next.name, childFragment, bundle1);
            listBuilder.add(sortItem);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), listBuilder.getItems());
        _ViewPager.setAdapter(adapter);
        _TabLayout.setupWithViewPager(_ViewPager);
    }

    public ClassChildPresenter newPresenter() {
        return new ClassChildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_course;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
