/*
 * View contract over ParentView that receives a single FoodDetail to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.FoodDetail;
import com.tellelia.mvp.view.ParentView;

public interface FoodView extends ParentView {
    void showFood(FoodDetail food);
}
