/*
 * Calls the service's bindWx endpoint from unbindWx, then shows the server message and refreshes
 * the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.LoadView;

public class BindWxPresenter2 extends BasePresenter<LoadView> {

    public void unbindWx() {
        // The flag and the string resource are passed on to the base request helper together with
        // the callback.
        request(NetEngine.getService().bindWx(), (object, info, requestCode) -> {
            view.toast(info);
            view.refreshView();
            return false;
        },true, R.string.canceling_bind_wx);
    }
}
