/*
 * View contract over PageView that receives an ArrayList of GoodsClass entries to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.GoodsClass;
import com.tellelia.mvp.view.PageView;

import java.util.ArrayList;

public interface GoodsClassView extends PageView {
    void showGoodsClasses(ArrayList<GoodsClass> list);
}
