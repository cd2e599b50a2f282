/*
 * Lists notices in category "3" page by page, opens single notices and deletes them. Opening a
 * notice chains a getAllNews request, and its check posts event 2006 on the RxBus when the system
 * count is null, "0" or empty. checkNewsCount is public here, so callers can run that check on its
 * own. A successful delete asks the view to refreshSearch.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.view.SearchView3;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class NoticePresenter2 extends ListPresenter<SearchView3> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getNotice("3", page));
    }

    public void loadNoticeContent(String id) {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                checkNewsCount();
                return false;
            }
        };
        // The current page value is sent along with the notice id.
        request(NetEngine.getService().getNoticeContent(id, page), responseCallback);
    }

    public void checkNewsCount() {
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // For example, num "0" or "" posts event 2006, while num "2" posts nothing.
                String s = ((AllNews) data).xitong_num.num;
                if (s == null || s.equals("0") || s.equals(""))
                    RxBus.getInstance().post(new EventMessage(2006, ""));

                return false;
            }
        };
        request(NetEngine.getService().getAllNews(), responseCallback);

    }

    public void deleteNotice(String id) {
        request(NetEngine.getService().setDel(id), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The delete response's data and message are ignored; only refreshSearch is
                // called.
                view.refreshSearch();
                return false;
            }
        });
    }
}
