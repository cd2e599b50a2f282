/*
 * Loads, deletes and marks as hot a single question for a QuestionDetailView. Loading uses request
 * with a lambda callback. The other two use subscribe and show the server message as a toast.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.view.QuestionDetailView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class QuestionDetailPresenter extends BasePresenter<QuestionDetailView> {
    public void loadQuestionInfo(String quizId) {
        request(NetEngine.getService().getQuestionInfo(quizId), (data, msg, status) -> {
            view.showQuestion((MyQuestionAllContent) data);
            return false;
        });
    }

    public void deleteQuestion(String quizId) {
        subscribe(NetEngine.getService().setDeleteQuestionInfo(quizId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtil.showToast(view.getContext(), msg);
                // Posts an EventMessage with code 2003 on RxBus before the view is finished, so
                // subscribers hear of the deletion while this screen closes.
                RxBus.getInstance().post(new EventMessage(2003, ""));
                view.finishActivity();
                return false;
            }
        });
    }

    public void setHot3(String quizId) {
        subscribe(NetEngine.getService().setHot(quizId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtil.showToast(view.getContext(), msg);
                // After a hot change, the question shown is cleared through clearQuestion rather
                // than reloaded.
                view.clearQuestion();
                return false;
            }
        });
    }
}
