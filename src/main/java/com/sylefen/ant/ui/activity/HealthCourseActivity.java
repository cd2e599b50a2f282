/*
 * Health-course screen that sets up its title bar and hosts a single HealthCourseFragment in
 * lay_body. A ClassChildPresenter is created through createPresenter, and the category callback
 * leaves the view unchanged.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.HealthCourseFragment;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.sylefen.ant.ui.mvp.presenter.ClassChildPresenter;
import com.sylefen.ant.ui.mvp.view.ArticleCatView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

/**
 * 健康课堂
 */
public class HealthCourseActivity extends BaseMvpActivity implements ArticleCatView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public ClassChildPresenter buildPresenter() {
        return new ClassChildPresenter();
    }

    @Override
    public void showArticleCats(ArrayList<ArticleCat> articleCats) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_health_course;
    }

    @Override
    protected void initThings(Bundle bundle) {
        // The title bar is bound before the fragment is added.
        titleBar.setView(this);
        if (getSupportFragmentManager().findFragmentById(R.id.lay_body) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Adds only while lay_body is empty, so a restored fragment is not doubled.
            transaction.add(R.id.lay_body, HealthCourseFragment.getInstance());
            // commit schedules the add, so the fragment is attached after initThings returns.
            transaction.commit();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }
}
