/*
 * Adds no members to BaseListView and exists only as a distinct type.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface BrandView extends BaseListView {
}
