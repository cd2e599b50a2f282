/*
 * Builds a bottom-sheet share menu and sends webpage links to WeChat through its open SDK. Each
 * constructor stores its arguments and inflates the same popwindowlayout through one of three
 * setup methods. inito and initLevel share a given URL via setShowTo, and each first posts a
 * handler message to show one of the two button rows. init builds a link from an id, type and
 * category via setShow. Both send methods build the message on the calling thread, then on a new
 * thread get a thumbnail, scale it to 100 by 100 pixels and send the request.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.BitmapUtils;
import com.utils.WechatShareUtil;

import java.io.ByteArrayOutputStream;

public class ShareDialog {
    private BottomSheetDialog bottomSheetDialog;
    private Activity context;
    private View layout;
    /**
     * Only the six-argument constructor sets imgurl, id, type and category, and only setShow uses
     * them.
     */
    private String imgurl;
    private String title;
    private String url;
    private String id;
    private String type;

    private String category;

    /**
     * Only the five-argument constructor sets this; when it is null or empty, setShowTo repeats
     * the title as the description.
     */
    private String description;

    public ShareDialog(Activity context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
        inito();
    }

    /**
     * description stays null here, so shares from this sheet always use the title as their
     * description, and initLevel shows linearone.
     */
    public ShareDialog(Activity context, String url, String title, String content) {
        this.context = context;
        this.url = url;
        this.title = title;
        initLevel();
    }

    public ShareDialog(Activity context, String url, String title, String description, String content) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.description = description;
        inito();
    }

    public ShareDialog(Activity context, String imgurl, String title, String id, String type, String category) {
        this.context = context;
        this.imgurl = imgurl;
        this.title = title;
        this.type = type;
        this.category = category;
        this.id = id;
        init();
    }


    /**
     * The two button rows. Only inito and initLevel look them up, and the handler switches which
     * one is visible.
     */
    LinearLayout linearone, lineartwo;

    private void initLevel() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout, null);
        bottomSheetDialog.setContentView(layout);
        linearone = (LinearLayout)layout.findViewById(R.id.linearone);
        lineartwo = (LinearLayout) layout.findViewById(R.id.lineartwo);

        // Queued rather than applied directly; when the handler runs on its Looper, it shows
        // linearone and hides lineartwo.
        handler.sendEmptyMessage(273);
        LinearLayout alinear = (LinearLayout)layout.findViewById(R.id.alinear);
        LinearLayout blinear = (LinearLayout) layout.findViewById(R.id.blinear);
        LinearLayout clinear = (LinearLayout) layout.findViewById(R.id.clinear);

        Button cancel = (Button) layout.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //微信好友
        alinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowTo(context, url, "1", title, description);
                dismiss();
            }
        });

        //微信朋友圈
        blinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowTo(context, url, "2", title, description);
                dismiss();
            }
        });
    }


    /**
     * Used by the three- and five-argument constructors. It shows lineartwo and offers friend,
     * timeline and browser options on the _to view ids.
     */
    private void inito() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout, null);
        bottomSheetDialog.setContentView(layout);
        linearone = (LinearLayout)layout.findViewById(R.id.linearone);
        lineartwo = (LinearLayout) layout.findViewById(R.id.lineartwo);

        handler.sendEmptyMessage(272);
        LinearLayout alinear = (LinearLayout)layout.findViewById(R.id.alinear_to);
        LinearLayout blinear = (LinearLayout) layout.findViewById(R.id.blinear_to);
        LinearLayout clinear = (LinearLayout) layout.findViewById(R.id.clinear_to);

        Button cancel = (Button) layout.findViewById(R.id.cancel_to);
        //微信好友
        alinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowTo(context, url, "1", title, description);
                dismiss();
            }
        });

        //微信朋友圈
        blinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowTo(context, url, "2", title, description);
                dismiss();
            }
        });


        //浏览器
        clinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens url in whatever activity handles ACTION_VIEW for it; startActivity throws
                // ActivityNotFoundException if no app can.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    // Switches which of the two share rows is visible
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:
                    linearone.setVisibility(View.GONE);
                    lineartwo.setVisibility(View.VISIBLE);
                    break;

                case 273:
                    linearone.setVisibility(View.VISIBLE);
                    lineartwo.setVisibility(View.GONE);
                    break;
            }
        }
    };

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Used by the six-argument constructor. It posts nothing to the handler, so row visibility
     * stays as the layout defines it, and its three options call setShow with typeto "1", "2" and
     * "3".
     */
    public void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout, null);
        bottomSheetDialog.setContentView(layout);

        LinearLayout alinear = (LinearLayout)layout.findViewById(R.id.alinear);
        LinearLayout blinear = (LinearLayout) layout.findViewById(R.id.blinear);
        LinearLayout clinear = (LinearLayout) layout.findViewById(R.id.clinear);
        Button cancel = (Button) layout.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //微信好友
        alinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShow(context, imgurl, title, id, type, "1", category);
                dismiss();
            }
        });

        //微信朋友圈
        blinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShow(context, imgurl, title, id, type, "2", category);
                dismiss();
            }
        });

        clinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShow(context, imgurl, title, id, type, "3", category);
                dismiss();
            }
        });
    }

    /**
     * PNG is lossless, so the quality value 100 does not change the output. When needRecycle is
     * true, the bitmap is recycled after encoding and callers must not use it afterwards. The
     * bytes are copied out before close(), so closing cannot affect the result.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Makes a request id unique per millisecond, e.g. type "webpage" at time 1234 gives
     * "webpage1234"; a null type gives only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * category "1" links the article page with id and type. "2" links the test page with id. "3"
     * links a fixed app page. Any other value sends an empty link. typeto "1" sends to a chat,
     * "2" to the timeline and "3" to favorites.
     */
    public void setShow(Context context, String imgurl, String title, String id, String type, String typeto, String category) {
        // A new API object is created and registered on every share, before the request is sent.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, WechatShareUtil.WECHAT_APP_ID, true);
        mWXApi.registerApp(WechatShareUtil.WECHAT_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        String webpageUrl;
        if (category.equals("1")) {
            webpageUrl = "https://api.sharehost.example/H5/articledetail.html" + "?id=" + id + "&type=" + type + "&articleType=";
        } else if (category.equals("2")) {
            webpageUrl = "https://api.sharehost.example/H5/littletest.html?id=" + id;
        } else if (category.equals("3")) {
            webpageUrl = "https://api.sharehost.example/H5/app.html";
        } else {
            webpageUrl = "";
        }
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = title;
        Log.e("--share&&-", imgurl);
        Log.e("--share&&11-", webpageUrl);

        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap thumb = null;
                // The strings "null" and "0" and an empty value count as having no image, which
                // leaves thumb null so the bundled picture is used.
                if (imgurl.equals("null") || TextUtils.isEmpty(imgurl) || imgurl.equals("0")) {
                } else {
                    try {
                        // If the URL already has a query after '?', it is fetched as is. Otherwise
                        // a resize query is appended, e.g. a.png becomes
                        // a.png?x-oss-process=image/resize,m_lfit,h_500,w_500.
                        String [] sourceStrArray = imgurl.split("\\?");
                        if (sourceStrArray.length>=2){
                            thumb = BitmapUtils.getimage(imgurl);
                        }else {
                            thumb = BitmapUtils.getimage(imgurl + "?x-oss-process=image/resize,m_lfit,h_500,w_500");
                        }
                    } catch (Exception e) {

                    }
                }
                // A failure while loading, which the catch swallows, or a null result falls back
                // to the compressed bundled share_imgpic drawable.
                if (thumb == null) {
                    thumb = BitmapUtils.compressImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_imgpic));
                }

                // The source bitmap is recycled once the 100 by 100 copy exists, and
                // bmpToByteArray recycles the copy after encoding it into thumbData.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                thumb.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // A typeto other than "1", "2" or "3" matches none of these checks and leaves
                // req.scene unset.
                if (typeto.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                if (typeto.equals("2")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                if (typeto.equals("3")) {
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                }
                mWXApi.sendReq(req);
            }
        }.start();
    }


    /**
     * Shares the given url as is instead of building one, and always uses the bundled share_imgpic
     * as the thumbnail. TextUtils.isEmpty treats null and "" alike, so either value makes the
     * title double as the description.
     */
    public void setShowTo(Context context, String url, String type, String title, String desc) {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, WechatShareUtil.WECHAT_APP_ID, true);
        mWXApi.registerApp(WechatShareUtil.WECHAT_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        String webpageUrl = url;
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (TextUtils.isEmpty(desc)) {
            msg.description = title;
        } else {
            msg.description = desc;
        }
        Log.e("--share&&-", webpageUrl);
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap thumb = BitmapUtils.compressImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.share_imgpic));
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                thumb.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Only "1" and "2" pick a scene here; any other value, including "3", leaves
                // req.scene unset.
                if (type.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                if (type.equals("2")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                if (type.equals("3")) {
                }
                mWXApi.sendReq(req);
            }
        }.start();
    }


    /**
     * Each of the four constructors runs a setup method that creates bottomSheetDialog, so the
     * null check only matters if that creation failed.
     */
    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }
}
