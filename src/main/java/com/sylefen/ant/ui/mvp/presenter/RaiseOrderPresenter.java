/*
 * Sends an order request and hands the id returned by the server to the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.widget.Id;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.CategoryView2;

public class RaiseOrderPresenter extends BasePresenter<CategoryView2> {
    public void raiseOrder(String type, String id, String value, int count) {
        // count is sent as a string through concatenation, so 3 becomes "3". The true flag is
        // passed on to the base request helper.
        request(NetEngine.getService().RaiseOrder(type, id, value, count + ""), (object, info, requestCode) -> {
            Id id1 = (Id) object;
            view.showCategory(id1.id);
            return false;
        },true);
    }

}
