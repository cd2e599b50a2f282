/*
 * View contract over ParentView that receives DeliveryDetails and an ExpressDelivery to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.tellelia.mvp.view.ParentView;

public interface ExpressView extends ParentView {
    void showDelivery(DeliveryDetails list);

    void showExpress(ExpressDelivery delivery);
}
