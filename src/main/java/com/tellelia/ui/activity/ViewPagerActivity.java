/*
 * Builds a paging screen in initThings. The subclass's fragments become the pages of a
 * FragmentPagerAdapter on the subclass's ViewPager. The subclass's indicator is then tied to that
 * pager, so its dots follow the selected page.
 */
package com.tellelia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tellelia.base.ui.BaseActivity;
import com.tellelia.external.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * A screen paging through the fragments of createFragments, with a page indicator.
 */
public abstract class ViewPagerActivity extends BaseActivity {

    protected abstract ViewPager getViewPager();

    protected abstract ArrayList<Fragment> createFragments();

    protected abstract ArrayList<Integer> getGuideIds();

    protected abstract CirclePageIndicator getIndicator();

    protected abstract Class getMainClass();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Built once here; the adapter hands out these same fragment instances by position, and
        // its page count is their number.
        ArrayList<Fragment> fragments = createFragments();
        ViewPager viewPager = getViewPager();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Comes after setAdapter, so the indicator reads a pager that already has its pages and
        // its current item.
        getIndicator().setViewPager(viewPager);
    }
}
