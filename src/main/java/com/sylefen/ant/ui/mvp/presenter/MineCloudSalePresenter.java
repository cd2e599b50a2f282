/*
 * Loads cloud sale entries one page at a time into a SettingsView, sending the fixed type "5" and
 * the current page.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SettingsView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class MineCloudSalePresenter extends PagedPresenter<SettingsView> {
    @Override
    public void loadData() {
        fetchPagedList(NetEngine.getService().getMineCloudSale("5", page));
    }
}
