/*
 * Shows an invite card for a level share and lets the user send it to WeChat while a countdown
 * runs. initThings reads UrlData, Bid and IsAll from the intent and asks the presenter for the
 * share details. showShareUrl then sets the title, loads the card image and starts a timer of the
 * returned seconds, which rewrites the time label each second. Both share buttons read that label
 * to decide whether the invite still holds. shareWebpage builds a WeChat webpage message with a
 * launcher-icon thumbnail on a background thread, and onDestroy cancels the timer.
 */
package com.sylefen.ant.ui.administration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.administration.agent.ShareUrlOpener;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.view.ShareUrlView;
import com.sylefen.ant.ui.mvp.model.ShareUrlInfo;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.BitmapUtils;
import com.utils.WechatShareUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ShareLevelActivity extends BaseMvpActivity implements ShareUrlView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.share_one)
    LinearLayout shareOne;
    @BindView(R.id.share_two)
    LinearLayout shareTwo;
    @BindView(R.id.time)
    TextView tvtime;
    String urlData;
    String bid;
    String isAll;
    /**
     * Formats a millisecond count as minutes and seconds. Using UTC keeps the device offset out,
     * so 90000 ms shows as "01:30". Hours are not shown: 3700000 ms reads "01:40".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private ShareCountDownTimer timer;
    private String shareTitle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_level;
    }

    @Override
    public void initListeners() {
        shareOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is refused while the label equals the audio_start_time string or "0";
                // any other label text counts as still valid.
                if (!tvtime.getText().toString().equals(getString(R.string.audio_start_time)) && !tvtime.getText().toString().equals("0")) {
                    // Falls back to the plain invite_farm_agent title when showShareUrl has not
                    // set one yet.
                    if (shareTitle == null) shareTitle = getString(R.string.invite_farm_agent);
                    String url = "http://api.app.example/H5/daili-apply.html?urlData=" + urlData;
                    // Type "1" makes shareWebpage target a chat session.
                    shareWebpage(ShareLevelActivity.this, url, "1", shareTitle);
                } else {
                    ToastUtil.showToast(ShareLevelActivity.this, getString(R.string.invite_shareing_invalidated));
                }
            }
        });
        shareTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button checks the label against the literal "00:00" and "0"; type "2" sends
                // to the timeline.
                if (!tvtime.getText().toString().equals("00:00") && !tvtime.getText().toString().equals("0")) {
                    if (shareTitle == null) shareTitle = getString(R.string.invite_farm_agent);
                    String url = "http://api.app.example/H5/daili-apply.html?urlData=" + urlData;
                    shareWebpage(ShareLevelActivity.this, url, "2", shareTitle);
                } else {
                    ToastUtil.showToast(ShareLevelActivity.this, getString(R.string.invite_shareing_invalidated));
                }
            }
        });
    }

    private String createTransactionId(String type) {
        // For example, type "webpage" at 1234 ms gives "webpage1234", and a null type gives just
        // "1234".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes as PNG, where the quality value has no effect. The input is recycled only when
     * asked, and only after compress has read its pixels.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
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

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            urlData = bundle.getString("UrlData");
            bid = bundle.getString("Bid");
            isAll = bundle.getString("IsAll");
            ((ShareUrlOpener) presenter).openShareUrl(urlData, bid, isAll);
        }
    }

    @Override
    public void showShareUrl(ShareUrlInfo mlist) {
        if (mlist != null && mlist.items != null) {
            shareTitle = mlist.items.CreateCustomerName + getString(R.string.invite_farm_agent);
            ImageLoader2.loadImage(this, mlist.items.CardPath, iv, false);
            // Second is in seconds and is converted to milliseconds in int arithmetic; 300 becomes
            // 300000 ms, and the label starts at "05:00".
            int second = mlist.items.Second * 1000;

            tvtime.setText(timeFormat.format(second) + "");
            // The timer ticks once every 1000 ms, so the label moves down one second per tick.
            timer = new ShareCountDownTimer(second, 1000);

            timer.start();//启动倒计时
        }
    }

    class ShareCountDownTimer extends CountDownTimer {
        public ShareCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            if (tvtime != null)
                tvtime.setText(timeFormat.format(millisUntilFinished) + "");
        }
    }

    public void shareWebpage(final Context context, String url, String type, String shareTitle) {
        String APP_ID = WechatShareUtil.WECHAT_APP_ID;
        // The API is registered with the app id before any sendReq on it.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = "";
        final String finalType = type;
        // Decoding and scaling the icon run off the UI thread. msg is filled in here just before
        // the request is sent.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap bmp = BitmapUtils.compressImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                // The full-size bitmap is recycled once the 100x100 thumbnail exists.
                // bitmapToBytes then recycles the thumbnail after encoding it.
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                bmp.recycle();
                msg.thumbData = bitmapToBytes(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("webpage");
                req.message = msg;
                // The scene comes from type: "1" is a chat session and "2" is the timeline. Any
                // other value leaves req.scene as it was.
                if (finalType.equals("1"))
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                if (finalType.equals("2"))
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                if (finalType.equals("3")) ;
                api.sendReq(req);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls once the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        this.finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter returns this object, so the ShareUrlOpener cast in initThings holds.
     */
    public ShareUrlOpener newPresenter() {
        return new ShareUrlOpener();
    }
}
