/*
 * Parent view contract whose only added call is clearReceive.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface ReceiveView extends ParentView {
    void clearReceive();
}
