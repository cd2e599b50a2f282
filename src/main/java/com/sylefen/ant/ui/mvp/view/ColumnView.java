/*
 * Extends ParentView with one callback that receives an ArrayList of ListItem, a type from the
 * tellelia common model package.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;
import com.tellelia.ui.common.model.ListItem;

import java.util.ArrayList;

public interface ColumnView extends ParentView {

    void showColumns(ArrayList<ListItem> items);

}
