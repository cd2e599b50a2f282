/*
 * Shows a bottom sheet of share targets for a web page URL and title, and wires each tile to a way
 * of sharing or acting on that page. The constructor stores its arguments and calls inito at once.
 * inito inflates the layout and uses the two flags to decide whether the refresh and browser row
 * appears. It then starts the shake animation and registers the click handlers. WeChat tiles go
 * through setShowTo, which builds an SDK web-page message and sends it from a background thread.
 * The QQ, Qzone and Weibo tiles first check with uninstallSoftware that the app is installed, then
 * set chose and call share. Callers construct the object and then call show.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylefen.ant.R;
import com.tellelia.widget.LineView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.BitmapUtils;
import com.utils.WechatShareUtil;

import java.io.ByteArrayOutputStream;

/**
 * Description:分享Dialog
 */

public class ShareWebDialog {

    private LinearLayout wxFriends;
    private LinearLayout wxCircleFriends;
    private LinearLayout wxCollection;
    private LinearLayout qqFriends;
    private LinearLayout qqSpace;
    private LinearLayout weibo;
    private LinearLayout llRefresh;
    private LinearLayout llExplorer;
    private LinearLayout llHide;
    private Button cancel;
    private Activity context;
    private LineView lvLine;
    /**
     * Reused by share for each launch and overwritten every time share runs.
     */
    Intent intent;
    private BottomSheetDialog bottomSheetDialog;
    private View layout;
    private String url;
    private String title;
    private String isRefreshNeed;
    private String isOpenNeed;
    /**
     * Target read by share: 1 is Qzone, 2 is QQ friends and 3 is Weibo. Each click handler sets it
     * just before calling share.
     */
    private int chose;
    /**
     * Set to "1" when at least one of refresh or browser is shown. refreshState and explorerState
     * are only assigned in that case, so they stay null when this is "0".
     */
    private String showState;
    private String refreshState;
    private String explorerState;

    /**
     * isRefreshNeed and isOpenNeed act as flags: null, empty or "0" means hidden, and any other
     * value means shown. context must be non-null, because inito uses it immediately and the
     * dialog is fully built before show.
     */
    public ShareWebDialog(Activity context, String url, String title, String isRefreshNeed, String isOpenNeed) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.isRefreshNeed = isRefreshNeed;
        this.isOpenNeed = isOpenNeed;
        inito();
    }

    /**
     * Encodes the bitmap as PNG, where the quality value of 100 has no effect because PNG is
     * lossless, and returns the bytes. With needRecycle true the bitmap is recycled after
     * compressing, so the caller must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 生成带时间戳的 transaction 标识
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type; for example "webpage" at time
        // 12345 gives "webpage12345". A null type gives the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void inito() {
        bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.web_popwindowlayout, null);
        bottomSheetDialog.setContentView(layout);
        wxFriends = (LinearLayout) layout.findViewById(R.id.wx_friends);
        wxCircleFriends = (LinearLayout) layout.findViewById(R.id.wx_circle_friends);
        wxCollection = (LinearLayout) layout.findViewById(R.id.wx_collection);
        qqFriends = (LinearLayout) layout.findViewById(R.id.qq_friends);
        qqSpace = (LinearLayout) layout.findViewById(R.id.qq_space);
        weibo = (LinearLayout) layout.findViewById(R.id.weibo);
        llRefresh = (LinearLayout) layout.findViewById(R.id.ll_refresh);
        llExplorer = (LinearLayout) layout.findViewById(R.id.ll_explorer);
        cancel = (Button) layout.findViewById(R.id.cancel);
        lvLine = (LineView) layout.findViewById(R.id.lv_line);
        llHide = (LinearLayout) layout.findViewById(R.id.ll_hide);

        // Null or empty flags are normalised to "0", so the equals calls below cannot throw on
        // null.
        if (TextUtils.isEmpty(isRefreshNeed)) {
            isRefreshNeed = "0";
        }
        if (TextUtils.isEmpty(isOpenNeed)) {
            isOpenNeed = "0";
        }
        // When both flags are "0", the divider and the whole extra row are hidden. Otherwise the
        // row is shown and each tile appears only if its own flag is not "0"; for example
        // ("1","0") shows refresh only.
        if (isRefreshNeed.equals("0") && isOpenNeed.equals("0")) {
            lvLine.setVisibility(View.GONE);
            llHide.setVisibility(View.GONE);
            showState = "0";
        } else {
            showState = "1";
            lvLine.setVisibility(View.VISIBLE);
            llHide.setVisibility(View.VISIBLE);
            if (isRefreshNeed.equals("0")) {
                refreshState = "0";
                llRefresh.setVisibility(View.GONE);
            } else {
                refreshState = "1";
                llRefresh.setVisibility(View.VISIBLE);
            }
            if (isOpenNeed.equals("0")) {
                explorerState = "0";
                llExplorer.setVisibility(View.GONE);
            } else {
                explorerState = "1";
                llExplorer.setVisibility(View.VISIBLE);

            }
        }
        // Must run after the states are assigned, because setAnim reads them to decide whether the
        // refresh and browser tiles shake.
        setAnim(showState, refreshState, explorerState);

        wxFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" selects the chat scene in setShowTo, "2" the timeline and "3"
                // favorites. The description is empty, so the title also serves as the
                // description.
                ShareWebDialog.this.setShowTo(context, url, "1", title, "");
                // The sheet closes immediately while the thumbnail building and sending continue
                // on the background thread.
                ShareWebDialog.this.dismiss();
            }
        });
        //微信朋友圈
        wxCircleFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWebDialog.this.setShowTo(context, url, "2", title, "");
                ShareWebDialog.this.dismiss();
            }
        });
        //微信收藏
        wxCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWebDialog.this.setShowTo(context, url, "3", title, "");
                ShareWebDialog.this.dismiss();
            }
        });
        //qq
        qqFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uninstallSoftware returns true when the package is installed, so this branch
                // runs when QQ is missing. Unlike the Qzone and Weibo tiles, it only shows a toast
                // and closes, without opening a store page.
                if (!uninstallSoftware(context, "com.tencent.mobileqq")) {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) +
                            context.getString(R.string.qq) +
                            context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                    ShareWebDialog.this.dismiss();
                    return;
                }
                chose = 2;
                share(url);
            }
        });
        //qq空间
        qqSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!uninstallSoftware(context, "com.qzone")) {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) +
                            context.getString(R.string.qq_space) +
                            context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                    // Sends the user to the store details page for the missing package through a
                    // market: URI before the sheet closes.
                    Uri uri1 = Uri.parse("market://details?id=" + "com.qzone");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                    if (context != null) {
                        context.startActivity(intent1);
                    }
                    ShareWebDialog.this.dismiss();
                    return;
                }
                chose = 1;
                share(url);
            }
        });
        //微博
        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!uninstallSoftware(context, "com.sina.weibo")) {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) +
                            context.getString(R.string.weibo) +
                            context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
                    Uri uri1 = Uri.parse("market://details?id=" + "com.sina.weibo");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                    if (context != null) {
                        context.startActivity(intent1);
                    }
                    ShareWebDialog.this.dismiss();
                    return;
                }
                chose = 3;
                share(url);
            }
        });
        //刷新
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reloaded here. The handler only broadcasts an intent with this
                // action, so any reload depends on a receiver registered for it.
                Intent i = new Intent("android.net.conn.CHANGE");
                context.sendBroadcast(i);
                ShareWebDialog.this.dismiss();
            }
        });
        //打开浏览器
        llExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Passes the page URL to whichever app handles ACTION_VIEW for it, normally a
                // browser.
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                context.startActivity(intent);
                ShareWebDialog.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWebDialog.this.dismiss();
            }
        });
    }

    /**
     * Dispatches on chose using three separate if statements; because chose holds a single value,
     * at most one branch runs. Each branch builds an ACTION_SEND intent carrying the URL as
     * EXTRA_TEXT, limits it to one app by package or component, starts it and dismisses. A null
     * context returns without dismissing.
     */
    private void share(String url) {
        if (context == null) {
            return;
        }
        if (chose == 1) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.qzone");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            if (context != null) {
                context.startActivity(intent);
            }
            ShareWebDialog.this.dismiss();
        }
        if (chose == 2) {
            //分享文本给qq好友
            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com" + "" + ".tencent.mobileqq.activity.JumpActivity");
            intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(comp);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            if (context != null) {
                context.startActivity(intent);
            }
            ShareWebDialog.this.dismiss();
        }
        if (chose == 3) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.sina.weibo");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, url);
            if (context != null) {
                context.startActivity(intent);
            }
            ShareWebDialog.this.dismiss();
        }

    }

    /**
     * Returns true when getPackageInfo finds the package, meaning the app is installed. Returns
     * false when it throws NameNotFoundException.
     */
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return false;
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * One animation instance is shared by every tile, so they all shake in step. The six share
     * tiles always animate. Refresh and browser animate only when showState is "1" and their own
     * state is "1", which also means the null states are never read when showState is "0".
     */
    public void setAnim(String showState, String refreshState, String explorerState) {


        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.singwebshake);
        wxFriends.startAnimation(rotateAnimation);
        wxCircleFriends.startAnimation(rotateAnimation);
        wxCollection.startAnimation(rotateAnimation);
        qqFriends.startAnimation(rotateAnimation);
        qqSpace.startAnimation(rotateAnimation);
        weibo.startAnimation(rotateAnimation);
        if (showState.equals("1")) {
            if (refreshState.equals("1")) {
                llRefresh.startAnimation(rotateAnimation);
            }
            if (explorerState.equals("1")) {
                llExplorer.startAnimation(rotateAnimation);
            }
        }


    }


    /**
     * Builds a web-page message: the URL becomes webpageUrl, the title becomes the message title,
     * and an empty description falls back to the title. Decoding the thumbnail, scaling it and
     * calling sendReq all happen on a new thread. Types "1", "2" and "3" map to session, timeline
     * and favorites; any other value leaves scene at its default.
     */
    public void setShowTo(final Context context, String url, final String type, String title, String description) {
        final IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, WechatShareUtil.WECHAT_APP_ID, true);
        mWXApi.registerApp(WechatShareUtil.WECHAT_APP_ID);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        if (TextUtils.isEmpty(description)) {
            msg.description = title;
        } else {
            msg.description = description;
        }


        Log.e("--web&&-", url);

        new Thread() {

            @Override
            public void run() {
                super.run();
                final Bitmap thumb = BitmapUtils.compressImage(BitmapFactory.
                        decodeResource(context.getResources(), R.drawable.share_imgpic));
                // The thumbnail is fixed at 100x100 pixels. bmpToByteArray encodes the scaled copy
                // as PNG and then recycles it.
                final Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
                thumb.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Each request gets a distinct transaction string, "webpage" followed by the
                // current time in milliseconds.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (type.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                if (type.equals("2")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                if (type.equals("3")) {
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                }
                mWXApi.sendReq(req);
            }
        }.start();
    }


    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

}
