/*
 * Declares no methods and only adds a named type that extends BaseView.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface SplashMarkerView extends BaseView {

}
