/*
 * List view contract given a status and info string, and told on login success.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface LoginView2 extends BaseListView {
    void onLoginSuccess();

    void showLoginResult(String status, String info);
}
