/*
 * Loads the user's own answers as a paged list through the inherited loadList, and deletes a
 * single answer by id through requestData.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TaskView2;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class AnswerPresenter extends ListPresenter<TaskView2> {

    @Override
    public void loadData(){
        loadList(NetEngine.getService().getMineAnswer(),true);
    }

    public void deleteAnswer(String id){
        requestData(NetEngine.getService().setDeleteAnswerInfo(id), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The server message is toasted and finishTask called without looking at code.
                ToastUtil.showToast(view.getContext(),msg);
                view.finishTask();
                return false;
            }
        });
    }
}
