/*
 * View contract over ParentView that receives an ArrayList of ArticleCat entries to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface ArticleCatView extends ParentView {
    void showArticleCats(ArrayList<ArticleCat> list);
}
