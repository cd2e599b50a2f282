/*
 * Extends ParentView with one callback that receives a BroadcastDetails object.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.BroadcastDetails;
import com.tellelia.mvp.view.ParentView;

public interface BroadcastView extends ParentView {

    void showBroadcastDetails(BroadcastDetails details);

}
