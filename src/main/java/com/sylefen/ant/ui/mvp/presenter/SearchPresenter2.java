/*
 * Runs a combined search and adds an attention to a member id. After an attention reply, the
 * message is compared with two localized strings, and the matching event code is posted on RxBus
 * for other screens to react to. A static counter records how many search results have arrived.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.debug.log.DebugLog;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.view.SearchAllView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class SearchPresenter2 extends BasePresenter<SearchAllView> {

    /**
     * The counter is static, so all instances share it. It is logged before it is incremented, so
     * the first result logs 0.
     */
    private static int searchCount = 0;



    public void addAttention5(int toMemberId, String fromChannel) {
        fetch(NetEngine.getService().addAttention(toMemberId, fromChannel), new DataCallback<String>() {
            @Override
            public boolean onAcceptData(String data, String msg, int type) {
                if (view != null) {
                    ToastUtil.showToast(view.getContext(), msg);
                    view.showSearchError(msg);
                    handleAttentionResult(msg);
                }
                return false;
            }
        });
    }

    /**
     * Posts an event code depending on whether the attention was removed or added.
     */
    public void handleAttentionResult(String msg) {
        if (view != null){
            // Matching is on exact localized text, so a server message that differs from the app's
            // strings posts no event. 2021 follows cancel_attention and 2020 follows
            // focus_success.
            if (msg.equals(view.getContext().getString(R.string.cancel_attention))) {
                RxBus.getInstance().post(new EventMessage(2021, ""));
            }
            if (msg.equals(view.getContext().getString(R.string.focus_success))) {
                RxBus.getInstance().post(new EventMessage(2020, ""));
            }
        }
    }



    public void search(String key, String Type) {

        fetch(NetEngine.getService().getSearchAll(key, Type), new DataCallback<SearchAll>() {
            @Override
            public boolean onAcceptData(SearchAll data, String msg, int type) {
                DebugLog.log("SuperSearch", searchCount);
                searchCount++;
                view.showSearchAll(data);
                return false;
            }
        });
    }
}
