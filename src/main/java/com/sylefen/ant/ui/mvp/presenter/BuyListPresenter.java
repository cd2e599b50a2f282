/*
 * Each loadData call fetches the current page of BuyList through the paged base's loadList.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TrackView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class BuyListPresenter extends PagedPresenter<TrackView> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().BuyList(page));
    }
}
