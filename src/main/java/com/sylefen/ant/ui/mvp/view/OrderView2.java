/*
 * Declares nothing, so implementers satisfy only the ParentView contract.
 */
package com.sylefen.ant.ui.mvp.view;

import com.tellelia.mvp.view.ParentView;

public interface OrderView2 extends ParentView {
}
