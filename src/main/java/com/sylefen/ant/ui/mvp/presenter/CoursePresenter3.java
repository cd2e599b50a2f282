/*
 * Loads pages of a course chapter's list, using the view's request parameter as the chapter id;
 * each accepted response only tells the view to show its broadcast-empty state, and the response
 * itself is not read.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BroadcastEmptyView;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.base.net.DataCallback;
import com.utils.NetEngine;

public class CoursePresenter3 extends BaseListPresenter<BroadcastEmptyView> {
    @Override
    public void loadData() {
        String chapterId = (String) view.getRequestParams();
        loadList(NetEngine.getService().getCourseZhuanTiChapter(chapterId,page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object response, String msg, int code) {
                view.showBroadcastEmpty();
                return false;
            }
        });
    }
}
