/*
 * Always requests wall type "1" for the current page, passing true as the extra argument of the
 * base loadList.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SplashMarkerView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class WallPresenter extends ListPresenter<SplashMarkerView> {
    @Override
    public void loadData() {
        String type = "1";
        loadList(NetEngine.getService().getwall(type,page), true);
    }
}
