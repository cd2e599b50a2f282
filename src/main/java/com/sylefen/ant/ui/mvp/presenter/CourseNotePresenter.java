/*
 * Lists course notes for a uid taken from the view, and deletes single notes, refreshing the list
 * after a delete.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

import com.sylefen.ant.ui.mvp.view.AgentView;

public class CourseNotePresenter extends ListPresenter<AgentView> {

    @Override
    public void loadData() {
        // The view's request params must be the uid String, or the cast fails.
        String uid = (String) view.getRequestParams();
        loadList(NetEngine.getService().getCourseNote(uid,page), true);
    }

    public void deleteCourseNote(String fid){
        execute(NetEngine.getService().getCourseNoteDel(fid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                // The refresh runs only when the reply has non-empty text that differs from this
                // exact server error text. An empty message or that text leaves the list
                // unchanged.
                if (!TextUtils.isEmpty(info) && !info.equals("操作出错")) {
                    ToastUtil.showToast(view.getContext(), info);
                    view.refreshAgent();

                }
                return false;
            }
        });
    }
}
