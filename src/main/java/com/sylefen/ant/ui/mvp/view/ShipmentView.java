/*
 * View contract over PageView that receives a DailiShipToment and can be asked to refresh it.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.DailiShipToment;
import com.tellelia.mvp.view.PageView;

public interface ShipmentView extends PageView {
    void showShipment(DailiShipToment entity);

    void refreshShipment();
}
