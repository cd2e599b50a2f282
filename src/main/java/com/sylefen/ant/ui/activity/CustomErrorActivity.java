/*
 * An ExamView screen whose layout holds a title bar, an error-detail text, a body layout and three
 * buttons, bound through CustomErrorActivity_ViewBinding. It fills in BaseMvpActivity's hooks:
 * provideContentViewId names the layout and createPresenter returns a new CoursePresenter.
 * initThings attaches the title bar and looks up the ActivityManager service.
 */
package com.sylefen.ant.ui.activity;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.CoursePresenter;
import com.sylefen.ant.ui.mvp.view.ExamView;
import com.tellelia.widget.TitleBar;

public class CustomErrorActivity extends BaseMvpActivity implements ExamView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.error_details)
    TextView errorDetails;
    @BindView(R.id.restart_button)
    Button restartButton;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.clear_restart_button)
    Button clearRestartButton;
    @BindView(R.id.close_button)
    Button closeButton;
    /**
     * Null until initThings stores the service obtained from the application context.
     */
    private ActivityManager activityManager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_custom_error;
    }

    public CoursePresenter newPresenter() {
        return new CoursePresenter();
    }

    @Override
    public com.tellelia.base.presenter.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * RequiresApi tells lint that this method needs API 19 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);

    }
}
