/*
 * Tinker application delegate built on DefaultApplicationLike. The constructor passes its
 * arguments straight to the base class. When the base context is attached it installs MultiDex and
 * Bugly's Tinker support, and onCreate starts Bugly.
 */
package com.sylefen.ant.ui.widget;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class SampleApplicationLike extends DefaultApplicationLike {
    public SampleApplicationLike(Application application, int tinkerFlags,
                                 boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime,
                                 long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs right after the base attach and before installTinker, so classes in secondary dex
        // files can load for the steps that follow.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The last argument turns off Bugly's debug mode; the id string is passed through
        // unchanged.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        // Marks this device as not a development device for Bugly's reporting.
        Bugly.setIsDevelopmentDevice(getApplication().getApplicationContext(), false);
    }
    @TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
