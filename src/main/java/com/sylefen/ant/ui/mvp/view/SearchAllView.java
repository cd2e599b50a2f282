/*
 * Extends ParentView with a callback for a SearchAll result and an error callback that takes a
 * string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.tellelia.mvp.view.ParentView;

public interface SearchAllView extends ParentView {

    void showSearchAll(SearchAll searchAll);

    void showSearchError(String result);

}
