/*
 * View contract over ParentView that receives a MineClientInfo and can hide its loading indicator.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MineClientInfo;
import com.tellelia.mvp.view.ParentView;

public interface ClientInfoView extends ParentView {
    void showClientInfo(MineClientInfo info);

    void hideLoading();
}
