/*
 * Lists move records of type "2" and sends consent or rejection revocations for one record. Each
 * action shows a loading dialog with the logining string through the four-argument request. On
 * status 1 it posts an RxBus event carrying the caller's id, 2050 for consent and 2049 for
 * rejection; on any other status it toasts the server message.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.view.ReviewView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResultCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class RevokeConsentPresenter extends ListPresenter<ReviewView> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMoveRecord(page, "2"));

    }

    /**
     * id is only carried in the posted event, while moveId is what the server receives.
     */
    public void revokeConsent(int id, String  moveId) {

        ResultCallback responseCallback = new ResultCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // Only status 1 counts as success; for example, status 0 toasts res.getMsg() and
                // posts no event.
                if (res.getStatus() == 1) {
                    RxBus.getInstance().post(new EventMessage(2050,id));
                } else {
                    ToastUtil.showToast(view.getContext(), res.getMsg());
                }
                return false;
            }
        };
        request(NetEngine.getService().setRevokeConsent(moveId), responseCallback,true,R.string.logining);
    }

    public void revokeRejection(int id, String  moveId) {

        ResultCallback responseCallback = new ResultCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // Same shape as revokeConsent, but success posts 2049 with the id.
                if (res.getStatus() == 1) {
                    RxBus.getInstance().post(new EventMessage(2049,id));
                } else {
                    ToastUtil.showToast(view.getContext(), res.getMsg());
                }
                return false;
            }
        };
        request(NetEngine.getService().setRevokeRejection(moveId), responseCallback,true,R.string.logining);
    }


}
