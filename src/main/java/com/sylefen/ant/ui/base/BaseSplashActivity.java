/*
 * Base for splash screens built on the activity base. It creates no presenter and has no body
 * container, and it reads a first-launch flag from preferences. It can load the user's info
 * through a UserInfoPresenter created on first use. When the info arrives it opens the main
 * screen, stores the flag as true and closes itself. jumpToNext instead opens the next screen with
 * a fade-out.
 */
package com.sylefen.ant.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.crash.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.PreferenceUtil;

public abstract class BaseSplashActivity<P extends BasePresenter> extends BaseMvpActivity<P> implements UserInfoView2 {
    protected boolean isFirstIn;
    ImageView imageView;
    private UserInfoPresenter interact;


    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    protected ViewGroup getBody() {
        return getLayoutBody();
    }

    protected FrameLayout getLayoutBody() {
        return null;
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        imageView = getImageView();
        // showUserInfo later stores true under this same key.
        isFirstIn = PreferenceUtil.getInstance().getBooleanOrFalse("isFirstIn");
    }

    @Override
    protected void setStatusBar() {

    }

    protected abstract ImageView getImageView();

    protected abstract Class getMainClass();

    protected abstract Class getNextClass();

    protected void loadData() {
        requestData();
    }

    /**
     * 加载用户信息
     */
    public void requestData() {
        // The presenter is created, attached and registered only once. Later calls reuse it and
        // just reload.
        if (interact == null) {
            interact = new UserInfoPresenter();
            interact.attachView(this);
            addInteract(interact);
        }
        interact.loadUserInfo();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        ActivityUtils.startActivity(this, getMainClass());
        PreferenceUtil.getInstance().putBooleanObject("isFirstIn", true);
        finishActivity();
    }

    /**
     * Left empty, so a login request raised on this screen starts nothing.
     */
    @Override
    public void goToLoginActivity() {

    }

    protected void jumpToNext() {
        intent = new Intent(this, getNextClass());
        // CLEAR_TOP: if the target is already in the task, the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // 0 gives no enter animation, while this screen fades out as it closes.
        overridePendingTransition(0, R.anim.fade_out);
        finishActivity();
    }
}
