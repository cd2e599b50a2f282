/*
 * Fragment counterpart of the activity base. It binds views to the fragment's root with
 * ButterKnife and sends the three error callbacks to the base error view with a fixed drawable. It
 * requests runtime permissions through RxPermissions and reports page start and end to Umeng
 * analytics on resume and pause. Login is started for a result with request code 1005 instead of
 * as a plain start.
 */
package com.sylefen.ant.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.base.ui.BaseFragment;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionHelper;
import com.tellelia.utils.permission.PermissionListener;
import com.umeng.analytics.MobclickAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment<P> implements ParentView {
    /**
     * Set by initButterKnife and checked for null before unbinding.
     */
    private Unbinder unBinder;

    @Override
    protected ViewGroup getBodyView(View view) {
        return (ViewGroup) view.findViewById(R.id.lay_body);
    }

    @Override
    public void checkPer(Activity activity, PermissionListener listener, String... permissions) {
        // Granted only when every permission is granted. Otherwise the settings page opens and the
        // listener is not called.
        new RxPermissions(getActivity()).request(permissions).subscribe(isPass -> {
            if (isPass) {
                listener.onGranted();
            } else {
                PermissionHelper.openSettings(activity);
            }
        });
    }

    public void checkPerWithListener(Activity activity, PermissionCallback listener, String... permissions) {
        // A denial goes to the caller through onDenied instead of opening settings.
        new RxPermissions(activity).request(permissions).subscribe(isPass -> {
            if (isPass) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }
        });
    }

    @Override
    protected void initButterKnife(View view) {
        // Binds to the fragment's inflated view, so view lookups are scoped to this fragment's
        // layout.
        unBinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void destroyButterKnife() {
        if (unBinder != null) {
            unBinder.unbind();
        }
    }

    @Override
    public void goToLoginActivity() {
        ActivityUtils.startActivityForResult(this, LoginActivity.class, 1005);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setDebugMode(true);
    }

    @Override
    public void onError(int id, @Nullable String msg, View.OnClickListener onClickListener) {
        // All three error callbacks here use the loading-animation drawable, and only the last one
        // keeps its message.
        super.onError(id, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onErrorFail(int id, View.OnClickListener onClickListener) {
        super.onError(id, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onErrorFail(int id, String msg, View.OnClickListener onClickListener) {
        super.onError(id, msg, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume both pass this fragment's full class name.
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.openActivityDurationTrack(true);
        // Duration tracking is switched on before the page start is recorded. This start is closed
        // by the onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getName());
    }
}
