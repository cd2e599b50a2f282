package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseSplashActivity;

/**
 * Launcher. The first run goes to the guide; later runs load the user and open the main screen
 * (UserInfoPresenter sends a user who is not logged in to LoginActivity).
 */
public class SplashActivity extends BaseSplashActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        if (isFirstIn) {
            loadData();
        } else {
            jumpToNext();
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected ImageView getImageView() {
        return (ImageView) findViewById(R.id.image_splash);
    }

    @Override
    protected Class getMainClass() {
        return MainActivity.class;
    }

    @Override
    protected Class getNextClass() {
        return GuidActivity.class;
    }
}
