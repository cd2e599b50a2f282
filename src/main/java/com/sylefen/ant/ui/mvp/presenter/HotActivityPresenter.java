/*
 * Loads hot activity content for an ActivityView and fetches notification counts, which it does
 * not show itself but posts on the RxBus for any subscriber.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.model.HotActivity;
import com.sylefen.ant.ui.mvp.view.ActivityView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class HotActivityPresenter extends BasePresenter<ActivityView> {

    public void loadActivity(){
        loadData(NetEngine.getService().getActivity(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Load-more is hidden before the content is shown, on every reply.
                view.showLoadMore(false);
                HotActivity hotActivity = (HotActivity)data;
                view.showActivity(hotActivity);
                return false;
            }
        });
    }

    public void loadNewsTicker(){
        loadData(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                AllNews allNews = (AllNews)data;
                // Each of the three nested objects must be present; a reply lacking any of them
                // throws NullPointerException in this callback.
                String info = allNews.twitter_num.num;
                String user_avatar = allNews.twitter_num.user_avatar;
                String xitongNum = allNews.xitong_num.num;
                String activityNum = allNews.activity_num.num;
                // Subscribers of event 18 read the array by position: twitter count, avatar,
                // xitong_num count, activity count; reordering it breaks them.
                String[] params = new String[]{info,user_avatar,xitongNum,activityNum};
                RxBus.getInstance().post(new EventMessage(18,params));
                return false;
            }
        });
    }
}
