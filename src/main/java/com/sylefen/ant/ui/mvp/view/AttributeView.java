/*
 * List view contract that receives a ModifyAttributes model to render through showAttributes.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.tellelia.base.view.BaseListView;

public interface AttributeView extends BaseListView {
    void showAttributes(ModifyAttributes modifyAttributes);
}
