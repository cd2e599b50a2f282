package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.mvp.view.ParentView;

/**
 * The agent-manager login screen that AgentLoginPresenter answers: the agent account, the manager
 * login and its details, or that there is no agent account.
 */
public interface DailiManagerView extends ParentView {

    void showDaili(Daili daili);

    void showManagerLogin(MYNCLogin login);

    void showManagerLoginInfo(MYNCLoginInfo loginInfo);

    void showManagerEmpty();

}
