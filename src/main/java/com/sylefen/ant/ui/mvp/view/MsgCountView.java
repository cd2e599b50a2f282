/*
 * Parent view contract that receives a NewMsgCount model to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.tellelia.mvp.view.ParentView;

public interface MsgCountView extends ParentView {
    void showMsgCount(NewMsgCount newMsgCount);
}
