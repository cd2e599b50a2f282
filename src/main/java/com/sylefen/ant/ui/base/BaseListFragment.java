/*
 * Adapts the shared list-fragment base to this app's layouts and services. It binds fields with
 * Butter Knife and finds the refresh layout, recycler view and body container by fixed ids. It
 * also reports page starts and ends to Umeng analytics as the fragment resumes and pauses. Error
 * and loading states are drawn through the base showStatusView with one of two drawables, and
 * permission requests go through RxPermissions.
 */
package com.sylefen.ant.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.common.mvp.BaseView;
import com.tellelia.ui.common.PermissionView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionHelper;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.OnLoadMoreListener;
import com.tellelia.widget.irecyclerview.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

public abstract class BaseListFragment<P extends BaseListPresenter> extends com.tellelia.base.ui.BaseListFragment<P> implements BaseView, PermissionView, OnRefreshListener
        , OnLoadMoreListener {
    /**
     * Set in bindViews and released in unbindViews. It stays null if binding never happened, and
     * unbindViews allows for that.
     */
    private Unbinder unbinder;

    public BaseListFragment() {
    }

    @Override
    protected void bindViews(View view) {
        this.unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected SwipeRefreshLayout findRefreshLayout(View rootView) {
        return (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
    }

    @Override
    protected IRecyclerView findRecyclerView(View rootView) {
        return (IRecyclerView) rootView.findViewById(R.id.iRecyclerView);
    }

    @Override
    protected ViewGroup findContentContainer(View rootView) {
        // The content container is whatever findBodyLayout returns, by default the FrameLayout
        // with id lay_body. Subclasses can swap it by overriding that method.
        return this.findBodyLayout(rootView);
    }

    protected FrameLayout findBodyLayout(View rootView) {
        return (FrameLayout) rootView.findViewById(R.id.lay_body);
    }

    @Override
    protected void unbindViews() {
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

    }

    @Override
    public void goToLoginActivity() {
        ActivityUtils.startActivity(this.getContext(), LoginActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on Umeng debug mode each time any list fragment is created.
        MobclickAgent.setDebugMode(true);
    }

    @Override
    public void onErrorFail(int emptyRes, View.OnClickListener onClickListener) {
        // Shows the given text with the nothing-loaded image and no second text.
        super.showStatusView(emptyRes, (String) null, this.getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), onClickListener);
    }

    @Override
    public void onErrorFail(int emptyRes, String falseRes, View.OnClickListener onClickListener) {
        // Works like the other overload, but passes the extra text and uses the loading-animation
        // image.
        super.showStatusView(emptyRes, falseRes, this.getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void showLoading(int falseRes, @Nullable String failRes, View.OnClickListener onClickListener) {
        // Shows falseRes with the loading-animation image and no second text.
        super.showStatusView(falseRes, (String) null, this.getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the concrete subclass's class name, the same one given to onPageStart
        // in onResume.
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.openActivityDurationTrack(true);
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void checkPer(Activity activity, final PermissionCallback permissionCallback, String... permissions) {
        (new RxPermissions(activity)).request(permissions).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                permissionCallback.onGranted();
            } else {
                PermissionHelper.openSettings(activity);
            }

        });
    }
}
