/*
 * Extends UserInfoView2 with a single argument-free refreshView call.
 */
package com.sylefen.ant.ui.mvp.view;

public interface LoadView extends UserInfoView2 {
    void refreshView();
}
