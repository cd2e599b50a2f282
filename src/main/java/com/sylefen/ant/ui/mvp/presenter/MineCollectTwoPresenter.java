/*
 * Loads collected items of kind "2" into a BadgeView through the base list loader.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BadgeView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineCollectTwoPresenter extends ListPresenter<BadgeView> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineCollect("2"));
    }

}
