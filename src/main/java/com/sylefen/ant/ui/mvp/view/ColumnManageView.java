/*
 * View contract over ParentView that receives an ArrayList of ManageColumnEntity items to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ManageColumnEntity;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface ColumnManageView extends ParentView {
    void showColumns(ArrayList<ManageColumnEntity> list);
}
