/*
 * Pages a condition list and refreshes news on every page load. like sends a like request and
 * reports the server message both to the view and as a toast.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.view.NewsView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;

public class NewsPresenter extends PagedPresenter<NewsView> {

    @Override
    public void loadData() {
        // view.getRequestParams() must be a String[] with at least three items, in order uid, collectid,
        // type.
        String[] params = (String[]) view.getRequestParams();
        String uid = params[0];
        String collectid = params[1];
        String type = params[2];
        // The list is loaded without a response callback, so only the page items reach the view.
        loadList(NetEngine.getService().getConditionTwo(page, uid, "", collectid, type));
        // Runs on every loadData call, so each page, including later ones, also refetches news.
        loadNews();
    }

    /**
     * 点赞
     * @param twitter_id
     */
    public void like(String twitter_id){
        fetch(NetEngine.getService().getConditionLike(twitter_id),new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                view.showMessage(message);
                ToastUtil.showToast(view.getContext(),message);
                return false;
            }
        });
    }

    public void loadNews() {
        // Uses request rather than fetch, and the result is cast to News before it reaches the
        // view.
        request(NetEngine.getService().getNews(), new DataCallback() {

            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                view.showNews((News) data);
                return false;
            }
        });
    }
}
