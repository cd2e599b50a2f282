/*
 * Hooks a BannerView into RefreshPresenter's refresh cycle with a loadData that sends no request.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BannerView;
import com.tellelia.base.presenter.RefreshPresenter;

public class HomePresenter extends RefreshPresenter<BannerView> {

    @Override
    public void loadData() {
    }
}
