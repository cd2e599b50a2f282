/*
 * Pages through a user's friends list and sends follow requests for an UploadView. loadPage reads
 * the user id from the view's request parameters on every page, and the isRefreshing flag, set by
 * callers through setRefreshing, is cleared when a page reply arrives.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.UploadView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class FriendsPresenter extends ListPresenter<UploadView> {

    /**
     * Written by setRefreshing and by the page callback, which is also its only reader.
     */
    private boolean isRefreshing = false;

    @Override
    public void loadPage() {
        // getRequestParams must return a String or null here, or the cast fails.
        String userId = (String)view.getRequestParams();
        loadList(NetEngine.getService().lookFridends(userId,page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Both a refresh result and any other result call hideLoading; the flag is
                // reset either way.
                if(isRefreshing){
                    isRefreshing = false;
                    view.hideLoading();
                }else{
                    isRefreshing = false;
                    view.hideLoading();
                }
                return false;
            }
        });
    }

    /**
     * Passes the attention value and user id straight to addAttention, then shows the server
     * message twice: as a toast and through showMessage.
     */
    public void follow(int attention,String userId){
        loadData(NetEngine.getService().addAttention(attention,userId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(),msg);
                view.showMessage(msg);
                return false;
            }
        });
    }

    public void setRefreshing(boolean refreshing){
        this.isRefreshing = refreshing;
    }
}
