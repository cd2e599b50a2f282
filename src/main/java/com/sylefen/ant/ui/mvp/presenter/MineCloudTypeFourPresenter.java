/*
 * Loads one page of cloud entries of type "4" into a MessageView, using the view's request params
 * as a String key.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.MessageView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class MineCloudTypeFourPresenter extends PagedPresenter<MessageView> {

    @Override
    public void loadData() {
        String key = (String) view.getRequestParams();
        fetchPagedList(NetEngine.getService().getMineCloud("4", key, page));
    }
}
