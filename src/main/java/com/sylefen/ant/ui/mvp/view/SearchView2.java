/*
 * View contract over ParentView that receives SearchArticles results and Ad banners, plus a flag
 * that shows or hides the load-more control.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface SearchView2 extends ParentView {
    void showArticles(ArrayList<SearchArticles> articles);

    void showLoadMore(boolean isShow);

    void showBanners(ArrayList<Ad> banners);
}
