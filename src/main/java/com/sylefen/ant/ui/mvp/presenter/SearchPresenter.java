/*
 * Pages search results for a text and type pair supplied by the view, choosing between quiz search
 * and general search.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.VideoView2;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class SearchPresenter extends ListPresenter<VideoView2> {

    @Override
    public void loadData() {
        if (view != null) {
            // The params must be a String[] with at least two entries, text and then type.
            String[] ids = (String[]) view.getRequestParams();
            String text = ids[0];
            String type = ids[1];
            // Type "2" searches quizzes; any other value, such as "1", uses the general search.
            if (type.equals("2")) {
                loadPage(NetEngine.getService().getSearchQuiz(text,page));
            } else {
                loadPage(NetEngine.getService().getSearchData(text,page));
            }
        } else {
            return;
        }
    }
}
