package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.ParentView;
import com.tellelia.ui.common.model.ListItem;

import java.util.ArrayList;

public interface ColumnView extends ParentView {

    /**
     * Items arrive as generic ListItem widgets, not as a column model type.
     */
    void showColumns(ArrayList<ListItem> items);

}
