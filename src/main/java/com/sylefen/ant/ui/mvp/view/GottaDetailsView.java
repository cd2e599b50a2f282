/*
 * Extends ParentView. showGottaDetails receives a code string along with the details,
 * showGottaEmpty takes no arguments, and the title, error and message callbacks each take one
 * string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.GottaDetails;
import com.tellelia.mvp.view.ParentView;

public interface GottaDetailsView extends ParentView {

    void showGottaDetails(GottaDetails details, String code);

    void showGottaTitle(String title);

    void showGottaEmpty();

    void showGottaError(String result);

    void showGottaMessage(String result);

}
