/*
 * List view contract that reports the auth outcome as a status and info string pair.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface AuthView extends BaseListView {
    void refreshAuth();

    void showAuth(String status, String info);
}
