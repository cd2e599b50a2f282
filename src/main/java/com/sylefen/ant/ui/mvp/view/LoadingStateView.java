/*
 * Extends ParentView with a no-argument pair of callbacks, showLoading and hideLoading.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface LoadingStateView extends ParentView {

    void showLoading();

    void hideLoading();

}
