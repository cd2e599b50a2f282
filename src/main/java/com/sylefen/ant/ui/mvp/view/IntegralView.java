/*
 * View contract that extends ParentView and adds no methods of its own.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface IntegralView extends ParentView {

}
