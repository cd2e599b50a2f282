/*
 * Parent view contract taking one Msg per call, with clearMsg to reset.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Msg;
import com.tellelia.mvp.view.ParentView;

public interface MsgView extends ParentView {
    void clearMsg();

    void showMsg(Msg msg);
}
