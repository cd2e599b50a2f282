/*
 * Groups several unrelated server requests: unread counts, crash reports, background image,
 * location and version check. Each result either goes to a caller's callback, is ignored, or is
 * posted on RxBus as an EventMessage with code 18, 16 or 67.
 */
package com.sylefen.ant.ui.mvp.crash;

import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.model.common.CrashLog;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;

public class NewsPresenter extends BasePresenter<ParentView> {
    public NewsPresenter() {
    }

    /**
     * 请求未读消息数
     */
    public void loadAllNews() {
        requestData(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String msg, int status) {
                AllNews news = (AllNews) object;
                // Event 18 carries four strings in this fixed order: twitter count, twitter
                // avatar, xitong count, activity count; reordering changes what each index holds
                // for its receivers.
                String[] values = new String[]{news.twitter_num.num, news.twitter_num.user_avatar,
                        news.xitong_num.num, news.activity_num.num};
                RxBus.getInstance().post(new EventMessage(18, values));
                return false;
            }
        });
    }
    public void uploadCrash2(CrashLog log,DataCallback callback) {
        requestData(NetEngine.getService().uploadCrash(log.message,log.model,log.app_version),callback);
    }
    public void setBackground(String background){
        requestData(NetEngine.getService().setBgImage(background), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String msg, int status) {
                view.toast(msg);
                // After the toast, event 16 is posted with an empty payload.
                RxBus.getInstance().post(new EventMessage(16, ""));
                return false;
            }
        });
    }
    public void postLocalPosition2(String member_id, String district_id, String province_id, double lat, double lng, String city_id){
        // Coordinates are sent as strings, e.g. 39.9 becomes "39.9"; the request has no callback,
        // so its result is not used.
        String lat1 = String.valueOf(lat);
        String lng1 = String.valueOf(lng);
        request(NetEngine.getService().postLocalPosition(member_id,district_id,province_id,lat1,lng1,city_id));
    }
    public void checkUpdateVersion(){
        requestData(NetEngine.getService().getUpDataVersion("1"), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String msg, int status) {
                // The response object is posted with event 67 as received, without a cast.
                RxBus.getInstance().post(new EventMessage(67, object));
                return false;
            }
        });
    }



}
