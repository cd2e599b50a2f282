/*
 * Shows one question and its answers in a QuestionListView, and handles deleting the question,
 * deleting an answer and toggling the recommendation. loadData reads the question id from the view
 * extra, then starts both the paged answer list and a separate fetch of the question itself. With
 * no id, it does nothing. Deletions are broadcast on RxBus so that other subscribers can update.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.view.QuestionListView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;

public class QuestionPresenter extends ListPresenter<QuestionListView> {

    @Override
    public void loadData() {

        String question_id = null;
        try {
            // Any failure, such as a non-String extra, is swallowed and leaves question_id null,
            // which ends loading below.
            question_id = (String) view.getExtra();
        } catch (Exception e) {
        }
        if (question_id == null)
            return;
        // Both requests start without waiting for each other, so their results can arrive in
        // either order.
        loadList(NetEngine.getService().getQuestionInfoDemo(question_id, page), true);
        loadQuestion(question_id);
    }

    private void loadQuestion(String question_id) {
        load(NetEngine.getService().getQuestionInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.showQuestions((MyQuestionAllContent) data);
                return false;
            }
        });
    }

    /**
     * 删除问答
     *
     * @param question_id
     */
    public void deleteQuestionInfo(String question_id) {
        load(NetEngine.getService().setDeleteQuestionInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                // Event 2003 with an empty payload is sent before the screen closes.
                RxBus.getInstance().post(new EventMessage(2003, ""));
                view.finishActivity();
                return false;
            }
        });
    }

    /**
     * 删除回答
     *
     * @param askClassify_id
     */
    public void deleteAnswer(String askClassify_id) {

        load(NetEngine.getService().setDeleteAnswerInfo(askClassify_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                // Posts the bare integer 2007 rather than an EventMessage, so subscribers must
                // accept an Integer.
                RxBus.getInstance().post(2007);
                return false;
            }
        });
    }

    /**
     * 设置推荐/取消
     */
    public void setHot2(String question_id) {
        // Shows a loading dialog before the toggle request; the callback itself only shows the
        // message and refreshes.
        DialogUtil.showLoading(view.getContext());
        load(NetEngine.getService().setHot(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                // Reloads the questions so the view reflects the toggled recommendation.
                view.refreshQuestions();
                return false;
            }
        });

    }
}
