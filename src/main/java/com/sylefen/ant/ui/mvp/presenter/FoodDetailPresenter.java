/*
 * Requests the detail of one food by id and shows the decoded FoodDetail on the FoodView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.FoodDetail;
import com.sylefen.ant.ui.mvp.view.FoodView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class FoodDetailPresenter extends BasePresenter<FoodView> {

public void loadFoodDetail(String id) {
    loadData(NetEngine.getService().getFoodInfo(id), new DataCallback() {
        @Override
        public boolean onAcceptData(Object data, String msg, int code) {
            // The cast relies on getFoodInfo decoding to FoodDetail; any other type fails with
            // ClassCastException inside the callback.
            FoodDetail detail = (FoodDetail)data;
            view.showFood(detail);
            return false;
        }
    });
}
}
