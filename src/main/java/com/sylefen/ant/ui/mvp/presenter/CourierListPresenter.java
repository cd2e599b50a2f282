/*
 * Pages a courier list: each loadData requests the current page from the shared service and hands
 * it to PagedPresenter's loadList.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CourseView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class CourierListPresenter extends PagedPresenter<CourseView> {
    @Override
    public void loadData() {
        loadList(NetEngine.getService().getCourierList(page), true);
    }
}
