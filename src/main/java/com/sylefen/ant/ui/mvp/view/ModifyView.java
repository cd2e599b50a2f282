/*
 * Extends BaseView with five callbacks: an int count, a title state given by an index, an id and a
 * boolean, a ModifyAttributes object, and two callbacks that each take one string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.tellelia.common.mvp.BaseView;

public interface ModifyView extends BaseView {

    void showCount(int count);

    void showTitleState(int index, String id, boolean isTrue);

    void showAttributes(ModifyAttributes attributes);

    void showMessage(String result);

    void showResult(String result);

}
