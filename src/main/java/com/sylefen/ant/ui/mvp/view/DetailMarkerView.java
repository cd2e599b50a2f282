package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.ParentView;

/**
 * No methods of its own; implementers satisfy it through ParentView.
 */
public interface DetailMarkerView extends ParentView {

}
