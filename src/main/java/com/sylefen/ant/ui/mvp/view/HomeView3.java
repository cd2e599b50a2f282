/*
 * Extends ParentView with three list callbacks. showHomeArticleCats and showHomeCategories take
 * the same ArrayList<ArticleCat> type, so the type alone does not tell the two lists apart.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface HomeView3 extends ParentView {

    void showHomeArticleCats(ArrayList<ArticleCat> articleCats);

    void showHomeAds(ArrayList<Ad> ads);

    void showHomeCategories(ArrayList<ArticleCat> categories);

}
