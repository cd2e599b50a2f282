/*
 * Wraps the WeChat open SDK to start a WeChat login and to share a picture. Each public call first
 * checks through isWeixinAvilible that the WeChat app is installed, and shows a toast instead when
 * it is not. It then creates an IWXAPI for WECHAT_APP_ID, registers the app and sends the request.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.sylefen.ant.R;
import com.tellelia.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * DESCRIPTION 微信登录工具类
 */
public class WechatShareUtil {
    //微信APP_ID
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static boolean isWeixinAvilible(Context context) {
        // A new API instance is created on every call, and only the installed check is read from
        // it.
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
        // The API is registered before sendReq so the SDK knows the app id for this request.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        SendAuth.Req wxReq = new SendAuth.Req();
        wxReq.scope = "snsapi_userinfo";
        wxReq.state = "wechat_sdk_demo_test";
        // sendReq only hands the user-info auth request to WeChat; nothing here receives the
        // reply.
        api.sendReq(wxReq);
    }

    /**
     * Shares the first picture of images with text as its description. thumb is the preview
     * (null: made from the picture); scene is a SendMessageToWX.Req scene, -1 for the moments
     * timeline. The picture is downloaded off the main thread.
     */
    public static void sharePhotoToWX(Context context, String text, List<String> images, Bitmap thumb, int scene) {
        if (!isWeixinAvilible(context)) {
            ToastUtil.showToast(context, context.getString(R.string.version_low));
            return;
        }
        // Only the first image is used. An empty list or a failed decode goes to the error
        // handler, which shows the sharing-failure toast.
        Observable.fromCallable(() -> BitmapUtils.getimage(images.get(0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
                    msg.description = text;
                    // The preview is scaled to 100x100 and stored as JPEG bytes at quality 80 in
                    // thumbData.
                    Bitmap preview = Bitmap.createScaledBitmap(thumb != null ? thumb : bitmap, 100, 100, true);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    preview.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    msg.thumbData = out.toByteArray();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time makes the transaction tag differ between shares.
                    req.transaction = "img" + System.currentTimeMillis();
                    req.message = msg;
                    // -1 maps to the timeline scene; any other value is passed through unchanged.
                    req.scene = scene == -1 ? SendMessageToWX.Req.WXSceneTimeline : scene;
                    IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
                    api.registerApp(WECHAT_APP_ID);
                    api.sendReq(req);
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.sharing_failure));
                });
    }
}
