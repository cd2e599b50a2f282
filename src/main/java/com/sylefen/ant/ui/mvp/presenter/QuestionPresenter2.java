/*
 * Loads comments for a class id and posts a new question for an AnswerView, toasting the server
 * message and clearing the comments on success.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.sylefen.ant.ui.mvp.view.AnswerView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class QuestionPresenter2 extends BasePresenter<AnswerView> {
    public void loadComments(String classId) {
        // request takes a lambda callback, and the data must decode to AnswerComment for the cast
        // to hold.
        request(NetEngine.getService().getClasses(classId), (data, msg, status) -> {
            view.showComment((AnswerComment) data);
            return false;
        });
    }

    public void addQuestion2(String quizId, String content, String userId) {
        subscribe(NetEngine.getService().addQuestion(quizId, content, userId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object entry, String msg, int status) {
                ToastUtil.showToast(view.getContext(), msg);
                view.clearComments();
                return false;
            }
        });
    }


}
