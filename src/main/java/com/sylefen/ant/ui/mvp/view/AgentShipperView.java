/*
 * View contract over ParentView that receives a single DaiLiShipper to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.tellelia.mvp.view.ParentView;

public interface AgentShipperView extends ParentView {
    void showShipper(DaiLiShipper entity);
}
