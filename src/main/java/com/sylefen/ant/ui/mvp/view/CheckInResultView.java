/*
 * Extends ParentView with one CheckIn callback, the same parameter type that CheckInView uses.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.tellelia.mvp.view.ParentView;

public interface CheckInResultView extends ParentView {

    void showCheckInResult(CheckIn checkIn);

}
