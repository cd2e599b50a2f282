/*
 * Extends ParentView with a callback for a ModifyAttributes result and one for an ArrayList of
 * HotColumnEntity. ModifyView's showAttributes takes the same ModifyAttributes type.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.HotColumnEntity;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface HotColumnView extends ParentView {

    void showModifyResult(ModifyAttributes attributes);

    void showHotColumns(ArrayList<HotColumnEntity> hotColumnEntities);

}
