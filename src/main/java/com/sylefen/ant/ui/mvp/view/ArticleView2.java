/*
 * Extends BaseView with a no-argument show/hide loading pair, two content callbacks and two error
 * callbacks. showArticleAndComment receives an int page along with the detail, and each error
 * callback receives a code string.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.ArticleAndCommentDetial;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.tellelia.common.mvp.BaseView;

public interface ArticleView2 extends BaseView {

    void showArticleLoading();

    void hideArticleLoading();

    void showArticleAndComment(ArticleAndCommentDetial detial, int page);

    void showColumnArticle(TrainColumArticleDetails details);

    void showArticleError(String code);

    void showCommentError(String code);

}
