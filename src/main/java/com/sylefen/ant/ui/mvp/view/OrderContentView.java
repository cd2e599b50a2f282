/*
 * Parent view contract that is handed one MineOrderContent at a time to show, update or remove.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.tellelia.mvp.view.ParentView;

public interface OrderContentView extends ParentView {
    void showOrder(MineOrderContent mineOrderContent);

    void updateOrder(MineOrderContent mineOrderContent);

    void removeOrder(MineOrderContent mineOrderContent);
}
