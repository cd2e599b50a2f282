/*
 * Parent view contract that receives the MaJiDuo, MJDLogin, MYNCLogin and MYNCLoginInfo result
 * models, each through its own show method, with clearLogin as the reset.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MJDLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MaJiDuo;
import com.tellelia.mvp.view.ParentView;

public interface LoginResultView extends ParentView {
    void clearLogin();

    void showMaJiDuo(MaJiDuo maJiDuo);

    void showMjdLogin(MJDLogin mJDLogin);

    void showNcLogin(MYNCLogin mYNCLogin);

    void showNcLoginInfo(MYNCLoginInfo mYNCLoginInfo);
}
