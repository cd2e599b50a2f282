/*
 * Fetches an order's shipping info or its details by order id for an OrderContentView. Each result
 * goes to two view methods, and updateOrder is called last in both.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.sylefen.ant.ui.mvp.view.OrderContentView;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class OrderPresenter2 extends BasePresenter<OrderContentView> {

    /**
     * 查看物流
     */
    public void loadSendInfo(String oid){
        // The same object is cast twice, so it must be a MineOrderContent.
        request(NetEngine.getService().getMineSendInfo(oid),(m,s,i)->{view.showOrder((MineOrderContent) m);view.updateOrder((MineOrderContent) m);return false;});
    }

    /**
     * 查看订单详情
     */
    public void loadOrderInfo(String oid){
        request(NetEngine.getService().getOrderInfo(oid),(m,s,i)->{view.removeOrder((MineOrderContent) m);view.updateOrder((MineOrderContent) m);return false;});
    }

}
