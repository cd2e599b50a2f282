/*
 * Loads one page of cloud entries of type "3" into a CouponView, using the view's request params
 * as a String key.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CouponView;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

public class MineCloudTypeThreePresenter extends PagedPresenter<CouponView> {

    @Override
    public void loadData() {
        String key = (String) view.getRequestParams();
        fetchPagedList(NetEngine.getService().getMineCloud("3", key, page));
    }
}
