/*
 * Pages through a column's lessons and also loads and buys the column itself. loadData takes the
 * column id from the view's parameter and passes it with the inherited page counter to loadList.
 * loadColumn shows the column info, and buyColumn4 toasts the reply and asks the view to refresh
 * the column.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.sylefen.ant.ui.mvp.view.TrainColumDetailsView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class ColumnLessonsPresenter extends ListPresenter<TrainColumDetailsView> {

    @Override
    public void loadData() {
        // With no attached view there is no id to read, so no page is requested.
        if (null != view) {
            // getParam must hold a String id; any other type fails this cast.
            String id = (String) view.getParam();
            loadList(NetEngine.getService().getLessonsMore(id, page));
        }
    }


    public void loadColumn(String lessionId) {
        request(NetEngine.getService().getColumnInfo(lessionId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                TrainColumDetails info = (TrainColumDetails) data;
                view.showColumnInfo(info);
                return false;
            }
        });
    }

    public void buyColumn4(String id) {
        requestData(NetEngine.getService().buyColumn(id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The toast and refreshColumn run on every accepted reply, with no null check on
                // the view.
                ToastUtil.showToast(view.getContext(), null, msg);
                view.refreshColumn();
                return false;
            }
        });
    }
}
