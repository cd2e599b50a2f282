/*
 * A vertical LinearLayout that inflates a layout holding a ViewPager and a TabLayout into itself
 * and keeps both as fields so later calls can reach them.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.common.base.FragmentTabItem;

import java.util.ArrayList;

public class TabViewPager extends LinearLayout {
    ViewPager _Viewpager;
    TabLayout _Viewpagertab;


    public TabViewPager(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TabViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the root attaches the inflated children to this view, so the two lookups
        // below find them; they must run after this call.
        inflate(context, R.layout.widget_tab_viewpager, this);
        _Viewpager = (ViewPager) findViewById(R.id.viewpager);
        _Viewpagertab = (TabLayout) findViewById(R.id.viewpagertab);
    }

    /**
     * Forwards the limit to the inner pager, which is set only once a constructor has run init.
     */
    public void setOffscreenPageLimit(int size){
        _Viewpager.setOffscreenPageLimit(size);
    }

    public void init(FragmentManager manager, ArrayList<FragmentTabItem> list) {
    }
}
