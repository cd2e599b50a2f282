/*
 * Pages through quizzes of a category and loads single quiz details as replies for
 * CommentReplyView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.CommentReplyView;

public class QuizPresenter extends ListPresenter<CommentReplyView> {
    @Override
    public void loadData() {
        // The view must supply the category id as a String.
        String catId = (String) view.getRequestParams();
        loadPage(NetEngine.getService().getQuiz(catId));
    }

    public void loadQuizInfo(String id) {
        // The lambda stands in for the data callback, and the payload must be an AnswerComment.
        request(NetEngine.getService().getQuizInfo(id), (object, info, requestCode) -> {
            AnswerComment answerComment = (AnswerComment) object;
            view.showReply(answerComment);

            return false;
        });

    }
}
