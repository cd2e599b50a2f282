/*
 * Requests the all-news summary and shows only its xitong_num count, as a string, through the
 * NoticeView's showMessage.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.view.NoticeView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class SystemNumPresenter extends BasePresenter<NoticeView> {

    public void loadSystemNum(){
        loadData(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                AllNews allNews = (AllNews)data;
                // A reply without xitong_num throws NullPointerException here, so the view
                // receives no message.
                String num = allNews.xitong_num.num;
                view.showMessage(num);
                return false;
            }
        });
    }

}
