/*
 * Loads one page of cloud entries of type "1" into an AddressView, using the view's request params
 * as a String key.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.AddressView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class MineCloudTypeOnePresenter extends PagedPresenter<AddressView> {

    @Override
    public void loadData() {
        String key = (String) view.getRequestParams();
        fetchPagedList(NetEngine.getService().getMineCloud("1", key, page));
    }
}
