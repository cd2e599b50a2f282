/*
 * Loads a uid's goods album page by page and reports the server's total count to the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;
import com.utils.RES;

import com.sylefen.ant.ui.mvp.view.CountView;

public class GoodsAlbumPresenter extends ListPresenter<CountView> {
    @Override
    public void loadData() {
        String uid = (String) view.getRequestParams();
        loadList(NetEngine.getService().getGoodsAlbum(uid, page), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                // The callback receives the raw response, which is cast to RES to read its total
                // field.
                RES<Object> res = (RES<Object>) response;
                // The outer-class qualifier reaches the presenter's own view from inside the
                // anonymous callback.
                GoodsAlbumPresenter.this.view.showCount(res.total);
                return false;
            }
        });
    }
}
