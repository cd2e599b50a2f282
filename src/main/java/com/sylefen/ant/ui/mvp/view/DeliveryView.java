/*
 * View contract over ParentView that receives DeliveryDetails, HasGoods data and a list of Client
 * entries.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public interface DeliveryView extends ParentView {
    void showDelivery(DeliveryDetails list);

    void showGoods(HasGoods data);

    /**
     * total is passed apart from the list and is not derived from its size here.
     */
    void showClients(List<Client> list, int total);
}
