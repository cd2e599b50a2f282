/*
 * Base for list screens that pair a ListPresenter with an IRecyclerView inside a
 * SwipeRefreshLayout. It supplies the recycler, the refresh layout and the body container from
 * fixed view ids, and binds views with ButterKnife. It sends the error callbacks to the base error
 * view with fixed drawables and requests runtime permissions through RxPermissions. It also sets
 * the status bar colour. On resume it reopens the tracker service when audio is flagged active and
 * an audio player is held.
 */
package com.sylefen.ant.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.LoginActivity;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.mvp.ListContract;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.base.ui.BaseListActivity;
import com.tellelia.ui.view.LoadingView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionHelper;
import com.tellelia.utils.permission.PermissionListener;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.RecyclerLoadListener;
import com.tellelia.widget.irecyclerview.RefreshListener;
import com.utils.MyStatusBarUtil;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseRecyclerActivity<P extends ListPresenter> extends BaseListActivity<P> implements ListContract,LoadingView,RecyclerLoadListener,RefreshListener {
    /**
     * Set by initButterKnife. destroyButterKnife skips unbinding while it is null.
     */
    private Unbinder unBinder;

    @Override
    public boolean getisUseAutoLayout() {
        return true;
    }

    @Override
    public void checkPer(Activity activity, PermissionListener listener, String... permissions) {

        // True only when every requested permission is granted. On any denial the app settings
        // page opens and the listener is not called.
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
    public void checkPerWithListener(Activity activity, PermissionCallback callback, String... permissions) {
        // A denial reaches the callback's onDenied, leaving the reaction to the caller.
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

    }

    @Override
    public void onError(int id, @Nullable String msg, View.OnClickListener onClickListener) {
        // This callback ignores msg and shows the loading animation. The two onErrorFail variants
        // below show the empty-result drawable, and only the last one keeps its message.
        super.onError(id, null, getContext().getResources().getDrawable(R.drawable.ic_new_loading_animation), onClickListener);
    }

    @Override
    public void onErrorFail(int id, View.OnClickListener onClickListener) {
        super.onError(id, null, getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), onClickListener);
    }

    @Override
    public void onErrorFail(int id, String msg, View.OnClickListener onClickListener) {
        super.onError(id, msg, getContext().getResources().getDrawable(R.drawable.ic_new_load_nothing), onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same check as in BaseMvpActivity: the tracker service is told to open only when audio is
        // flagged active and an audio player exists.
        if (App.getInstance().isaudio) {
            if (App.getInstance().audioSaveNews != null && App.getInstance().audioSaveNews.audioplayer != null) {
                startService(new Intent(this, TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_OPEN));
            }
        }
    }

    @Override
    protected IRecyclerView getRecyclerView() {
        // Looked up on every call rather than cached, so it returns null until a layout containing
        // this id has been set.
        return ((IRecyclerView) findViewById(R.id.iRecyclerView));
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
    }

    @Override
    protected ViewGroup getBody() {
        // Delegates to the typed getter, so a subclass that overrides getBodyLayout also changes
        // what the base uses as its body.
        return getBodyLayout();
    }

    protected FrameLayout getBodyLayout() {
        return (FrameLayout) findViewById(R.id.lay_body);
    }

    @Override
    protected void setStatusBar() {
        // The primary colour is applied first, then the shared status bar helper that
        // BaseMvpActivity also uses runs after it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 1);
        MyStatusBarUtil.myStatusBar(this);

    }
}
