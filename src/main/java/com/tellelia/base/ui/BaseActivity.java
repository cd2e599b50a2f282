package com.tellelia.base.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.base.presenter.BasePresenter;

import rx.Subscription;

/**
 * Base of the screens. onCreate sets the layout of provideContentViewId, binds the views
 * (initButterKnife), styles the status bar, attaches the presenter of createPresenter, then runs
 * initThings and initListeners. onDestroy detaches the presenters and unbinds the views.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseParentView {
    /** The screen's log tag. */
    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected Intent intent;
    private final ViewScope scope = new ViewScope();

    protected int provideContentViewId() {
        return 0;
    }

    public BasePresenter createPresenter() {
        return null;
    }

    protected void initThings(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    protected void initButterKnife() {
    }

    protected void destroyButterKnife() {
    }

    protected void setStatusBar() {
    }

    /** The layout the status view is shown in. */
    protected ViewGroup getBody() {
        return null;
    }

    public boolean getisUseAutoLayout() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        if (provideContentViewId() != 0) {
            setContentView(provideContentViewId());
        }
        initButterKnife();
        setStatusBar();
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initThings(savedInstanceState);
        initListeners();
    }

    public P getPresenter() {
        return presenter;
    }

    /** Keeps a further presenter of this screen, detached with the screen. */
    public void addInteract(BasePresenter interact) {
        scope.add(interact);
    }

    /** Keeps an RxBus subscription of this screen, ended with the screen. */
    public void addRxBus(Subscription subscription) {
        scope.add(subscription);
    }

    @Override
    protected void onDestroy() {
        scope.end(presenter);
        destroyButterKnife();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /** Shows the status view of id (0: none) with this picture and text in the body. */
    @Override
    public void onError(int id, String msg, Drawable drawable, View.OnClickListener onClickListener) {
        StatusViews.show(getBody(), id, msg, drawable, onClickListener);
    }
}
