/*
 * Extends ParentView with one CheckIn callback, the same parameter type that CheckInResultView
 * uses.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.tellelia.mvp.view.ParentView;

public interface CheckInView extends ParentView {

    void showCheckIn(CheckIn checkIn);

}
