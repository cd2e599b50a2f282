/*
 * Extends ParentView with a callback that receives ItemDataInfo and a no-argument error callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ItemDataInfo;
import com.tellelia.mvp.view.ParentView;

public interface ItemDataView extends ParentView {

    void showItemData(ItemDataInfo info);

    void showItemError();

}
