/*
 * Requests the entries matching a keyword through the NetEngine service and passes the result,
 * cast to ShipListEntity, to the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ShipListEntity;
import com.sylefen.ant.ui.mvp.view.ShipListView;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

/**
 * 此类用途：船代商列表
 */
public class ShipListPresenter extends BasePresenter<ShipListView> {
    public void loadShipList(String keyword) {
        request(NetEngine.getService().getShipList(keyword), (data, msg, index) -> {
            view.showShipList((ShipListEntity) data);
            return false;
        });

    }
}
