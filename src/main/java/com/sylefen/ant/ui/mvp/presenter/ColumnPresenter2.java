/*
 * Pages through the column list, passing the getColumn observable for the inherited page counter
 * to loadList on each loadData call.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TrainColumListView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class ColumnPresenter2 extends ListPresenter<TrainColumListView> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getColumn(page));
    }

}
