/*
 * View contract over PageView with a message callback and paired show and hide loading calls.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.PageView;

public interface UploadView extends PageView {
    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
