/*
 * View contract over ParentView that receives a share URL string to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface ShareView extends ParentView {
    void showShareUrl(String url);
}
