/*
 * View contract over ParentView that receives one ShipListEntity to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ShipListEntity;
import com.tellelia.mvp.view.ParentView;

public interface ShipListView extends ParentView {
    void showShipList(ShipListEntity entity);
}
