/*
 * Drives a LiveView that shows either a live item or a question, with a paged list under it and
 * delete and hot actions. load and loadQuestionDetails both choose their request by whether the
 * type is "zhibo", but they differ on null. load falls back to the question request for an empty
 * type, while loadQuestionDetails calls equals on type, so type must not be null. Deletions are
 * announced on RxBus.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.model.ZhiBo;
import com.sylefen.ant.ui.mvp.view.LiveView;
import com.tellelia.base.mvp.PagePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import rx.Observable;

public class QuestionDetailsPresenter extends PagePresenter<LiveView> {

    @Override
    public void load() {
        String quizId = null, type = "";
        try {
            // Any failure reading the args, such as a wrong type or a short array, is swallowed
            // and leaves quizId null, so load returns without a request.
            String[] essentialData = (String[]) view.getArgs();
            String id = essentialData[0];
            type = essentialData[1];
            // the id is only taken once both arguments could be read
            quizId = id;
        } catch (Exception e) {
        }
        if (quizId==null) return;

        Observable observable;
        // An empty or non-"zhibo" type pages the question demo list; only "zhibo" pages the live
        // details list.
        if (TextUtils.isEmpty(type)||!type.equals("zhibo"))
            observable=NetEngine.getService().getQuestionInfoDemo(quizId,page);
        else
            observable=NetEngine.getService().getQuestionDetialsList(quizId,page);

        loadList(observable, true);
    }

    public void deleteQuestion(String quiz_id) {
        subscribe(NetEngine.getService().setDeleteQuestionInfo(quiz_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtil.showToast(view.getContext(),msg);
                // Broadcasts the same 2003 EventMessage that QuizsPresenter and
                // QuestionDetailPresenter post after deleting a question.
                RxBus.getInstance().post(new EventMessage(2003,""));
                view.finishActivity();
                return false;
            }
        });
    }

    public void loadQuestionDetails(String quizId, String type) {
        Observable observable;
        DataCallback callback;
        if (type.equals("zhibo")) {
            observable = NetEngine.getService().getQuestionDetials(quizId);
            callback = new DataCallback() {
                @Override
                public boolean onAcceptData(Object entry, String msg, int status) {
                    view.showLive((ZhiBo) entry);
                    return false;
                }
            };
        } else {
            observable = NetEngine.getService().getQuestionInfo(quizId);
            callback = new DataCallback() {
                @Override
                public boolean onAcceptData(Object entry, String msg, int status) {
                    view.showQuestion((MyQuestionAllContent) entry);
                    return false;
                }
            };
        }
        subscribe(observable, callback);
    }

    public void deleteAnswer(String sjsxpId) {
        subscribe(NetEngine.getService().setDeleteAnswerInfo(sjsxpId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                ToastUtil.showToast(view.getContext(),msg);
                // An answer deletion posts the bare Integer 2007, not an EventMessage, so
                // subscribers must filter on that type.
                RxBus.getInstance().post(Integer.valueOf(2007));
                return false;
            }
        });
    }

    public void setHot4(String quiz_id) {
        // Shows a loading dialog before the hot request starts; the reply message is then shown as
        // a live tip.
        DialogUtil.showLoading(view.getContext());
        subscribe(NetEngine.getService().setHot(quiz_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String msg, int status) {
                view.showLiveTip(msg);
                return false;
            }
        });
    }
}
