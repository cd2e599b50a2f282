package com.tellelia.base.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens. onCreate sets the layout of provideContentViewId, binds the views
 * (initButterKnife), styles the status bar, attaches the presenter of createPresenter, then runs
 * initThings and initListeners. onDestroy detaches the presenters and unbinds the views.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements ParentView {
    /** The screen's log tag. */
    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected Intent intent;
    private final List<BasePresenter> interacts = new ArrayList<>();
    private final CompositeSubscription rxBus = new CompositeSubscription();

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
        interacts.add(interact);
    }

    /** Keeps an RxBus subscription of this screen, ended with the screen. */
    public void addRxBus(Subscription subscription) {
        rxBus.add(subscription);
    }

    @Override
    protected void onDestroy() {
        rxBus.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        for (BasePresenter interact : interacts) {
            interact.detachView();
        }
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

    @Override
    public void onError(int id, View.OnClickListener onClickListener) {
        onError(id, null, onClickListener);
    }

    @Override
    public void onError(int id, String msg, View.OnClickListener onClickListener) {
        onError(id, msg, null, onClickListener);
    }

    @Override
    public void onErrorFail(int id, View.OnClickListener onClickListener) {
        onError(id, null, onClickListener);
    }

    @Override
    public void onErrorFail(int id, String msg, View.OnClickListener onClickListener) {
        onError(id, msg, onClickListener);
    }

    /** Shows the status view of id (0: none) with this picture and text in the body. */
    public void onError(int id, String msg, Drawable drawable, View.OnClickListener onClickListener) {
        StatusViews.show(getBody(), id, msg, drawable, onClickListener);
    }

    @Override
    public void toast(int resId) {
        ToastUtil.showToast(getContext(), resId);
    }

    @Override
    public void toast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void show(String msg) {
        toast(msg);
    }

    @Override
    public void show(int resId) {
        toast(resId);
    }

    @Override
    public void setLoading(boolean loading) {
        onError(loading ? 3 : 0, null);
    }

    @Override
    public void showError() {
        onError(4, null);
    }
}
