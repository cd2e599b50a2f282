/*
 * Extends ParentView with a single callback that receives a ShareUrlInfo object.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ShareUrlInfo;
import com.tellelia.mvp.view.ParentView;

public interface ShareUrlView extends ParentView {

    void showShareUrl(ShareUrlInfo info);

}
