/*
 * Fetches the store classes and turns each into a ListItem of id and name for the column view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.StoreClass;
import com.sylefen.ant.ui.mvp.view.ColumnView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.common.model.ListItem;
import com.utils.NetEngine;

import java.util.ArrayList;

public class StoreClassPresenter extends BasePresenter<ColumnView> {

    public void loadStoreClass() {
        fetch(NetEngine.getService().getStoreclass(), (data, msg, type) -> {

            ArrayList<ListItem> listItems = new ArrayList<>();
            // The data must be a list of StoreClass. Items keep the server's order.
            for (StoreClass storeClass : (ArrayList<StoreClass>)data) {
                listItems.add(new ListItem(storeClass.sc_id, storeClass.sc_name));
            }
            view.showColumns(listItems);
            return false;
        });
    }
}
