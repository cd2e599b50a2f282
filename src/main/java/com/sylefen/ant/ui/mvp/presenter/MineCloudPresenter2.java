/*
 * Loads the cloud list through the base list loader; the service call takes no page number.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SettingsMarkerView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineCloudPresenter2 extends ListPresenter<SettingsMarkerView> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineCloud());
    }
}
