/*
 * Extends BaseView with a single no-argument callback named clear.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.common.mvp.BaseView;

public interface ClearView extends BaseView {

    void clear();

}
