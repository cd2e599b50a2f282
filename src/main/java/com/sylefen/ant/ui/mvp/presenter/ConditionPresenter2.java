/*
 * Backs a paged list view and the actions on its items: loading a page, following a user, deleting
 * an item, raising a forward count and loading ModifyAttributes. Most calls use the inherited
 * request helpers and report to the view from their callbacks. The forward-count update sends its
 * own OkHttp GET and parses the JSON itself. Follow replies also become RxBus events.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.view.ModifyView;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionPresenter2 extends BaseListPresenter<ModifyView> {
    @Override
    public void loadData() {
        if(view!=null){
            // The parameter must be a String array read in order as nickname, uid and data; null
            // ends the load, and an array with fewer than three entries throws
            // ArrayIndexOutOfBoundsException.
            String[] data_id = (String[])view.getRequestParams();
            if(data_id==null) return;
            String nickname=data_id[0];
            String uid = data_id[1];
            String data = data_id[2];
            // The callback shows only the response's url, and an empty string fills the fourth
            // service argument.
            loadList(NetEngine.getService().getConditionTwo(page,nickname,"",uid,data), new ResponseCallback() {
                @Override
                public boolean onResAccept(HttpResponse resBean) {
                    view.showMessage(resBean.geturl());
                    return false;
                }
            });
        }
    }

    /**
     * Sends a follow request for the given type and target id; the server message is toasted,
     * shown on the view and then checked for a follow-state change.
     */
    public void followUser(int type, String id){
        requestData(NetEngine.getService().addAttention(type,id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object response, String msg, int code) {
                if(view!=null){
                    ToastUtil.showToast(view.getContext(),msg);
                    view.showResult(msg);
                    handleFollowResult(msg);
                }
                return false;
            }
        });
    }

    // 根据返回的提示发送关注状态变化的事件
    public void handleFollowResult(String msg){
        if(view!=null){
            // msg must be non-null because equals is called on it. The two checks are independent:
            // a match with the cancel string posts event 2021, a match with the success string
            // posts 2020, and any other text posts nothing.
            if(msg.equals(view.getContext().getString(R.string.cancel_attention))){
                RxBus.getInstance().post(new EventMessage(2021,""));
            }
            if(msg.equals(view.getContext().getString(R.string.focus_success))){
                RxBus.getInstance().post(new EventMessage(2020,""));
            }
        }
    }


    /**
     * On reply the message is toasted, and the view receives the position passed in here, not
     * anything taken from the response.
     */
    public void deleteCondition(String twitter_id,int position){
        requestData(NetEngine.getService().deteleCondition(twitter_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object response, String msg, int code) {
                if(view!=null){
                    ToastUtil.showToast(view.getContext(),msg);
                    view.showCount(position);
                }
                return false;
            }
        });
    }


    public void updateForwardCount(String id, int position, String count){
        if(view!=null){
            // The request goes straight through OkHttp with the item id as twitter_id, not through
            // the inherited request helpers.
            OkHttpUtils.get().url("https://api.service.example/User/Twitter/zhuanfa_num")
                    .addParams("twitter_id",id).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        // A missing or non-numeric status throws JSONException, which is only
                        // printed, so the view is not updated.
                        int status=jsonObject.getInt("status");
                        if(status== 1){
                            // 转发数加一，无法解析时保留原值或置为1
                            String c_=count;
                            // Worked cases: "5" becomes "6"; null or "" becomes "1"; text that
                            // does not parse, such as "1.2k" or a number beyond int range, is kept
                            // unchanged; "2147483647" parses and wraps to "-2147483648".
                            if(!TextUtils.isEmpty(count)){
                                try{
                                    c_=String.valueOf(Integer.parseInt(count)+1);
                                }catch (Exception e){
                                    if(!TextUtils.isEmpty(count)&&!count.equals("0")){
                                        c_=count;
                                    }else {
                                        c_="1";
                                    }
                                }
                            }else {
                                c_="1";
                            }
                            view.showTitleState(position, String.valueOf(c_),true);
                        }else {
                            view.showTitleState(position, count,false);
                        }
                    }  catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public void loadConditionLike(String conditionId, ResponseCallback responseCallback){
        request(NetEngine.getService().getConditionLike(conditionId),responseCallback);
    }

    public void loadSwitch(){
        requestData(NetEngine.getService().getSwitch(), (res, msg, code) -> {
            ModifyAttributes attributes=(ModifyAttributes) res;
            view.showAttributes(attributes);
            return false;
        });
    }
}
