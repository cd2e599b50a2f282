/*
 * Declares no methods and only adds a named type that extends ParentView.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface TrainMarkerView extends ParentView {

}
