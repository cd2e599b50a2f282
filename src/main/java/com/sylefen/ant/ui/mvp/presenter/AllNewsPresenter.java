/*
 * Fetches the all-news record through the shared service and hands its xitong_num.num string to
 * the view as the share URL; the other parts of the record are not used here.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.view.ShareView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class AllNewsPresenter extends BasePresenter<ShareView> {

    public void loadAllNews() {
        fetch(NetEngine.getService().getAllNews(),new DataCallback() {

            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                String url = ((AllNews)data).xitong_num.num;
                view.showShareUrl(url);
                return false;
            }
        });
    }
}
