/*
 * Parent view contract that receives one MyMember model to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.MyMember;
import com.tellelia.mvp.view.ParentView;

public interface MemberInfoView extends ParentView {
    void showMember(MyMember myMember);
}
