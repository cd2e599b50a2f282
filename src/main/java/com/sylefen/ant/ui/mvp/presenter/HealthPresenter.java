/*
 * Pages through getHealth using a String request parameter taken from the view on every page load.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.QrCodeView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class HealthPresenter extends ListPresenter<QrCodeView> {

    @Override
    public void loadPage() {
        loadItems(NetEngine.getService().getHealth((String) view.getRequestParams(), page));
    }
}
