/*
 * Feeds the main screen's UpdateView with news counts, version info, message info and user info,
 * each from its own service call. News counts are also broadcast on RxBus as event 18 with a
 * string array, so other subscribers receive them without making their own request. The news,
 * version and message callbacks end with view.setFlag(false), while loadUserInfo's does not.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.util.Log;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.model.MessageInfo;
import com.sylefen.ant.ui.mvp.model.Update;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.view.UpdateView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class MainPresenter extends BasePresenter<UpdateView> {


    public void loadAllNews() {
        load(NetEngine.getService().getAllNews(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // Assumes twitter_num, xitong_num and activity_num are all non-null; a missing one
                // throws NullPointerException.
                AllNews news = (AllNews) data;
                String twitterCount = news.twitter_num.num;
                String twitterAvatar = news.twitter_num.user_avatar;
                String xitong = news.xitong_num.num;
                String activity_num = news.activity_num.num;
                // Subscribers read this array by position: index 0 is the twitter count, 1 the
                // twitter avatar, 2 the xitong count and 3 the activity count.
                String[] text = {twitterCount, twitterAvatar, xitong, activity_num};
                RxBus.getInstance().post(new EventMessage(18, text));
                view.showText(xitong);
                view.setFlag(false);
                return false;
            }
        });
    }

    /**
     * 检查版本更新
     *
     * @param token
     */
    public void checkVersion(String token) {
        load(NetEngine.getService().getVersionCode(token), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                Update update = (Update) data;
                view.showUpdate(update);
                view.setFlag(false);
                return false;
            }
        });
    }

    public void loadMessages() {
        // Writes a debug log on every call.
        Log.e("----","三次");
        // Uses request here, while the other three methods use load.
        request(NetEngine.getService().getMessageInfo(),(m,s,i)->{view.showMessageInfo((MessageInfo) m);view.setFlag(false);return false;});
    }

    public void loadUserInfo() {
        Log.e("dsad","aaaaaa");
        load(NetEngine.getService().getUserInfo(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                UserInfo userInfo = (UserInfo) data;
                view.showUser(userInfo);
                return false;
            }
        });
    }
}
