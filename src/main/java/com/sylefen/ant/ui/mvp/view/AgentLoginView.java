/*
 * View contract over ParentView that receives a Daili, a MYNCLogin and its MYNCLoginInfo, and can
 * hide its progress indicator.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.mvp.view.ParentView;

public interface AgentLoginView extends ParentView {
    void showAgent(Daili entity);

    void showLogin(MYNCLogin entity);

    void showLoginInfo(MYNCLoginInfo entity);

    void hideProgress();
}
