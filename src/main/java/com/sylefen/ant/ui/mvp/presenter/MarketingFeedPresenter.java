/*
 * Loads marketing items for id 59 page by page, ten per page, using the inherited page counter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.MapView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MarketingFeedPresenter extends ListPresenter<MapView>{


    @Override
    public void loadData(){
        String id = "59";
        loadList(NetEngine.getService().getMarketing(id, page, "10"));
    }
}
