package com.tellelia.base.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.base.presenter.BasePresenter;

import rx.Subscription;

/**
 * Base of the fragments. onCreateView inflates getLayoutId, binds the views (initButterKnife),
 * attaches the presenter, then runs initView, initData and the listener hook. Each hook has the
 * several names the fragments override it by; each name hands on to the next, so a fragment
 * overrides any one of them.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseParentView {
    public P presenter;
    protected View rootView;
    private ViewGroup body;
    private final ViewScope scope = new ViewScope();

    public int getLayoutId() {
        return 0;
    }

    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public BasePresenter getPresenter() {
        return providePresenter();
    }

    public BasePresenter providePresenter() {
        return initPresenter();
    }

    public BasePresenter initPresenter() {
        return newPresenter();
    }

    public BasePresenter newPresenter() {
        return null;
    }

    protected void initView(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
    }

    protected void initViews(View view, Bundle savedInstanceState) {
        onInitView(view, savedInstanceState);
    }

    protected void onInitView(View view, Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    public void bindListeners() {
        setListeners();
    }

    public void setListeners() {
        initListener();
    }

    public void initListener() {
        initListeners();
    }

    public void initListeners() {
        bindClickListeners();
    }

    public void bindClickListeners() {
        setListener();
    }

    public void setListener() {
    }

    protected void initButterKnife(View view) {
    }

    protected void destroyButterKnife() {
    }

    /** The layout of the view the status view is shown in. */
    protected ViewGroup getBodyView(View view) {
        return null;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initButterKnife(rootView);
        body = getBodyView(rootView);
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(rootView, savedInstanceState);
        initData();
        bindListeners();
        return rootView;
    }

    /** Keeps a further presenter of this fragment, detached with its view. */
    public void addInteract(BasePresenter interact) {
        scope.add(interact);
    }

    /** Keeps a (RxBus) subscription of this fragment, ended with its view. */
    public void addSubscription(Subscription subscription) {
        scope.add(subscription);
    }

    @Override
    public void onDestroyView() {
        scope.end(presenter);
        destroyButterKnife();
        super.onDestroyView();
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Shows the status view of id (0: none) with this picture and text in the body. */
    @Override
    public void onError(int id, String msg, Drawable drawable, View.OnClickListener onClickListener) {
        StatusViews.show(body, id, msg, drawable, onClickListener);
    }

    public void showLoading() {
        setLoading(true);
    }

    public void hideLoading() {
        setLoading(false);
    }

    /** Shows the empty status view. */
    public void showEmpty() {
        onError(2, null);
    }

    /** Told when the fragment's list loaded its first page empty (the empty view is shown). */
    public void onLoadEmpty() {
    }
}
