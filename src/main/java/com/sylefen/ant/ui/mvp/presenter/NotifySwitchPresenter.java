/*
 * Sends one value to the setSwitch endpoint and toasts whatever message the server returns,
 * ignoring the data. SwitchSettingPresenter calls the same endpoint through an identical callback.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ScanView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class NotifySwitchPresenter extends BasePresenter<ScanView> {
    public void setSwitch3(String notice) {
        request(NetEngine.getService().setSwitch(notice), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                return false;
            }
        });
    }

}
