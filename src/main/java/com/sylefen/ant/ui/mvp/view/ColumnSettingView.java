/*
 * View contract over ParentView that receives a ColumnManagement result and is told when a save
 * succeeds.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.tellelia.mvp.view.ParentView;

public interface ColumnSettingView extends ParentView {
    void showColumnManagement(ColumnManagement result);

    void showSaveSuccess();
}
