/*
 * List view contract that takes token status and info strings, plus a refresh call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface TokenView extends BaseListView {
    void refreshToken();

    void showToken(String status, String info);
}
