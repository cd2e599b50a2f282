/*
 * Extends BaseView with one callback that receives an untyped Object and an int position, so
 * implementations must cast the Object.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ItemPositionView extends BaseView {

    void showItemAt(Object object, int position);

}
