/*
 * View contract over ParentView that receives ColumnEditData or a plain message string to show.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ColumnEditData;
import com.tellelia.mvp.view.ParentView;

public interface ColumnEditView extends ParentView {
    void showColumnEdit(ColumnEditData entity);

    void showMessage(String msg);
}
