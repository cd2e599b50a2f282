/*
 * Requests the sign-in data from the service and shows it on the view; the callback casts the
 * payload to CheckIn, so a payload of any other type throws ClassCastException.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.mvp.view.CheckInResultView;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class CheckInPresenter2 extends BasePresenter<CheckInResultView> {

    public void loadSign(){
        fetchData(NetEngine.getService().getSign(), (data, msg, code) -> {
            CheckIn checkIn=(CheckIn) data;
            view.showCheckInResult(checkIn);
            return false;
        });
    }
}
