/*
 * Chooses between two lookups by a string type code and routes the decoded reply to the matching
 * ExpressView method.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.mvp.view.ExpressView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;
import rx.Observable;

public class ExpressPresenter extends BasePresenter<ExpressView> {

    /**
     * type "1" fetches getExpress and shows an ExpressDelivery, "2" fetches getCourier and shows
     * DeliveryDetails; any other code returns without a request, and a null type throws
     * NullPointerException at equals.
     */
    public void loadExpress(String type){
        Observable call = null;
        DataCallback callback = null;
        if(type.equals("1")) {
            call = NetEngine.getService().getExpress();
            callback = (Object data, String msg, int code) -> {
                view.showExpress((ExpressDelivery)data);
                return false;
            };
        }else if(type.equals("2")){
            call = NetEngine.getService().getCourier();
            callback = (Object data, String msg, int code) -> {
                view.showDelivery((DeliveryDetails)data);
                return false;
            };
        }
        else return;
        // Reached only after one branch has set both call and callback, so neither is null here.
        requestData(call,callback);
    }

}
