/*
 * Sends answers and a marked commit to the service for a CommitView. Each method subscribes to one
 * NetEngine request through subscribe. The accepted data then either clears the view's marks or is
 * shown as a MarkedCommit. Every callback returns false.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.MarkedCommit;
import com.sylefen.ant.ui.mvp.view.CommitView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class AnswerPresenter2 extends BasePresenter<CommitView> {

    public void putZbAnswer(String quiz_id, String content) {
        subscribe(NetEngine.getService().putZBAnswer(quiz_id, content), new DataCallback() {
            @Override
            public boolean onAcceptData(Object res, String msg, int status) {
                // Both answer submissions end the same way: once the request's data is accepted,
                // the view's marks are cleared whatever the status value is.
                view.clearMarks();
                return false;
            }
        });
    }

    public void addAnswer2(String quizId, String content, String type) {
        subscribe(NetEngine.getService().addAnswer(quizId, content, type), new DataCallback() {
            @Override
            public boolean onAcceptData(Object res, String msg, int status) {
                view.clearMarks();
                return false;
            }
        });
    }

    public void putShichang2(String parent_id, String shichangId, String content, String can_fujian) {
        subscribe(NetEngine.getService().putShichang(parent_id, shichangId, content, can_fujian), new DataCallback() {
            @Override
            public boolean onAcceptData(Object o, String m, int status) {
                // The accepted data is cast without a check, so the service response must decode
                // to a MarkedCommit.
                MarkedCommit entry = (MarkedCommit) o;
                view.showMarkedCommit(entry);
                return false;
            }
        });
    }
}
