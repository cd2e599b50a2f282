/*
 * Each page load reads a String request parameter from the view and asks getFoodsList for it at
 * the current page; a non-String parameter fails the cast.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CategoryView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class FoodsListPresenter  extends ListPresenter<CategoryView> {

    @Override
    public void loadPage() {
        loadItems(NetEngine.getService().getFoodsList((String) view.getRequestParams(), page));
    }
}
