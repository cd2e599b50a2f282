/*
 * Pages through a list of views in a ViewPager, where each page object is the view itself.
 * setViews swaps in the caller's list and refreshes the pager; instantiateItem and destroyItem add
 * and remove the views in the container, and isViewFromObject matches them by identity.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Public and starts as an empty list, so getCount is 0 before setViews is called.
     */
    public ArrayList<View> views;
    private int pageIndex = 0;

    public ViewPagerAdapter() {
        views = new ArrayList<>();
    }

    /**
     * 设置视图集合
     *
     * @param list
     */
    public void setViews(ArrayList<View> list) {
        if (list != null) {
            // Stores the caller's list itself rather than a copy, so later changes to that list
            // change the pages. A null argument keeps the current views, but the pager is still
            // notified.
            views = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 从容器中删除已经销毁的视图
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 返回视图数量
     */
    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * 通过position获取视图并添加到容器
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserting at index 0 puts the new page first among the container's children.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    /**
     * 判断View和PagerAdapter 返回数据的view是否一样
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
