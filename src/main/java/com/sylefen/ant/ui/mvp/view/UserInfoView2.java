/*
 * Extends SearchHistoryMarkerView, which makes it a ParentView too, and adds one callback that
 * takes a UserInfo.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.UserInfo;

public interface UserInfoView2 extends SearchHistoryMarkerView {

    void showUserInfo(UserInfo userInfo);

}
