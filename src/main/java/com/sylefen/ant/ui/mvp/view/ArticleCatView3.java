/*
 * Extends ParentView with one callback that receives an ArrayList of ArticleCat.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface ArticleCatView3 extends ParentView {

    void showArticleCats(ArrayList<ArticleCat> articleCats);

}
