package com.utils;

import android.content.Context;

import com.sylefen.ant.R;
import com.tellelia.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * DESCRIPTION 微信登录工具类
 */
public class WechatShareUtil {
    //微信APP_ID
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static boolean isWeixinAvilible(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        return api.isWXAppInstalled();
    }

    /**
     * 微信Login
     */
    public static void setWXLoigin(Context context) {
        if (!isWeixinAvilible(context)) {
            ToastUtil.showToast(context, context.getString(R.string.version_low));
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        SendAuth.Req wxReq = new SendAuth.Req();
        wxReq.scope = "snsapi_userinfo";
        wxReq.state = "wechat_sdk_demo_test";
        api.sendReq(wxReq);
    }

}
