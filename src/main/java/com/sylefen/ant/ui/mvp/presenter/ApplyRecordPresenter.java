/*
 * Lists apply records one page at a time, passing the inherited page counter to the service and
 * the result to the base list loader.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.MessageMarkerView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class ApplyRecordPresenter extends ListPresenter<MessageMarkerView> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().getApplayRecord(page));
    }

}
