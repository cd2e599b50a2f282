/*
 * Receives an area from AreaLoader and stores its name and a save time in preferences on a worker
 * thread. It then asks the view to refresh on the UI thread; load errors go to the base error
 * handler.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.app.Activity;

import com.sylefen.ant.ui.mvp.view.RefreshView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.lib.net.AreaLoader;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.widget.DialogUtil;

public class AreaPresenter extends ListPresenter<RefreshView> implements AreaLoader.OnAreaListener {
    @Override
    public void loadData() {
    }

    @Override
    public void saveArea(String areaname, String areaDetail) {

        if (view == null) {
            return;
        }

        DialogUtil.dismissLoading();

        RefreshView currentView = view;
        // The view is captured as currentView so the worker uses the one seen here. Its context
        // must be an Activity, or the cast below fails.
        new Thread(() -> {
            PreferenceUtil.getInstance();
            // areaDetail is not stored; only the name and the current time in milliseconds are
            // saved.
            PreferenceUtil.putString("area", areaname);
            PreferenceUtil.getInstance();
            PreferenceUtil.putLong("saveArea", Long.valueOf(System.currentTimeMillis()));

            ((Activity) currentView.getContext()).runOnUiThread(() -> {
                currentView.showRefreshing();
            });
        }).start();
    }

    @Override
    public void onLoadError(Exception e) {
        if (view == null) {
            return;
        }

        DialogUtil.dismissLoading();
        onNetError(e);
    }
}
