/*
 * Backs a tabbed pager with a caller-supplied list of tab items. Each position maps to one item's
 * fragment, arguments and title.
 */
package com.tellelia.http;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tellelia.common.base.FragmentTabItem;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<FragmentTabItem> items=new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, ArrayList<FragmentTabItem> items) {
        super(fm);
        // The caller's list itself is kept, not copied, so later changes to it show in getCount.
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The item's arguments are attached every time the pager asks for that fragment.
        items.get(position).fragment.setArguments(items.get(position).arguments);
        return  items.get(position).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
