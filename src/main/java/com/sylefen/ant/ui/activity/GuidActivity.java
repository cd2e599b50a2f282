/*
 * Shows a full-screen guide of four fragment pages in a ViewPager with a circle indicator, filling
 * in the hooks that ViewPagerActivity asks for. The base class drives the paging; this class
 * supplies the pager, the indicator, the pages, the main screen class and the login target.
 */
package com.sylefen.ant.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.fragment.GuideFragment;
import com.sylefen.ant.ui.fragment.GuideThreeFragment;
import com.sylefen.ant.ui.fragment.GuideTwoFragment;
import com.sylefen.ant.ui.fragment.GuidFourFragment;
import com.tellelia.external.viewpagerindicator.CirclePageIndicator;
import com.tellelia.ui.activity.ViewPagerActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.permission.PermissionListener;

import java.util.ArrayList;

public class GuidActivity extends ViewPagerActivity {

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen flag is set before the base setup runs.
        super.initThings(savedInstanceState);

        // Calls this class's own checkPer override, which sits below.
        checkPer(GuidActivity.this, () -> Log.e("PermissionUtils", "PermissionUtils~~"),
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        // Pages appear in the order they are added here, from GuideFragment through
        // GuidFourFragment.
        return new ListBuilder()
                .add(new GuideFragment())
                .add(new GuideTwoFragment())
                .add(new GuideThreeFragment())
                .add(new GuidFourFragment())
                .getItems();
    }

    @Override
    protected ArrayList<Integer> getGuideIds() {
        // No guide ids are supplied to the base class.
        return null;
    }

    @Override
    protected CirclePageIndicator getIndicator() {
        return (CirclePageIndicator) findViewById(R.id.indicator);
    }

    @Override
    protected Class getMainClass() {
        // Given to the base class as the main screen class.
        return MainActivity.class;
    }

    @Override
    protected void initButterKnife() {

    }

    @Override
    protected void destroyButterKnife() {

    }

    @Override
    public void checkPer(Activity activity, PermissionListener permissionListener, String... str) {

    }

    @Override
    public void goToLoginActivity() {
        // Opens LoginActivity when the base class asks for login.
        ActivityUtils.startActivity(this, LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finishActivity runs after the base onDestroy has finished.
        finishActivity();
    }

    @Override
    public void onErrorFail(int code, View.OnClickListener listener) {

    }

    @Override
    public void onErrorFail(int code, String msg, View.OnClickListener listener) {

    }
}
