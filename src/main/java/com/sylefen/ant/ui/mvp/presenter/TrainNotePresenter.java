/*
 * Sends course note edits and additions, questions and answers, each as one request whose result
 * goes straight to a single view method. Edits and additions go through request with a trailing
 * true argument, while question and answer calls use fetch. Every callback returns false after
 * updating the view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Note;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.model.TrainCourseComment;
import com.sylefen.ant.ui.mvp.view.TrainingView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

/**
 * 课程笔记编辑提交，提问，答疑
 */
public class TrainNotePresenter extends BasePresenter<TrainingView> {
    public void editNote(String pdfId, String note) {
        request(NetEngine.getService().setCourseNoteEdit(pdfId, note), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse res) {
                // message stays null unless res.isOk() holds, so a failed edit calls
                // showMessage(null) and the view must accept null.
                String message = null;
                if (res.isOk()) {
                    message = res.getMsg();
                }
                view.showMessage(message);
                return false;
            }
        }, true);
    }

    public void putMyQuestion(String courseCommentId, String userId, String idea) {
        fetch(NetEngine.getService().putMyQuestion(courseCommentId, userId, idea), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // The reply is cast to TrainAnswers; any other type throws ClassCastException.
                TrainAnswers result = (TrainAnswers) data;
                view.showAnswers(result);
                return false;
            }
        });
    }

    public void addNote(String id, String title, String content, String type) {
        request(NetEngine.getService().setCourseNoteAdd(id, title, content, type), new DataCallback() {

            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // The view gets both the server message and the cast Note in one call.
                Note note = (Note) data;
                view.showNote(message, note);
                return false;
            }
        }, true);
    }

    public void putZBQuestion(String content, String question) {
        fetch(NetEngine.getService().putZBQuestion(content, question), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // Same answer type as putMyQuestion, but delivered through showResult instead of
                // showAnswers.
                TrainAnswers answers = (TrainAnswers) data;
                view.showResult(answers);
                return false;
            }
        });
    }

    public void putMyAnswer(String comment, String commentId) {
        fetch(NetEngine.getService().putMyAnswer(comment, commentId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // Inside this callback the local comment hides the method's String parameter and
                // holds the cast TrainCourseComment.
                TrainCourseComment comment = (TrainCourseComment) data;
                view.showComments(comment);
                return false;
            }
        });
    }

}
