/*
 * Pages through a fixed list of GridViews in a ViewPager. Each page object is the GridView itself:
 * it is added to the container when instantiated, removed when destroyed, and matched to its view
 * by identity.
 */
package com.sylefen.ant.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter{ 
	private List<GridView>pages;
	
	
	public GridPagerAdapter(List<GridView> pages) {
		super();
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page to remove is found again by position, so the list must keep the same order
		// while pages are attached.
		container.removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View v, Object arg1) {
		return v==arg1;
	}
}
