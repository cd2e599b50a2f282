/*
 * Shows a two-tab message screen whose title, tabs and fragment arguments depend on the "type"
 * Intent extra. Type "1" pairs MsgCommitTypeOneFragment and MsgCommitTypeThreeFragment with type
 * arguments "1" and "2". Type "2" pairs MsgCommitTypeTwoFragment and MsgCommitTypeFourFragment
 * with "3" and "4". The tab list is wrapped in a TabPagerAdapter on the ViewPager, and the
 * TabLayout mirrors its pages. Pressing back reports RESULT_OK to the caller and finishes the
 * screen.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MsgCommitTypeFourFragment;
import com.sylefen.ant.ui.fragment.MsgCommitTypeOneFragment;
import com.sylefen.ant.ui.fragment.MsgCommitTypeThreeFragment;
import com.sylefen.ant.ui.fragment.MsgCommitTypeTwoFragment;
import com.sylefen.ant.ui.mvp.presenter.FeedbackPresenter;
import com.sylefen.ant.ui.mvp.view.HelpView;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class NewMsgConditionActivity extends BaseMvpActivity implements HelpView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled from string resources only for types "1" and "2"; otherwise both stay empty.
     */
    String firstTabTitle = "";
    String secondTabTitle = "";

    /**
     * Raw list of FragmentTabItem built by ListBuilder; it stays null unless type is "1" or "2".
     */
    private ArrayList tabFragments;

    private String type;

    public FeedbackPresenter newPresenter() {
        return new FeedbackPresenter();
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


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Only "1" and "2" change the title; any other value keeps the title the layout set.
            if ("1".equals(type)) {
                titleBar.setTitle(getString(R.string.dynamic_review));
            } else if ("2".equals(type)) {
                titleBar.setTitle(getString(R.string.customer_communication));
            }
        }

        // With two tabs, a limit of 2 keeps both pages' fragments alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(2);
        if ("1".equals(type)) {
            firstTabTitle = getString(R.string.need_qanda);
            secondTabTitle = getString(R.string.column_page);
            tabFragments = new ListBuilder()
                    .add(new FragmentTabItem(firstTabTitle,
                            new MsgCommitTypeOneFragment(), new BundleBuilder()
                            .putString("type", "1")
                            .getBundle()))
                    .add(new FragmentTabItem(secondTabTitle
                            , new MsgCommitTypeThreeFragment(), new BundleBuilder()
                            .putString("type", "2")
                            .getBundle()))
                    .getItems();

        } else if ("2".equals(type)) {
            firstTabTitle = getString(R.string.logistics_information);
            secondTabTitle = getString(R.string.client_review);
            tabFragments = new ListBuilder()
                    .add(new FragmentTabItem(firstTabTitle, new MsgCommitTypeTwoFragment(), new BundleBuilder()
                            .putString("type", "3")
                            .getBundle()))
                    .add(new FragmentTabItem(secondTabTitle, new MsgCommitTypeFourFragment(), new BundleBuilder()
                            .putString("type", "4")
                            .getBundle()))
                    .getItems();
        }
        // setupWithViewPager runs after setAdapter, so the tabs are built from the adapter's
        // pages.
        TabPagerAdapter InterestingAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments);
        viewPager.setAdapter(InterestingAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes the screen; the key event is still passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finishActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_msg_condition;
    }
}
