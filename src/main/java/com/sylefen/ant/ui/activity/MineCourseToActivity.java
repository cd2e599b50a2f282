/*
 * Shows two course tabs and manages permission for the floating overlay used while audio plays.
 * initThings builds a "course" tab using MineCourseFragment with cat_id "1" and a "chapter" tab
 * using TrainCourseTopicFragment with cat_id "2". It then checks overlay permission: if granted,
 * it sets overlayEnabled and clears App.chosesuspend; if not, it either respects a stored CLOSE
 * value of "1" or asks for permission. onActivityResult and onResume check the permission again
 * and keep overlayEnabled and App.chosesuspend in step with it. When App reports audio playing and
 * the overlay is allowed, onResume starts TrackerService to open and update the floating window;
 * without permission it clears App's audio flag.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.MineCourseFragment;
import com.sylefen.ant.ui.fragment.TrainCourseTopicFragment;
import com.sylefen.ant.ui.mvp.presenter.MineDetailPresenter;
import com.sylefen.ant.ui.mvp.view.BannerView2;
import com.sylefen.ant.ui.windowsbase.SuspendWindowManager;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class MineCourseToActivity extends BaseMvpActivity implements BannerView2 {


    public MineDetailPresenter buildPresenter() {
        return new MineDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        ListBuilder<FragmentTabItem> builder = new ListBuilder<>();
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.course));
        names.add(getString(R.string.chapter));
        // Chooses the fragment by comparing the label with the course string: i=0 matches and gets
        // MineCourseFragment with cat_id "1"; i=1 does not and gets TrainCourseTopicFragment with
        // cat_id "2".
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            FragmentTabItem item;
            if (name.equals(getString(R.string.course))) {
                MineCourseFragment fragment = new MineCourseFragment();
                item = new FragmentTabItem(getString(R.string.course), fragment, new BundleBuilder().putString("cat_id", "1").getBundle());
            } else {
                TrainCourseTopicFragment fragment = new TrainCourseTopicFragment();
                item = new FragmentTabItem(getString(R.string.chapter), fragment, new BundleBuilder().putString("cat_id", "2").getBundle());
            }
            builder.add(item);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), builder.getItems());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        if (SuspendWindowManager.getInstance().checkPermission(MineCourseToActivity.this)) {
            overlayEnabled = true;
            App.getInstance().chosesuspend = false;
        } else {
            PreferenceUtil.initWithContext(getContext());
            // A stored CLOSE value of "1" disables the overlay and skips the permission request;
            // an empty or any other value falls through to the request.
            String close = PreferenceUtil.getString2("CLOSE");
            if (!TextUtils.isEmpty(close)) {
                if (close.equals("1")) {
                    overlayEnabled = false;
                    App.getInstance().chosesuspend = true;
                    return;
                }
            }
            SuspendWindowManager.getInstance().requestPermission(this);
        }
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Defaults to false and is set again in initThings, onActivityResult and onResume, so
     * onResume's check is the one in effect once the screen is showing.
     */
    private boolean overlayEnabled = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // overlay permission request
            case SuspendWindowManager.REQUEST_OVERLAY:
                // The result is checked only above API 22, since Settings.canDrawOverlays exists
                // only from API 23; on older versions overlayEnabled keeps its value. A denial
                // here leaves App.chosesuspend unchanged, but onResume sets it anyway.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!Settings.canDrawOverlays(MineCourseToActivity.this)) {
                        overlayEnabled = false;
                    } else {
                        overlayEnabled = true;
                        App.getInstance().chosesuspend = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the permission again each time the screen returns, so a grant or revoke made in
     * system settings is seen here, then decides whether to show the audio overlay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SuspendWindowManager.getInstance().checkPermission(MineCourseToActivity.this)) {
            overlayEnabled = true;
            App.getInstance().chosesuspend = false;
        } else {
            overlayEnabled = false;
            App.getInstance().chosesuspend = true;
        }
        boolean isaudio = App.getInstance().isaudio;
        if (isaudio) {
            if (overlayEnabled) {
                if (App.getInstance().audioSaveNews != null) {
                    if (App.getInstance().audioSaveNews.audioplayer != null) {
                        // Runs only when audio is on, the overlay is allowed and App holds an
                        // audio player; it sends COMMAND_OPEN first and then COMMAND_UPDATE to
                        // TrackerService.
                        startService(new Intent(getApplication(), TrackerService.class)
                                .putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
                        getContext().startService(new Intent(getContext(), TrackerService.class)
                                .putExtra(TrackerService.COMMAND, TrackerService.COMMAND_UPDATE));
                    }
                }
            } else {
                // Without overlay permission the audio flag is cleared, so later resumes skip
                // starting the service until something sets the flag again.
                App.getInstance().isaudio = false;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_course_to;
    }
}
