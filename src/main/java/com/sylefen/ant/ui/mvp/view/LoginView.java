/*
 * View contract over ParentView that builds the ReqLogin to send and is told when login fails.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.tellelia.mvp.view.ParentView;

public interface LoginView extends ParentView {
    ReqLogin buildLoginRequest();

    void showLoginError();
}
