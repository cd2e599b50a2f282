/*
 * Shows two tabs of course-topic fragments in a pager and tracks whether the overlay
 * (draw-over-other-apps) permission is held, which decides whether an audio tracker service is
 * started. initThings builds the pager first and then checks the permission. If the permission is
 * held, it clears App.chosesuspend. If not, the stored "CLOSE" preference decides between setting
 * chosesuspend or showing the permission window. onActivityResult and onResume check the
 * permission again and update overlayGranted and chosesuspend. onResume then either starts
 * TrackerService or clears App.isaudio.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainCourseAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.fragment.TrainCourseTopicFragment;
import com.sylefen.ant.ui.mvp.presenter.VoidPresenter;
import com.sylefen.ant.ui.mvp.view.TeacherDetailMarkerView;
import com.sylefen.ant.ui.windowsbase.SuspendWindowManager;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.PreferenceUtil;

import java.util.ArrayList;

public class TrainCourseActivity extends BaseRecyclerActivity implements TeacherDetailMarkerView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_back)
    ImageView imageBack;
    /**
     * Returned by getRequestParams(). Nothing in this class reassigns it.
     */
    private String tag = new String();
    /**
     * Holds the result of the latest overlay-permission check. It is written in initThings,
     * onActivityResult and onResume, and read only in onResume to choose between starting the
     * tracker service and clearing isaudio.
     */
    private boolean overlayGranted= false;//是否授权

    @Override
    public BaseRecyclerAdapter provideDelegate() {
        return new TrainCourseAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course;
    }

    @Override
    public VoidPresenter createPresenter() {
        return new VoidPresenter();
    }

    @Override
    public Object getRequestParams() {
        return tag;
    }

    @Override
    public void initListeners() {
        // finishActivity comes from the base class; the back image is the only listener this
        // screen sets.
        imageBack.setOnClickListener(view -> finishActivity());

    }

    @Override
    public void onItemClick(int position, Object obj, View view) {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        System.gc();
        /**
         * 指定缓存页面数为2
         */
        final int DEFAULT_OFFSCREEN_PAGES = 2;
        // With only two tabs, this limit keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(DEFAULT_OFFSCREEN_PAGES);
        // Both tabs use the same fragment class and differ only in their title and the "cat_id"
        // string in the arguments bundle.
        FragmentTabItem itemKinds = new FragmentTabItem(getString(R.string.novice_course),new TrainCourseTopicFragment(), new BundleBuilder().putString("cat_id","86").getBundle());
        FragmentTabItem itemBoutiques = new FragmentTabItem(getString(R.string.retail_courses),new TrainCourseTopicFragment(), new BundleBuilder().putString("cat_id","87").getBundle());
        // The order of the add calls sets the tab order: the novice tab comes first and the retail
        // tab second.
        ArrayList<FragmentTabItem> fragments = new ListBuilder<FragmentTabItem>().add(itemKinds).add(itemBoutiques).getItems();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter);
        // This runs after setAdapter so the TabLayout builds its tabs from the adapter that was
        // just set.
        tabLayout.setupWithViewPager(viewPager);

        // When the permission is already held, the method returns here, so the preference read and
        // the permission window below are skipped.
        if (SuspendWindowManager.getInstance().hasOverlayPermission(this)) {
            overlayGranted = true;
            App.getInstance().chosesuspend = false;
            return;
        }
        PreferenceUtil.initWithContext(getContext());
        String closeButton = PreferenceUtil.getString2("CLOSE");
        // Only the exact string "1" counts as the user having closed the prompt. A null, empty or
        // any other value falls through to showing the permission window. The isEmpty check keeps
        // equals from running on null.
        if (!TextUtils.isEmpty(closeButton) && closeButton.equals("1")) {
            overlayGranted = false;
            App.getInstance().chosesuspend = true;
        } else {
            //用户未选择关闭且未授权时，弹出权限申请对话框
            SuspendWindowManager.getInstance().showSuspendWindow(this);
        }
    }

    /**
     * Ignores every request code except REQUEST_OVERLAY. On API 22 and below nothing changes here,
     * because the check only runs above LOLLIPOP_MR1. A denial clears overlayGranted but leaves
     * chosesuspend as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SuspendWindowManager.REQUEST_OVERLAY) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!Settings.canDrawOverlays(this)) {
                overlayGranted = false;
                return;
            } else {
                overlayGranted = true;
                App.getInstance().chosesuspend = false;
                return;
            }
        }
    }

    /**
     * This runs every time the activity returns to the front, including after onActivityResult.
     * Both flags therefore follow the current permission even if the user changed it in system
     * settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SuspendWindowManager.getInstance().hasOverlayPermission(this)) {
            overlayGranted = true;
            App.getInstance().chosesuspend = false;
        } else {
            overlayGranted = false;
            App.getInstance().chosesuspend = true;
        }
        // With permission, both audioSaveNews and its audioplayer must be non-null before the
        // service is started. Without permission, isaudio is cleared, so later resumes skip this
        // block until something sets it again.
        if (App.getInstance().isaudio) {
            if (overlayGranted) {
                if (App.getInstance().audioSaveNews == null){
                    return;
                }
                if (App.getInstance().audioSaveNews.audioplayer != null) {//防止初始化不成功,出现空指针
                    // OPEN is sent before UPDATE. The first request goes through the Application
                    // context and the second through getContext().
                    Intent intent = new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN);
                    startService(intent);
                    Intent intent2 = new Intent(getContext(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_UPDATE);
                    getContext().startService(intent2);
                }
            } else {
                App.getInstance().isaudio = false;
            }
        }
    }
}
