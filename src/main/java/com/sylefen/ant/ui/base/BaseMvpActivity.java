/*
 * Base for presenter-driven activities. It binds views with ButterKnife and unbinds them on
 * destroy, adds the activity to the application's activity list and the crash handler on create,
 * and removes it from that list on destroy. It reports pause and resume to Umeng analytics and
 * requests runtime permissions through RxPermissions. It also lets a right swipe from the left
 * edge close the screen. On resume it reopens the tracker service when audio is flagged active and
 * an audio player is held.
 */
package com.sylefen.ant.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.base.ui.BaseActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionHelper;
import com.tellelia.utils.permission.PermissionListener;
import com.utils.CrashHandler;
import com.utils.MyStatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity<P> implements ParentView {
    /**
     * Set by initButterKnife and null until then, which destroyButterKnife checks for.
     */
    private Unbinder unBinder;
    /**
     * On by default. When off, a down event no longer starts a swipe.
     */
    private boolean swipeBackEnable = true;
    /**
     * X position of a down event inside the left-edge strip, or -1 when no swipe is in progress.
     */
    private float swipeStartX = -1;

    @Override
    protected ViewGroup getBody() {
        return (ViewGroup) findViewById(R.id.lay_body);
    }

    @Override
    public boolean getisUseAutoLayout() {
        return true;
    }

    @Override
    public void checkPer(Activity activity, PermissionListener listener, String... permissions) {
        // The subscriber gets one combined result, true only when every requested permission is
        // granted. On a denial the settings page opens and the listener is not called.
        new RxPermissions(activity).request(permissions).subscribe(isPass -> {
            if (isPass) {
                listener.onGranted();
            } else {
                PermissionHelper.openSettings(activity);
            }
        });
    }

    /**
     * 带回调的权限请求
     */
    public void checkPer(Activity activity, PermissionCallback callback, String... permissions) {
        // Unlike the overload above, a denial is passed to the callback's onDenied, leaving the
        // reaction to the caller.
        new RxPermissions(activity).request(permissions).subscribe(isPass -> {
            if (isPass) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }

    @Override
    protected void initButterKnife() {
        unBinder = ButterKnife.bind(this);
    }

    @Override
    protected void destroyButterKnife() {
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void goToLoginActivity() {
        ActivityUtils.startActivity(getContext(), LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        App.getInstance().addActivity(this);
        CrashHandler.getInstance().addCurrentContext(this);
        MobclickAgent.setDebugMode(true);
    }

    @Override
    public void onError(int id, @Nullable String msg, View.OnClickListener onClickListener) {
        // The msg argument is dropped: this error state shows the loading-animation drawable with
        // no text.
        super.onError(id, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onErrorFail(int id, View.OnClickListener onClickListener) {
        super.onError(id, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onErrorFail(int id, String msg, View.OnClickListener onClickListener) {
        // Of the three error callbacks here, only this one passes its message through, together
        // with the empty-result drawable.
        super.onError(id, msg, getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), onClickListener);
    }

    /** Turns on or off closing the screen by swiping right from its left edge. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int width = getWindow().getDecorView().getWidth();
        if (swipeBackEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A swipe starts only inside the left twentieth of the window. On a window 1080 pixels
            // wide, a down event at x below 54 records the start, and any other down event resets
            // it to -1.
            swipeStartX = ev.getX() < width / 20f ? ev.getX() : -1;
        } else if (swipeStartX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_UP
                && ev.getX() - swipeStartX > width / 3f) {
            // An up event finishes the activity when it lands more than a third of the width to
            // the right of the start. Starting at x=40 on 1080 pixels, the finger must lift past
            // x=400. The event is consumed, so views below never receive that up.
            swipeStartX = -1;
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removeActivity(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.openActivityDurationTrack(true);

        MobclickAgent.onResume(getContext());
        // On every resume of a screen built on this base, the tracker service gets its open
        // command when audio is flagged active and an audio player exists.
        if (App.getInstance().isaudio) {
            if (App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                startService(new Intent(this, TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getContext());
    }

    @Override
    protected void setStatusBar() {
        MyStatusBarUtil.myStatusBar(this);
    }


}
