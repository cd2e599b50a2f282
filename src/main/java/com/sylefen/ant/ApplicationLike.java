/*
 * Bootstraps Tinker hot-patching and the Bugly upgrade and crash service for the wrapped
 * Application. onBaseContextAttached installs MultiDex and then Tinker, and onCreate calls
 * initBugly afterwards. initBugly configures the upgrade UI and download options and clears an
 * "isNotified" preference. It then registers a download listener that uses that preference to show
 * the background-download toast at most once after each reset. The patch listener callbacks are
 * all left empty.
 */
package com.sylefen.ant;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.sylefen.ant.ui.activity.MainActivity;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

/**
 * @Title: ApplicationLike
 * @Description: 主应用壳子
 */

public class ApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.ApplicationLike";

    /**
     * Passes every launch parameter straight to DefaultApplicationLike.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime,
                           Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    private void initBugly() {
        // Initialises Bugly against the real Application, which getApplication() returns from the
        // Tinker wrapper.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);


        // 6 * 1000 = 6000 ms delay before Bugly's upgrade check starts.
        Beta.initDelay = 6 * 1000;
        // The upgrade dialog may only be shown while MainActivity is on screen.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        //自动下载
        Beta.autoDownloadOnWifi = true;
        //设置下载保存目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        //修改升级button内容
        Beta.strUpgradeDialogUpgradeBtn = getApplication().getString(R.string.immediately) + getApplication().getString(R.string.update);
        // PreferenceUtil must be bound to a context before the put below and the get inside the
        // listener.
        PreferenceUtil.initWithContext(getApplication().getApplicationContext());
        // Resetting the flag on each onCreate means the toast can appear once after each reset.
        // The first onReceive with status 2 sees false, shows the toast and stores true, and later
        // calls skip it.
        PreferenceUtil.putBooleanObject("isNotified", false);

        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onCompleted(DownloadTask downloadTask) {

            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {

            }

            @Override
            public void onReceive(DownloadTask downloadTask) {
                boolean isNotified = PreferenceUtil.getBooleanOrFalse("isNotified");
                // Only a task whose status equals 2 triggers the toast; other statuses are
                // ignored.
                if (downloadTask.getStatus() == 2) {
                    if (!isNotified) {
                        ToastUtil.showToast(getApplication(), getApplication().getString(R.string.background_download));
                        PreferenceUtil.getInstance();
                        PreferenceUtil.putBooleanObject("isNotified", true);
                    }
                }
            }
        });
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {

            }

            @Override
            public void onDownloadReceived(long l, long l1) {

            }

            @Override
            public void onDownloadSuccess(String s) {

            }

            @Override
            public void onDownloadFailure(String s) {

            }

            @Override
            public void onApplySuccess(String s) {

            }

            @Override
            public void onApplyFailure(String s) {

            }

            @Override
            public void onPatchRollback() {

            }
        };
    }

    /**
     * install multiDex before install tinker
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // The base class runs first, then MultiDex is installed so installTinker can load classes
        // from secondary dex files.
        super.onBaseContextAttached(base);
        MultiDex.install(base);

        //安装，一行搞定
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        // Bugly is initialised only after the base onCreate has run.
        super.onCreate();
        initBugly();

    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the wrapped Application, since this class is not an Application itself.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
