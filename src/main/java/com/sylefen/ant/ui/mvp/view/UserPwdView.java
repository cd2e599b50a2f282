/*
 * Extends ParentView with a callback for a UserPwdEntity result and a no-argument error callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.tellelia.mvp.view.ParentView;

public interface UserPwdView extends ParentView {

    void showPwdResult(UserPwdEntity pwdEntity);

    void showPwdError();

}
