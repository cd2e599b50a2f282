/*
 * BaseListView subtype that declares nothing of its own to implement.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.base.view.BaseListView;

public interface FavoriteView2 extends BaseListView {
}
