/*
 * Form contract from which callers read a ReqLogin and which they can clear.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.req.ReqLogin;
import com.tellelia.mvp.view.ParentView;

public interface LoginFormView extends ParentView {
    void clearForm();

    ReqLogin getLoginRequest();
}
