/*
 * Parent view contract whose one method takes a category id as a String.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface CategoryView2 extends ParentView {
    void showCategory(String id);
}
