/*
 * Backs a publishing screen: it fetches labels, posts comments and posts new content through the
 * subscribe helper, reporting results to a ConditionListView. After content is posted, it also
 * puts an EventMessage on RxBus for any subscribers.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.view.ConditionListView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

import java.util.ArrayList;

public class ContentPublishPresenter extends BasePresenter<ConditionListView> {
    public void loadLabels() {
        subscribe(NetEngine.getService().getLabel(), (data, msg, status) -> {
            // The label list arrives untyped and is cast to a raw ArrayList; its element type is
            // not checked here.
            view.showReleaseConditions((ArrayList) data);
            return false;
        });
    }

    public void addComment(String contentId, String content) {
        // The two trailing empty strings fill addIComment's last two arguments.
        subscribe(NetEngine.getService().addIComment(contentId, content, "", ""), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                ToastUtil.showToast(view.getContext(), msg);
                view.clearConditions();
                return false;
            }
        });
    }

    public void addContent2(String type, String content, String labelId, String imagesUrl, String videoUrl, String tags, String orderId, String address, String labels, String sort) {

        // A null labelId, labels or sort becomes an empty string, so these three never reach the
        // request as null. The other arguments pass through unchanged.
        String labelId2 = labelId == null ? "" : labelId;
        String labels2 = labels == null ? "" : labels;
        String sort2 = sort == null ? "" : sort;
        subscribe(NetEngine.getService().addContent(type, content, labelId2, imagesUrl, videoUrl, tags, orderId, address, labels2, sort2), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                Condition condition = (Condition) data;
                view.showCondition(condition, status);
                // A non-empty sort posts event 2012 carrying the sort string; otherwise event 3
                // carries the created Condition. For example, sort null becomes "" and so takes
                // the event 3 path.
                if (!sort2.equals(""))
                    RxBus.getInstance().post(new EventMessage(2012, sort2));
                else
                    RxBus.getInstance().post(new EventMessage(3, condition));
                return false;
            }
        });
    }
}
