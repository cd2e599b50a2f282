/*
 * View contract over ParentView with a single goBack callback that takes no arguments.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface SplashView extends ParentView {
    void goBack();
}
