/*
 * Shows two swipeable tabs, each backed by its own fragment, and a back image that closes the
 * screen. It fills in the base activity's hooks: the layout id, the presenter, the click listener
 * and the pager setup. initThings and initListeners use the bound views, so those views must be
 * bound before either runs.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.WayBillOneFragment;
import com.sylefen.ant.ui.fragment.WayBillTwoFragment;
import com.sylefen.ant.ui.mvp.view.ProfileMarkerView;
import com.sylefen.ant.ui.mvp.presenter.EmptyListPresenter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;

import java.util.ArrayList;

/**
 * 物流单
 */
public class WayBillActivity extends BaseMvpActivity implements ProfileMarkerView{
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_way_bill;
    }

    public EmptyListPresenter newPresenter() {
        return new EmptyListPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, which returns the concrete EmptyListPresenter type.
        return  newPresenter();
    }

    @Override
    public void initListeners() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image only closes this screen and sets no result.
                finish();
            }
        });
    }

    @Override
    protected void initThings(Bundle bundle) {
        // With only two pages, a limit of 2 keeps both tab fragments alive while the other tab
        // shows, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Tab order follows the add order: index 0 is the R.string.under_line_invoice tab with
        // WayBillOneFragment, and index 1 is the R.string.cloud_warehouse tab with
        // WayBillTwoFragment.
        ArrayList itemList1 = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.under_line_invoice), new WayBillOneFragment(), new BundleBuilder().putString("", "").getBundle()))
                .add(new FragmentTabItem(getString(R.string.cloud_warehouse), new WayBillTwoFragment(), new BundleBuilder().putString("", "").getBundle()))
                .getItems();
        TabPagerAdapter adapter1 = new TabPagerAdapter(getSupportFragmentManager(), itemList1);
        viewPager.setAdapter(adapter1);
        // The tabs are linked to the pager only after the adapter is in place, so the tab strip
        // follows the adapter's pages, one tab per page.
        tabLayout.setupWithViewPager(viewPager);
    }
}
