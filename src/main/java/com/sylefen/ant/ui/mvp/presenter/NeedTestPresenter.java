/*
 * Loads a page of test items for the category id held as the view's parameter and hands each
 * returned list to showNeedTests.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.NeedTestMarkerView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class NeedTestPresenter extends PagedPresenter<NeedTestMarkerView> {

    @Override
    public void loadData() {
        String catId = (String) view.getParam();
        loadList(NetEngine.getService().getNeedTestList(catId, page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int type) {
                // The data is cast to a raw ArrayList, so the call must deliver a list.
                view.showNeedTests((ArrayList) data);
                return false;
            }
        });
    }




}
