package com.sylefen.ant;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: onCreate hands over to initApp, and the open activities are kept in a list so
 * that killApp can close them all.
 */
public abstract class BaseApp extends Application {

    private final List<Activity> activities = new ArrayList<>();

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
