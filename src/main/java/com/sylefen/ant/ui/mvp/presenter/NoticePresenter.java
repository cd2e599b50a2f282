/*
 * Loads paged notices and the content of single notices through the NetEngine service. After a
 * notice's content loads, it broadcasts one event and then checks the overall news counts. It
 * broadcasts a second event when the system count is missing or zero.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.view.TaskView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

/**
 * 此类用途：通知表现层
 */
public class NoticePresenter extends PagedPresenter<TaskView> {
    @Override
    public void loadData() {
        // The view's request parameters must be a String; the value is sent together with the
        // current page.
        String num =(String) view.getRequestParams();
        loadPage(NetEngine.getService().getNotice(num,page));
    }

    public void loadNoticeContent(String id) {
        requestData(NetEngine.getService().getNoticeContent(id,page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int next) {
                RxBus.getInstance().post(new EventMessage(2056,""));
                loadAllNews();
                return false;
            }
        });
    }

    private void loadAllNews() {
        requestData(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int next) {
                AllNews allNews = (AllNews) data;
                // A count that is null, "0" or an empty string is treated as none and triggers the
                // second event.
                String count = allNews.xitong_num.num;
                if (count == null || count.equals("0")||count.equals("")) {
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                }
                return false;
            }
        });
    }
}
