/*
 * Declares no methods and only adds a named type that extends ParentView; UserInfoView2 extends
 * this type.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface SearchHistoryMarkerView extends ParentView {

}
