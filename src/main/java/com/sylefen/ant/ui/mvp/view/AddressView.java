/*
 * View contract that extends PageView and declares no methods beyond those it inherits.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.PageView;

public interface AddressView extends PageView {

}
