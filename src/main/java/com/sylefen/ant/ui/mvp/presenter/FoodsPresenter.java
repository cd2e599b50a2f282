/*
 * Loads food items page by page through loadItems, sending only the base class's current page
 * number.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ReportView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class FoodsPresenter extends ListPresenter<ReportView> {

    @Override
    public void loadPage() {
        loadItems(NetEngine.getService().getFoods(page));
    }
}
