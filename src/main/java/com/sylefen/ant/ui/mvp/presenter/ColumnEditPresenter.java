/*
 * Loads one column's details for editing and submits the edits. Both methods go through the base
 * request helper. The load casts the result to ColumnEditData for showColumnEdit. The edit passes
 * all seven fields unchanged and shows only the server message.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.ColumnEditData;
import com.sylefen.ant.ui.mvp.view.ColumnEditView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class ColumnEditPresenter extends BasePresenter<ColumnEditView> {

    public void loadColumnDetails(String lessonId) {
        request(NetEngine.getService().getMyColumnDetails(lessonId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                ColumnEditData columnEditData = (ColumnEditData) result;
                view.showColumnEdit(columnEditData);
                return false;
            }
        });
    }

    //编辑专栏
    public void modifyColumn(String cid, String title, String cover, String price, String status, String intro, String extra) {
        request(NetEngine.getService().modifyColumnData(cid, title, cover, price, status, intro, extra), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                // Only the message reaches the view; the result object is ignored.
                view.showMessage(msg);
                return false;
            }
        });
    }
}
