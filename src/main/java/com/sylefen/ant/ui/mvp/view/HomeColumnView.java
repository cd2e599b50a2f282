/*
 * View contract over ParentView for a home screen: it receives draw info, task text, selected
 * columns, Ad lists, string maps, notices and errors, and toggles its loading indicator.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.DrawInfoEntity;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface HomeColumnView extends ParentView {

    void showIndex(int code);

    void showDrawInfo(DrawInfoEntity result);

    void showTaskText(IndexTaskText result);

    void showMessage(String result);

    /**
     * Ads reach the view three ways: with a title here, with a position in showAdsAt, or with a
     * page index in showAdsPage.
     */
    void showAdsWithTitle(ArrayList<Ad> result,String title);

    void showAdsAt(ArrayList<Ad> result,int postion);

    void showSelectedColumns(List<SelectedColumnEntity> result);

    /**
     * showParams and showResults both take a String-to-String map; the method called tells the
     * view which map it is.
     */
    void showParams(Map<String, String> params);

    /**
     * Takes a visibility flag, while hideLoading takes none, so the indicator can be hidden
     * through either method.
     */
    void showLoading(boolean isVisible);

    void showAdsPage(ArrayList<Ad> result, int pageIndex);

    void showResults(Map<String, String> resuls);

    /**
     * showNotice and showError both pair a type string with the text to show.
     */
    void showNotice(String type, String message);

    void showError(String type, String error);

    void hideLoading();
}
