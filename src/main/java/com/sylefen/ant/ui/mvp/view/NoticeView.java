/*
 * View contract over ParentView whose only own member receives a message string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface NoticeView extends ParentView {
    void showMessage(String title);
}
