/*
 * Shows a two-tab pager of condition lists under a header whose background colour follows a stored
 * boolean preference, with a message button and a button that opens an upload dialog. initView
 * asks the presenter for all news, applies the preference, builds the pager, and subscribes to
 * RxBus events. Those events re-read the preference, show or hide a hint view, store an unread
 * count or close the dialog. showShareUrl, from ShareView, also shows or hides the hint view.
 * onDestroyView closes any open dialog before the view goes away.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MsgBroadcastActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.AllNewsPresenter;
import com.sylefen.ant.ui.mvp.view.ShareView;
import com.sylefen.ant.ui.widget.HightLightConditionView;
import com.sylefen.ant.ui.widget.dialog.AvatarUploadNewDialog;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;

import java.util.ArrayList;

/**
 * Hosts two tabs backed by the list fragments of their getInstance, plus a background that follows
 * a stored preference.
 */
public class ConditionsFragment extends BaseMvpFragment implements ShareView {

    private static ConditionsFragment instance;
    @BindView(R.id.hight_light_condition)
    HightLightConditionView hightLightCondition;


    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_find)
    ImageView tvFind;

    @BindView(R.id.tv_info)
    ImageView tvInfo;
    /**
     * Last value read from the stored preference; true means a white background.
     */
    boolean highLightEnabled;
    @BindView(R.id.hidden_tv)
    TextView hiddentv;
    /**
     * Taken from the position of code 68 events.
     */
    private int unreadCount;
    /**
     * Dialog opened by the find button; it is kept so that events and onDestroyView can close it.
     */
    private AvatarUploadNewDialog uploadDialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((AllNewsPresenter) presenter).loadAllNews();
        highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
        setHighLightBackground(highLightEnabled);
        setupViewPager();
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Codes 3 and 17 close the upload dialog only when text is empty.
            if (eventMessage.code == 3 || eventMessage.code == 17) {
                if (TextUtils.isEmpty(eventMessage.text))
                    if (uploadDialog != null) uploadDialog.dismiss();
            } else if (eventMessage.code == 27) {
                // Code 27 with text "3" re-reads the preference and applies either colour; it does
                // nothing once the view field is cleared.
                if (hightLightCondition == null) return;
                String type = eventMessage.text;
                if ("3".equals(type)) {
                    highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                    setHighLightBackground(highLightEnabled);
                }
            } else if (eventMessage.code == 25) {
                // Code 25 with text "3" re-reads the preference but can only switch to white; a
                // false value leaves the colour unchanged.
                String type = eventMessage.text;
                if ("3".equals(type)) {
                    highLightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                    if (highLightEnabled)
                        if (hightLightCondition != null) setHighLightBackground(true);
                }
            } else if (eventMessage.code == 2002) {
                // Codes 2002 and 2006 show and hide the hint view, and do nothing after unbind
                // clears it.
                if (this.hiddentv == null) return;
                hiddentv.setVisibility(View.VISIBLE);

            } else if (eventMessage.code == 2006) {
                if (this.hiddentv == null) return;
                hiddentv.setVisibility(View.GONE);
            } else if (eventMessage.code == 68) {
                this.unreadCount = eventMessage.position;
            }
        }));
    }

    private void setHighLightBackground(boolean enabled) {
        // false gives translucent black (alpha 0x59, about 35 percent) and true gives white; the
        // false branch does nothing once the bound views are cleared.
        if (!enabled) {

            if (hightLightCondition == null) return;

            relative.setBackgroundColor(Color.parseColor("#59000000"));
        } else {
            relative.setBackgroundColor(Color.WHITE);

        }
    }


    private void setupViewPager() {
        // Keeps up to three pages on each side alive, so both tab fragments keep their state when
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        // Each tab gets a fresh fragment and a "type" argument, "1" or "2", with its title as the
        // escaped string written here.
        ArrayList<FragmentTabItem> fragmentTabItems = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem("\u79c0\u573a", ConditionListFragment.getInstance(), new BundleBuilder().putString("type", "1").getBundle()))
                .add(new FragmentTabItem("\u5173\u6ce8", ConditionSquareFragment.getInstance(), new BundleBuilder().putString("type", "2").getBundle()))
                .getItems();
        // The child fragment manager makes the tab fragments belong to this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentTabItems);
        viewPager.setAdapter(tabPagerAdapter);
        // Links the tabs and the pager, so selecting one moves the other.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_conditions;
    }


    public AllNewsPresenter createPresenter() {
        return new AllNewsPresenter();
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void showShareUrl(String zhuanfaUrl) {
        // null, "0" and "" hide the hint view; any other value shows it.
        if (zhuanfaUrl == null || zhuanfaUrl.equals("0") || zhuanfaUrl.equals("")) {
            if (this.hiddentv == null) return;
            hiddentv.setVisibility(View.GONE);

        } else {
            if (this.hiddentv == null) return;
            hiddentv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void bindListeners() {
        tvInfo.setOnClickListener(
                view -> {
                    ActivityUtils.startActivity(getContext(), MsgBroadcastActivity.class);
                }
        );
        tvFind.setOnClickListener(
                view -> {
                    // Each click makes a new dialog and replaces the kept reference; the cast
                    // needs the host context to be an Activity.
                    uploadDialog = new AvatarUploadNewDialog((Activity) getContext(), true, 9);
                    uploadDialog.show();
                }
        );
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog so it does not outlive the view, and drops the reference.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
        super.onDestroyView();
    }

}
