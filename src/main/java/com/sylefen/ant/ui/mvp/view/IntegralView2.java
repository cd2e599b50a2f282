/*
 * Parent view contract that receives a MineIntegra model to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.tellelia.mvp.view.ParentView;

public interface IntegralView2 extends ParentView {
    void showIntegral(MineIntegra mineIntegra);
}
