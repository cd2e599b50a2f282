/*
 * Parent view contract that shows a ReturnDetails model and can be told to clear returns.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ReturnDetails;
import com.tellelia.mvp.view.ParentView;

public interface ReturnView extends ParentView {
    void clearReturns();

    void showReturnDetails(ReturnDetails returnDetails);
}
