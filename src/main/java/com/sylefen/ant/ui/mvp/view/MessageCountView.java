/*
 * View contract over ParentView that receives a NewMsgCount, or a message string with a title.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.tellelia.mvp.view.ParentView;

public interface MessageCountView extends ParentView {
    void showMsgCount(NewMsgCount entity);

    void showMessage(String title, String entity);
}
