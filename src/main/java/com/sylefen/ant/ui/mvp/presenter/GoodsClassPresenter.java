/*
 * Loads the goods class list in one call through loadGoodsClass; its paging hook loadPage is
 * empty, so list paging fetches nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.GoodsClassView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

import java.util.ArrayList;

public class GoodsClassPresenter extends ListPresenter<GoodsClassView> {

    @Override
    public void loadPage() {

    }

    public void loadGoodsClass(){
        loadData(NetEngine.getService().getGoodsclass(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Passed on as a raw ArrayList; the view decides how to read its elements.
                ArrayList classes = (ArrayList)data;
                view.showGoodsClasses(classes);
                return false;
            }
        });
    }
}
