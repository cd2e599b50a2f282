/*
 * Loads the sent list through the base list loader; the service call takes no page number.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.GuideMarkerView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineSendPresenter2 extends ListPresenter<GuideMarkerView> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineSend());
    }
}
