/*
 * Loads the classes list into MapView2 through the inherited paging helper, always asking for id
 * "1".
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.MapView2;

public class ClassesPresenter extends ListPresenter<MapView2> {

    @Override
    public void loadData() {

        loadPage(NetEngine.getService().getClasses("1"));
    }

}
