/*
 * Handles three sign-in routes, SMS login, WeChat login and registration. Each builds a map of
 * form fields and sends it through the shared NetEngine service using request. When the reply is
 * accepted, the callback writes the submitted user name and password to preferences, plus mobile
 * and region ids for registration, then tells the ReceiveView to clear. Of the three, only the SMS
 * route sets the global App.login flag.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.view.ReceiveView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.utils.NetEngine;

import java.util.HashMap;

public class AccountLoginPresenter extends BasePresenter<ReceiveView> {

    /**
     * Map keys are the server's field names: pwd is sent as member_passwd and name as member_name.
     */
    public void smsLogin(String mobile, String code, String pwd, String name, String member_type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("member_passwd", pwd);
        map.put("member_name", name);
        map.put("member_type", member_type);

        // The callback marks the app logged in and saves the name and password under user_name and
        // pwd. UserLoginPresenter and ProxyRegisterPresenter write the same keys, so one stored
        // pair exists whatever route was used last.
        request(NetEngine.getService().smsLoginPost(map), (data, msg, status) -> {
            App.login = true;
            // The returned instance is discarded; the static putString calls that follow write the
            // values.
            PreferenceUtil.getInstance();
            PreferenceUtil.putString("user_name", name);
            PreferenceUtil.putString("pwd", pwd);
            view.clearReceive();
            return false;
        }, true, R.string.logining);
    }

    /**
     * unionid and wxunionid go out as two separate fields, unionid and member_wxunionid. On
     * success, unlike smsLogin, App.login is left as it was.
     */
    public void wechatLogin2(String unionid, String wxinfo, String member_passwd, String member_name, String member_type, String wxunionid, String wxopenid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("member_wxinfo", wxinfo);
        map.put("member_passwd", member_passwd);
        map.put("member_name", member_name);
        map.put("member_type", member_type);
        map.put("member_wxopenid", wxopenid);
        map.put("member_wxunionid", wxunionid);

        request(NetEngine.getService().wechatLogin(map), (data, msg, status) -> {
            PreferenceUtil.getInstance();
            PreferenceUtil.putString("user_name", member_name);
            PreferenceUtil.putString("pwd", member_passwd);
            view.clearReceive();
            return false;
        }, true, R.string.logining);
    }

    /**
     * Registration stores five preference entries: the shared user_name and pwd keys plus
     * user_mobile, province_id and city_id. The region ids travel and are stored as strings.
     */
    public void register2(String user_name, String user_mobile, String user_passwd, String province_id, String city_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", user_name);
        map.put("user_mobile", user_mobile);
        map.put("user_passwd", user_passwd);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        request(NetEngine.getService().register(map), (data, msg, status) -> {
            PreferenceUtil.getInstance();
            PreferenceUtil.putString("user_name", user_name);
            PreferenceUtil.putString("pwd", user_passwd);
            PreferenceUtil.putString("user_mobile", user_mobile);
            PreferenceUtil.putString("province_id", province_id);
            PreferenceUtil.putString("city_id", city_id);
            view.clearReceive();
            return false;
        }, true, R.string.registering);
    }

}
