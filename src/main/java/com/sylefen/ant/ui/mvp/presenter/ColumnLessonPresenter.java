/*
 * Creates and edits column lessons for a ColumnSettingView by passing every form field straight to
 * the service. Adding shows the returned ColumnManagement, while editing only reports success.
 * Both methods hand their calls to the base request helper and read the result in an
 * OnAcceptDataListener.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.mvp.view.ColumnSettingView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;

public class ColumnLessonPresenter extends BasePresenter<ColumnSettingView> {

    public void addLesson(String token, String title, String content, String is_open,
                          String group_id, String img, String video, String audio, String is_draft) {


        // All arguments go to addLessons as strings, in the same order; flags such as is_open and
        // is_draft are not checked here.
        request(NetEngine.getService().addLessons(token, title, content, is_open,
                group_id, img, video, audio, is_draft), new OnAcceptDataListener() {

            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Dismisses loading before the view updates; editLesson's callback does not
                // dismiss it.
                DialogUtil.dismissLoading();
                ColumnManagement manage = (ColumnManagement) data;
                view.showColumnManagement(manage);
                return false;
            }
        });


    }

    public void editLesson(String token, String title, String content, String is_open,
                           String group_id, String img, String video, String audio, String is_draft, String post_id) {


        // Takes the same field list as addLesson plus post_id, which names the lesson being
        // edited.
        request(NetEngine.getService().addEditLessons(token, title, content, is_open,
                group_id, img, video, audio, is_draft, post_id), new OnAcceptDataListener() {

            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                view.showSaveSuccess();
                return false;
            }
        });


    }

}
