/*
 * Extends ParentView with a TrainColumArticleDetails callback and a no-argument empty callback.
 * ArticleView2 receives the same details type.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.mvp.view.ParentView;

public interface TrainColumArticleView extends ParentView {

    void showArticleDetails(TrainColumArticleDetails details);

    void showArticleEmpty();

}
