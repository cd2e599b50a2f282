/*
 * Lists the user's programs in a TaskView2 and deletes a question by id. After a deletion it shows
 * the server message and calls view.finishTask. Loading passes true as loadList's extra argument.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class MineProgramPresenter extends ListPresenter<TaskView2> {

    @Override
    public void loadData() {
        loadList(NetEngine.getService().getMineProgram(), true);
    }

    /**
     * 删除问答
     *
     * @param question_id
     */
    public void deleteQuestion(String question_id) {
        load(NetEngine.getService().setDeleteQuestionInfo(question_id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                view.finishTask();
                return false;
            }
        });
    }

}
