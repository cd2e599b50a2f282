/*
 * View contract that extends PageView and adds no methods of its own.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.PageView;

public interface MapView extends PageView {

}
