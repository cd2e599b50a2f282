/*
 * View contract over ParentView that receives a Daili and MYNCLogin data and is told, with no
 * payload, when registration completes.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.mvp.view.ParentView;

public interface AgentRegisterView extends ParentView {
    void showAgent(Daili entity);

    void showLogin(MYNCLogin entity);

    void showLoginInfo(MYNCLoginInfo entity);

    void showRegisterResult();
}
