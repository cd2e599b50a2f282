/*
 * View contract over ParentView that shows Circle lists or an empty state.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Circle;
import com.sylefen.ant.ui.mvp.model.req.ReqThemeAdd;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface CircleView extends ParentView {
    void showCircles(ArrayList<Circle> entity);

    /**
     * Unlike the other members, this one hands data from view to caller: it returns the
     * ReqThemeAdd to send.
     */
    ReqThemeAdd buildThemeRequest();

    void showEmpty();
}
