/*
 * View contract over ParentView that receives MJDLogin, MYNCLogin, MYNCLoginInfo and MaJiDuo
 * objects and can hide its progress indicator.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MaJiDuo;
import com.tellelia.mvp.view.ParentView;

public interface AgentDetailView extends ParentView {
    void showMjdLogin(MJDLogin entity);

    void showLogin(MYNCLogin entity);

    void showLoginInfo(MYNCLoginInfo entity);

    void showMaJiDuo(MaJiDuo entity);

    void hideProgress();
}
