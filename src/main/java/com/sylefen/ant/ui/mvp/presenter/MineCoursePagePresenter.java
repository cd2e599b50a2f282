/*
 * Loads the same course call by page as the course list presenter, passing true as loadList's
 * second argument.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CouponView2;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class MineCoursePagePresenter extends ListPresenter<CouponView2> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineCourse(page), true);
    }

}
