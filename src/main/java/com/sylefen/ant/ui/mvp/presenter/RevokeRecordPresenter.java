/*
 * Lists move records of type "1" and sends a cancel or a revoke for one record. Each action runs
 * through the four-argument request with a loading message. On status 1 it posts an RxBus event
 * carrying the caller's id, 2048 for cancel and 2051 for revoke; on any other status it toasts the
 * server message.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.view.ChatView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResultCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class RevokeRecordPresenter extends ListPresenter<ChatView> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMoveRecord(page, "1"));

    }

    /**
     * id only travels in the event, while moveId is what the server receives.
     */
    public void revokeCancel(int id, String  moveId) {

        ResultCallback responseCallback = new ResultCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // Only status 1 posts 2048; for example, status 0 shows the server message
                // instead.
                if (res.getStatus() == 1) {
                    RxBus.getInstance().post(new EventMessage(2048,id));
                } else {
                    ToastUtil.showToast(view.getContext(), res.getMsg());
                }
                return false;
            }
        };
        request(NetEngine.getService().setRevokeCancel(moveId), responseCallback,true,R.string.logining);
    }

    /**
     * auth is sent with moveId, and this call alone uses the please_wait_for_a_while loading text.
     */
    public void revoke(int id, String  moveId, String auth) {

        ResultCallback responseCallback = new ResultCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                if (res.getStatus() == 1) {
                    // On status 1 event 2051 is posted with the id; on any other status the
                    // message is toasted.
                    RxBus.getInstance().post(new EventMessage(2051,id));
                } else {
                    ToastUtil.showToast(view.getContext(), res.getMsg());
                }
                return false;
            }
        };
        request(NetEngine.getService().setRevoke(moveId,auth), responseCallback,true,R.string.please_wait_for_a_while);
    }

}
