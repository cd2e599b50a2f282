package com.sylefen.ant.ui.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.WechatShareUtil;

/**
 * Shares text to WeChat through the app's WeChat registration (WechatShareUtil.WECHAT_APP_ID).
 * Picture sharing is WechatShareUtil.sharePhotoToWX.
 */
public class WechatShareHelper {

    private static WechatShareHelper instance;
    private final IWXAPI api;

    private WechatShareHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WechatShareUtil.WECHAT_APP_ID, true);
        api.registerApp(WechatShareUtil.WECHAT_APP_ID);
    }

    public static WechatShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareHelper(context);
        }
        return instance;
    }

    /**
     * Sends text to WeChat; scene is a SendMessageToWX.Req scene (0 a chat, 1 the moments
     * timeline).
     */
    public void shareText(String text, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
