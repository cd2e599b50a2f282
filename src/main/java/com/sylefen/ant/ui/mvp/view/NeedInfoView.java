/*
 * Parent view contract that shows a NeedUserInfo, messages, tips and progress text paired with an
 * int code, and can be told to clear its cache.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.tellelia.mvp.view.ParentView;

public interface NeedInfoView extends ParentView {
    void clearCache();

    void showMessage(String message);

    void showNeedInfo(NeedUserInfo needUserInfo);

    void showProgress(String message, int code);

    void showTip(String tip);
}
