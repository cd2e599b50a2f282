/*
 * List view contract given a status and info string, and notified on registration success.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface RegisterView extends BaseListView {
    void onRegisterSuccess();

    void showRegisterResult(String status, String info);
}
