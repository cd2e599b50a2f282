/*
 * View contract over PageView that receives ColumnLists entries, or a message given with or
 * without an int code.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ColumnLists;
import com.tellelia.mvp.view.PageView;

import java.util.ArrayList;

public interface ColumnListView extends PageView {
    void showMessage(String msg);

    void showMessageWithCode(String msg, int custom);

    void showColumns(ArrayList<ColumnLists> list);
}
