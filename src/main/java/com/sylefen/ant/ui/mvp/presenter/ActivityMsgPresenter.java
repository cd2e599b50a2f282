/*
 * Presents a paged list of messages in category "3", opens single notices and deletes messages.
 * Opening a notice goes through the inherited request helper. Its callback then starts a
 * getAllNews request, and checkNewsCount posts event 2006 on the RxBus when the system count is
 * null, "0" or empty. Deletes report back through onResetDone.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.view.ResetView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class ActivityMsgPresenter extends ListPresenter<ResetView> {

    @Override
    public void loadData() {
        String s = (String) view.getExtra();
        // Requests category "3" for the page value held by the inherited list state.
        loadList(NetEngine.getService().getMsg("3", page), true);
    }


    public void loadNoticeContent(String id) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The count check starts only after the notice content has been accepted, so the
                // two requests run in that order.
                checkNewsCount();
                return false;
            }
        };
        request(NetEngine.getService().getNoticeContent(id, page), responseCallback);
    }
    private void checkNewsCount() {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // For example, num "0", "" or null posts event 2006, while "3" posts nothing.
                String s = ((AllNews) data).xitong_num.num;
                if (s == null || s.equals("0") || s.equals(""))
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                return false;
            }
        };
        request(NetEngine.getService().getAllNews(), responseCallback);

    }

    public void deleteMsg(String id) {
        request(NetEngine.getService().setDel(id), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // A successful delete is reported through onResetDone, and the response data and
                // message are ignored.
                view.onResetDone();
                return false;
            }
        });
    }


}
