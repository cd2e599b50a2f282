/*
 * Extends ParentView with showDaili, showMyncLogin and showMyncLoginInfo, whose signatures match
 * DailiLoginView's, and adds a no-argument showMyncEmpty. It is a separate type from
 * DailiLoginView.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.tellelia.mvp.view.ParentView;

public interface DailiMyncView extends ParentView {

    void showDaili(Daili daili);

    void showMyncLogin(MYNCLogin mync);

    void showMyncLoginInfo(MYNCLoginInfo myncLoginInfo);

    void showMyncEmpty();

}
