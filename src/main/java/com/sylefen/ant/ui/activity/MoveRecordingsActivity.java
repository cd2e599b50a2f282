/*
 * Shows two tabs in a ViewPager: a sent list and a received list, each a fragment given an empty
 * bundle. initThings reads the "type" extra, builds the adapter and links the tab strip to the
 * pager. It then picks the starting tab: "1" or an empty or absent type keeps the first tab, and
 * any other value opens the second. No listeners are set.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MoveRecordingsFFragment;
import com.sylefen.ant.ui.fragment.MoveRecordingsFragment;
import com.sylefen.ant.ui.mvp.presenter.MoveRecordingsPresenter;
import com.sylefen.ant.ui.mvp.view.OrderView2;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * description:搬单记录
 */

public class MoveRecordingsActivity extends BaseMvpActivity implements
        OrderView2 {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Defaults to "1", but an intent bundle without the key sets it to null, which the isEmpty
     * check in initThings handles.
     */
    private String type = "1";
    @BindView(R.id.image_back)
    ImageView imageBack;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_move_recordings;
    }

    public MoveRecordingsPresenter newPresenter() {
        return new MoveRecordingsPresenter();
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
        titleBar.setView(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        ArrayList<FragmentTabItem> tabSet =
                new ListBuilder<FragmentTabItem>().add(new FragmentTabItem(getString(R.string
                        .i_send_out), new MoveRecordingsFragment(), new BundleBuilder().getBundle()))
                        .add(new FragmentTabItem(getString(R.string.i_received_it),
                                new MoveRecordingsFFragment(), new BundleBuilder().getBundle())).getItems();

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabSet);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Example: type "2" selects index 1, while type "1", "" or null stays on index 0.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals("1")) {
            return;
        } else {
            viewPager.setCurrentItem(1);
            // setupWithViewPager creates one tab per adapter page, so index 1 exists once the
            // two-item adapter is set.
            tabLayout.getTabAt(1).select();
        }


    }

}
