package com.sylefen.ant;

import android.app.Activity;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: onCreate hands over to initApp, and the open activities are kept in a list so
 * that killApp can close them all. As a Tinker application it creates ApplicationLike and forwards
 * its lifecycle to it.
 */
public abstract class BaseApp extends TinkerApplication {

    private final List<Activity> activities = new ArrayList<>();

    public BaseApp() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.sylefen.ant.ApplicationLike");
    }

    protected abstract BaseApp getContext();

    protected abstract void initApp();

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, then ends the process.
     */
    public void killApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
