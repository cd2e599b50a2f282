/*
 * Loads the user's cloud orders into an OrderView through fetchPagedList, passing no page or key
 * to the service.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.OrderView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class MineCloudPresenter extends PagedPresenter<OrderView> {

    @Override
    public void loadData() {
        fetchPagedList(NetEngine.getService().getMineCloud());
    }
}
