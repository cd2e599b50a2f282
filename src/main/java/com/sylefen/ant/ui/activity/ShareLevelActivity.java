/*
 * Shows a shareable invitation card with a countdown and sends its link to WeChat chat or
 * timeline. On start, initThings reads the "UrlData", "Bid" and "IsAll" extras and passes them to
 * the presenter, which reports back through showShareUrl. That callback sets the share title,
 * loads the card image and starts a one-second countdown that rewrites the time label. The two
 * share buttons read that label to decide whether the invitation is still valid, then call
 * shareWebpage, which builds the message and sends it from a background thread.
 */
package com.sylefen.ant.ui.activity;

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
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.ShareUrlInfo;
import com.sylefen.ant.ui.mvp.presenter.ShareUrlOpenPresenter;
import com.sylefen.ant.ui.mvp.view.ShareUrlView;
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
    /**
     * Extras kept from the launching intent; urlData is also appended to the shared link.
     */
    String urlData;
    String bid;
    String isAll;
    /**
     * Stays null until showShareUrl sets it; the click handlers fall back to the generic invite
     * string while it is still null.
     */
    private String shareTitle;
    /**
     * Formats a millisecond count as minutes and seconds; with the UTC zone set below, 125000 ms
     * prints "02:05" instead of being shifted by the device's offset.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Set only in showShareUrl and null until then, which is why onDestroy checks it.
     */
    private CountDownTick countDownTick;

    /**
     * addTimestamp
     */
    private String appendTimestamp(String content) {
        // With null, the transaction id is the bare millisecond clock value.
        if (content == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return content + System.currentTimeMillis();
    }

    /**
     * bitmap to byte[]
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes only after compress has read the pixels; callers passing true must not
        // use the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so the bytes are taken first and the
        // catch only logs.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public ShareUrlOpenPresenter newPresenter() {
        return new ShareUrlOpenPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        shareOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label equal to the audio_start_time string or "0" counts as an expired
                // invitation; otherwise the link is sent to a single chat (scene "1").
                if (tvtime.getText().toString().equals(getString(R.string.audio_start_time)) || tvtime.getText().toString().equals("0")) {
                    ToastUtil.showToast(ShareLevelActivity.this, getString(R.string.invite_shareing_invalidated));

                } else {
                    if (shareTitle == null) {
                        shareTitle = getString(R.string.invite_farm_agent);
                    }
                    // The link carries urlData from the intent extras as its query value.
                    String shareConent = "http://api.shop.example/H5/daili-apply.html?urlData=" + urlData;
                    shareWebpage(ShareLevelActivity.this, shareConent, "1", shareTitle);

                }
            }
        });
        shareTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button treats "00:00" or "0" as expired and otherwise shares to the
                // timeline (scene "2").
                if (tvtime.getText().toString().equals("00:00") || tvtime.getText().toString().equals("0")) {
                    ToastUtil.showToast(ShareLevelActivity.this, getString(R.string.invite_shareing_invalidated));

                } else {
                    if (shareTitle == null) {
                        shareTitle = getString(R.string.invite_farm_agent);
                    }
                    String shareConent = "http://api.shop.example/H5/daili-apply.html?urlData=" + urlData;
                    shareWebpage(ShareLevelActivity.this, shareConent, "2", shareTitle);
                }
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Without extras the presenter is not called here, so the card, title and countdown stay
        // unset.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            urlData = b.getString("UrlData");
            bid = b.getString("Bid");
            isAll = b.getString("IsAll");
            ((ShareUrlOpenPresenter) presenter).openShareUrl(urlData, bid, isAll);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops further onTick calls from writing to the label after the
        // activity is torn down.
        if (countDownTick != null) {
            countDownTick.cancel();
        }
        super.onDestroy();
        finish();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_level;
    }


    @Override
    public void showShareUrl(ShareUrlInfo info) {

        // Both info and info.items must be non-null; otherwise nothing on screen changes.
        if (info != null) {
            if (info.items != null) {
                shareTitle = info.items.CreateCustomerName + getString(R.string.invite_farm_agent);
                ImageLoader2.loadImage(this, info.items.CardPath, iv, false);
                // Second is in seconds; for example 90 becomes 90000 ms, shown as "01:30" and
                // counted down in 1000 ms steps. The product is an int, so values above 2147483
                // seconds overflow.
                int time = info.items.Second * 1000;
                tvtime.setText("" + timeFormat.format(time));
                countDownTick = new CountDownTick(time, 1000);
                countDownTick.start();
            }
        }
    }

    /**
     * Counts down from the given total and writes the remaining time to the label on each tick;
     * that label text is what the share buttons compare to decide validity.
     */
    class CountDownTick extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 倒计时的间隔
         */
        public CountDownTick(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The view is nulled on unbind, so it is checked before each update.
            if (tvtime != null) {
                // l is the remaining milliseconds, formatted with the same mm:ss UTC format as the
                // starting value.
                tvtime.setText("" + timeFormat.format(l));
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * senceId "1" selects a chat session and "2" the timeline; any other value leaves the scene
     * unset. Bitmap work runs on a new thread, and the API and message are final so that thread
     * can use them.
     */
    public void shareWebpage(Context context, String webpageUrl, String senceId, String shareTitle) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WechatShareUtil.WECHAT_APP_ID, true);
        api.registerApp(WechatShareUtil.WECHAT_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = "";
        new Thread() {
            public void run() {
                super.run();
                // The launcher icon becomes the thumbnail: it is compressed, then scaled to
                // 100x100, and the larger bitmap is recycled once scaled; thumbBmp is recycled
                // inside bitmapToBytes.
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                bmp = BitmapUtils.compressImage(bmp);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                bmp.recycle();
                msg.thumbData = bitmapToBytes(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current millis makes each request's transaction id differ between
                // sends.
                req.transaction = appendTimestamp("webpage");
                req.message = msg;
                if (senceId.equals("1")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                if (senceId.equals("2")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                senceId.equals("3");

                // Sent from the worker thread only after thumbData is set, since the message is
                // complete only then.
                api.sendReq(req);
            }
        }.start();
    }
}
