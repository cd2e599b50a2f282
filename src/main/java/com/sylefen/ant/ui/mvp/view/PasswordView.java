/*
 * Parent view contract that shows a message string and can clear its input.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface PasswordView extends ParentView {
    void showMessage(String message);

    void clearInput();
}
