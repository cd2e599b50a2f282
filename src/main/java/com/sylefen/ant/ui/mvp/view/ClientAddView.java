/*
 * View contract over ParentView that receives an AddClient result together with a message string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.AddClient;
import com.tellelia.mvp.view.ParentView;

public interface ClientAddView extends ParentView {
    void showAddResult(AddClient info, String msg);
}
