/*
 * Loads return-shipping details and submits the mailing number, company and remark for a return.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ReturnDetails;
import com.sylefen.ant.ui.mvp.view.ReturnView;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class ReturnShipPresenter extends BasePresenter<ReturnView> {
    public void loadReturnShip() {
        // The data is cast to ReturnDetails and shown on the view.
        subscribe(NetEngine.getService().getReturnShip(), (data, msg, status) -> {
            view.showReturnDetails((ReturnDetails) data);
            return false;
        });
    }

    /**
     * Uses ResponseCallback, which receives the whole HttpResponse, so the status can be checked
     * here. Status 1 clears the return form; any other status shows the server message as a toast.
     * The trailing true is passed to subscribe as given.
     */
    public void setReturnShip2(String mailing_no, String mailing_number, String mailing_company, String mailing_remark) {
        subscribe(NetEngine.getService().setReturnShip(mailing_no, mailing_number, mailing_company, mailing_remark), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                if (response.getStatus() == 1) {
                    view.clearReturns();
                } else {
                    ToastUtil.showToast(view.getContext(), response.getMsg());
                }
                return false;
            }
        },true);
    }
}
