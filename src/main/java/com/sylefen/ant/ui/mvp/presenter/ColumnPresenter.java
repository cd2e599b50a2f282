/*
 * Manages the user's column lessons: paged loading through fetchPagedList with the current page,
 * deleting, opening or closing, and a separate column list. Each call goes through the base
 * request helper and reports to the ColumnListView.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ColumnListView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ColumnPresenter extends PagedPresenter<ColumnListView> {

    @Override
    public void loadData() {
        fetchPagedList(NetEngine.getService().getMyColumnLessons(page));
    }

    //删除专栏
    public void deleteColumn(String lessonId, int position) {
        request(NetEngine.getService().deleteColumn(lessonId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                // Returns the caller's position with the message so the view can tell which row
                // the delete refers to.
                view.showMessageWithCode(msg, position);
                return false;
            }
        });
    }

    //开启、关闭专栏
    public void setLessonClosed(String lessonId, String close_state) {
        request(NetEngine.getService().getIsCloseLesson(lessonId, close_state), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                // Echoes the requested close_state back to the view, not the server message.
                view.showMessage(close_state);
                return false;
            }
        });
    }

    public void loadMyColumn() {
        // Uses the same page counter that loadData uses.
        request(NetEngine.getService().getMyColumn(page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                ArrayList accumulatedList = (ArrayList) result;
                // The result is cast to a raw ArrayList and passed on without conversion.
                view.showColumns(accumulatedList);
                return false;
            }
        });
    }
}
