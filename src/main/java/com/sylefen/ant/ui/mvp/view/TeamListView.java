/*
 * Extends BaseView with callbacks for a MyListsTeamInfo and a MYNCLoginInfo, plus a no-argument
 * empty callback and a no-argument error callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MyListsTeamInfo;
import com.tellelia.common.mvp.BaseView;

public interface TeamListView extends BaseView {

    void showTeamList(MyListsTeamInfo myTeamInfo);

    void showMyncInfo(MYNCLoginInfo login);

    void showTeamEmpty();

    void showTeamError();

}
