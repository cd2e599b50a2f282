/*
 * Hosts a two-tab pager, CdFragment with type "1" and ConditionSquareFragment with type "2",
 * alongside a badge text, two image buttons and a RelativeLayout whose background and visibility
 * the fragment switches. initViews asks SystemNumPresenter for a count, which comes back through
 * showMessage to show or hide the badge. It also paints the RelativeLayout from the stored
 * "isHightLoghtCondition" flag. It then subscribes to the RxBus EventMessage stream, whose numeric
 * codes toggle the badge, repaint or show and hide the layout, dismiss the upload dialog, or
 * record a position. getInstance hands out a single shared instance, which onDestroy releases.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MessageReversionActivity;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.presenter.SystemNumPresenter;
import com.sylefen.ant.ui.mvp.view.NoticeView;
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

public class DyAnimationFragment extends BaseMvpFragment<SystemNumPresenter> implements NoticeView {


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
    @BindView(R.id.hidden_tv)
    TextView hiddentv;
    @BindView(R.id.hight_light_condition)
    HightLightConditionView hightLightCondition;
    private static DyAnimationFragment instance;
    private AvatarUploadNewDialog avatarDialog;
    int relativeWidth;

    /**
     * Lazily creates one shared instance; every later call returns the same fragment until it is
     * destroyed.
     */
    public static DyAnimationFragment getInstance() {
        if (instance == null) {
            instance = new DyAnimationFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared slot only if it still points to this fragment, so destroying an older
        // copy does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        presenter.loadSystemNum();
        highlightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
        setHighlightBackground(highlightEnabled);
        initViewPager();
        // Codes not matched by any branch below fall through and change nothing.
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 27) {
                // A null binding field means the views have been unbound, so the event is dropped
                // instead of touching a cleared view.
                if (hightLightCondition == null) return;
                if ("3".equals(eventMessage.text)) {
                    highlightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                    setHighlightBackground(highlightEnabled);
                }
            } else if (eventMessage.code == 25) {
                // Unlike code 27, code 25 repaints only when the flag is now true, so it can turn
                // the background white but never dark.
                if ("3".equals(eventMessage.text)) {
                    highlightEnabled = PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtCondition");
                    if (highlightEnabled && hightLightCondition != null) {
                        setHighlightBackground(true);
                    }
                }
            } else if (eventMessage.code == 2002) {
                if (hiddentv != null) {
                    hiddentv.setVisibility(View.VISIBLE);
                }
            } else if (eventMessage.code == 2006) {
                if (hiddentv != null) {
                    hiddentv.setVisibility(View.GONE);
                }
            } else if (eventMessage.code == 3 || eventMessage.code == 17) {
                // Only an empty text dismisses the dialog; any non-empty text leaves it open.
                if (TextUtils.isEmpty(eventMessage.text)) {
                    if (avatarDialog != null) {
                        avatarDialog.dismiss();
                    }
                }
            } else if (eventMessage.code == 68) {
                messageStatus = eventMessage.position;
            } else if (eventMessage.code == 2067) {
                // data must be an Integer: 1 hides the RelativeLayout, 2 shows it, and any other
                // value changes nothing. A null data fails on unboxing.
                int order = (Integer) eventMessage.data;
                if (order == 1) {
                    if (relative != null) {
                        relative.setVisibility(View.GONE);
                    }
                } else if (order == 2) {
                    if (relative != null) {
                        relative.setVisibility(View.VISIBLE);

                    }
                }
            }
        }));
    }

    /**
     * A false flag gives the translucent dark background, but only while the condition view is
     * still bound; a true flag gives white.
     */
    private void setHighlightBackground(boolean flag) {
        if (!flag) {
                    if (hightLightCondition == null) return;
                    relative.setBackgroundColor(Color.parseColor("#59000000"));
        }else{
            relative.setBackgroundColor(Color.WHITE);
        }
    }

    private void initViewPager() {
        // With two tabs, a limit of 3 keeps both child fragments alive whichever tab is showing.
        viewPager.setOffscreenPageLimit(3);
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem("秀场", CdFragment.getInstance(), new BundleBuilder().putString("type", "1").getBundle()))
                .add(new FragmentTabItem("关注", ConditionSquareFragment.getInstance(), new BundleBuilder().putString("type", "2").getBundle()))

                .getItems();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), items);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private int messageStatus;
    boolean highlightEnabled = false;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void showMessage(String messageCount) {
        // null, "0" or "" hides the badge; any other text, such as "5", shows it.
        if (messageCount == null || messageCount.equals("0") || messageCount.equals("")) {
            if (hiddentv == null) return;
            hiddentv.setVisibility(View.GONE);
        } else {
            if (hiddentv == null) return;
            hiddentv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        // Posted so the width is read after the layout pass; read straight away, it would still be
        // 0.
        relative.post(new Runnable() {
            @Override
            public void run() {
                relativeWidth = relative.getWidth();
            }
        });
        tvInfo.setOnClickListener(v -> {
                ActivityUtils.startActivity(getContext(), MessageReversionActivity.class);
        });
        tvFind.setOnClickListener(v -> {
            // Each tap builds a new dialog and overwrites the previous reference. The cast
            // requires the fragment to be attached to an Activity.
            avatarDialog = new AvatarUploadNewDialog((Activity) getContext(), true,9);
            avatarDialog.show();
        });
    }

    public SystemNumPresenter createPresenter() {
        return new SystemNumPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dy_animation;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog is not left showing once the views
        // are gone, and the reference is then dropped.
        if (avatarDialog != null) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
        super.onDestroyView();
    }
}
