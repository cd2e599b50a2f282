/*
 * Sends one value to the setSwitch endpoint and toasts whatever message the server returns,
 * ignoring the data. NotifySwitchPresenter calls the same endpoint through an identical callback.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CartView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class SwitchSettingPresenter extends BasePresenter<CartView2> {
    public void setSwitch2(String chat) {
        request(NetEngine.getService().setSwitch(chat), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                return false;
            }
        });
    }

}
