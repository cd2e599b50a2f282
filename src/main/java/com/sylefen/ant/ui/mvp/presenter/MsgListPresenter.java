/*
 * Fills the list view with message category "4" for the current page through the inherited
 * loadList, passing true as its flag.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.FavoriteView2;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MsgListPresenter extends ListPresenter<FavoriteView2> {

    @Override
    public void loadData() {

        loadList(NetEngine.getService().getMsg("4", page), true);

    }
}
