/*
 * Parent view contract that shows MeUserInfo and NeedUserInfo models and toast text, and can be
 * told to finish editing.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MeUserInfo;
import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.tellelia.mvp.view.ParentView;

public interface UserInfoView extends ParentView {
    void finishEdit();

    void showNeedInfo(NeedUserInfo needUserInfo);

    void showToast(String msg);

    void showUserInfo(MeUserInfo meUserInfo);
}
