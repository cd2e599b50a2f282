/*
 * Shares a video link to the WeChat timeline. setShare loads the cover bitmap on an io thread and
 * then calls send on the main thread, both when the load works and when it fails, so a broken
 * image still shares without a preview. send builds the video message, attaches a thumbnail when
 * there is one, and hands the request to a newly created and registered API object.
 */
package com.sylefen.ant.ui.widget.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.BitmapUtils;
import com.utils.WechatShareUtil;

import java.io.ByteArrayOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares a video post to the WeChat moments: the video's address with the post's title, and the
 * post's first picture (if any) as the preview, fetched off the main thread.
 */
public class ShareVideoUtils {

    public static void setShare(Context context, String imgUrl, String title, String videoUrl) {
        // An empty imgUrl emits null, so send gets no thumbnail.
        Observable.fromCallable(() -> TextUtils.isEmpty(imgUrl) ? null : BitmapUtils.getimage(imgUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(thumb -> send(context, title, videoUrl, thumb),
                        e -> send(context, title, videoUrl, null));
    }

    private static void send(Context context, String title, String videoUrl, Bitmap thumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        if (thumb != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is scaled to 100 by 100 pixels whatever the source's aspect ratio,
            // then compressed as JPEG at quality 80.
            Bitmap.createScaledBitmap(thumb, 100, 100, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction id.
        req.transaction = "video" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, WechatShareUtil.WECHAT_APP_ID, true);
        api.registerApp(WechatShareUtil.WECHAT_APP_ID);
        api.sendReq(req);
    }
}
