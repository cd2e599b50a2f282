/*
 * Builds the article header around an ArticleDetailsToView, sets up its WebView, and fills it
 * through setHeaderData. setHeaderData picks an attachment mode from affix_type: type "3" inflates
 * a video player and starts it, type "2" takes the inner view's include view, and anything else
 * calls setHihe. After each page load, the WebViewClient injects a script that sends image taps
 * back through the JavascriptInterface bridge, then stretches the images to full width.
 * Long-pressing an image does the same save-or-view step directly. Every link is diverted to
 * WebviewActivity. The title, image and lesson id stored by setHeaderData are later used by
 * setShareText.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ToastUtil;
import com.utils.WebviewActivity;
import com.utils.WechatShareUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 简介：文章详情头部，显示了摘要，标题和放文章附件（视频/音频）的地方
 */
public class ArticleDetialsHeaderView extends LinearLayout {

    private ParentView view;
    private RelativeLayout relative;
    private LinearLayout linear ;

    public ArticleDetailsToView articleDetailsView;
    private View includeview;
    private int duration;// 总时长
    private SeekBar previewprogressBar;// 当前进度条
    private TextView tvstartTime, tvendtime,tvactioncontent;// 开始时间，结束时间
    private ImageView audioiv;
    public VideoPlayerView videoPlayerView;//视频播放控件
    public AnimationDrawable drawable;
    /**
     * Attachment address; setHeaderData assigns it only for video attachments (type "3").
     */
    public String url = "";
    public MediaPlayer player;
    /**
     * Set true by setHeaderData when the attachment is audio (type "2").
     */
    public boolean isNull = false;
    public String affix_type, likes, reader;
    private TextView tvConditionCount;
    SimpleDateFormat time = new SimpleDateFormat("mm:ss"); // 时间格式
    private ManualPlayer exoPlayerManager;//播放控制类
    Handler handler;
    /**
     * Set true by setHeaderData when a video attachment is started.
     */
    public boolean isClose;
    private int seek;
    private int videoCurrent = -1;//视频进度
    private boolean isPlayerAudio = true;
    private boolean isfirst = true;
    private boolean isanimation = true;
    private Context context;
    /**
     * Chooses between saving and only viewing an image that is tapped or long-pressed; it starts
     * as true.
     */
    private boolean isNeedDownLoad = true;

    public ArticleDetialsHeaderView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ArticleDetialsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * Both shorter constructors delegate here, so init runs exactly once per instance whichever
     * constructor is used.
     */
    public ArticleDetialsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs, defStyleAttr);


    }


    /**
     * initWeb must run after article_details_view is looked up, because it reaches the WebView
     * only through that field.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        if (context instanceof ParentView) {
            this.view = (ParentView) context;
        }

        inflate(context, R.layout.widget_header_article_detials, this);
        relative = (RelativeLayout) findViewById(R.id.relative);
        linear = (LinearLayout) findViewById(R.id.linear);
        articleDetailsView= (ArticleDetailsToView) findViewById(R.id.article_details_view);

        tvConditionCount = (TextView) findViewById(R.id.tv_Condition_count);

        initWeb();

    }

    /**
     * 将秒数格式化为“分:秒”文本
     */
    private String initTime(String seconds) {
        // Worked cases: "125" gives 2 minutes and 5 seconds, so "02:05"; "75" gives "01:15"; "725"
        // gives "12:05". A null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(seconds)) {
            // A non-numeric string makes Integer.parseInt throw NumberFormatException.
            int totalSeconds = Integer.parseInt(seconds);
            // Integer division already drops the remainder. String.valueOf on the double gives
            // text such as "2.0", and the substring before the last dot turns it back into "2".
            double minutesValue = totalSeconds / 60;
            String minutesText = String.valueOf(Math.floor(minutesValue));
            String minutesDigits = minutesText.substring(0, minutesText.lastIndexOf("."));
            if (!TextUtils.isEmpty(minutesDigits)) {
                int minutes = Integer.parseInt(minutesDigits);
                int restSeconds = totalSeconds - minutes * 60;
                String paddedSeconds = "";
                // Only values under 10 get a leading zero. An empty paddedSeconds below signals
                // that restSeconds has two digits and is used as it is.
                if (restSeconds < 10) {
                    paddedSeconds = "0" + String.valueOf(restSeconds);
                }
                if (minutes < 10) {
                    String paddedMinutes = "0" + String.valueOf(minutes);
                    if (TextUtils.isEmpty(paddedSeconds)) {
                        return paddedMinutes + ":" + restSeconds;
                    }
                    return paddedMinutes + ":" + paddedSeconds;
                } else {
                    if (TextUtils.isEmpty(paddedSeconds)) {
                        return minutes + ":" + restSeconds;
                    }
                    return minutes + ":" + paddedSeconds;
                }
            }
        }
        return seconds;
    }


    /**
     * When getWebContent returns null, every setting, the bridge, the client and the long-press
     * handler are skipped.
     */
    private void initWeb() {
        if (articleDetailsView.getWebContent() != null) {
            WebSettings settings = articleDetailsView.getWebContent().getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);//解决图片不显示
            settings.setAllowFileAccess(false); //设置不可访问文件
            settings.setBuiltInZoomControls(false); //关闭缩放控件
            settings.setSupportZoom(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDefaultTextEncodingName("utf-8");//设置编码格式
            settings.setDomStorageEnabled(true);
            settings.setSupportMultipleWindows(true);//支持多窗口
            settings.setLoadWithOverviewMode(true);//与setUseWideViewPort一起使用,完全适应屏幕
            settings.setUseWideViewPort(true); //与setLoadWithOverviewMode一起使用,完全适应屏幕
            settings.setAppCacheEnabled(true);//开启Application H5 Caches 功能
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//网页缓存
            // The bridge is registered under "imagelistner", the exact name the injected tap
            // script calls as window.imagelistner. Renaming one side breaks image taps.
            articleDetailsView.getWebContent().addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
            // The custom client intercepts every link and runs the image scripts once each page
            // finishes loading.
            articleDetailsView.getWebContent().setWebViewClient(new MyWebViewClient());
            articleDetailsView.getWebContent().setLongClickable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                articleDetailsView.getWebContent().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Only IMAGE_TYPE hits are handled; getExtra then holds the image URL, query string
            // included. Returning true consumes the long press, and returning false lets the
            // WebView's own long-press handling go on.
            articleDetailsView.getWebContent().setOnLongClickListener(v -> {
                WebView.HitTestResult hitTestResult = articleDetailsView.getWebContent().getHitTestResult();
                //如果是图片类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = hitTestResult.getExtra();
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(saveImgUrl);
                    if (isNeedDownLoad) {    //长按保存图片
                        ActivityUtils.saveImages(getContext(), urlList, 0);
                    } else {    //长按不保存图片
                        ActivityUtils.showImages(getContext(), urlList, 0);
                    }
                    return true;
                } else {
                    return false;
                }
            });
        }
    }
    /**
     * The javascript: URL runs the script in the current page. It binds only the img elements that
     * exist when it runs, which is why it is called from onPageFinished.
     */
    private void addImageClickListner() {
        if (articleDetailsView != null)
            articleDetailsView.getWebContent().loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "    objs[i].onclick=function()  "
                + "    {  "
                + "        window.imagelistner.openImage(this.src);  "
                + "    }  "
                + "}"
                + "})()");
    }
    /**
     * A width of 100% with height auto scales each image to the page width and keeps its aspect
     * ratio.
     */
    private void imgReset() {
        if (articleDetailsView != null)
            articleDetailsView.getWebContent().loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];   "
                + "    img.style.width = '100%';   "
                + "    img.style.height = 'auto';   "
                + "}"
                + "})()");
    }

    /**
     * Calls setShareText when WechatShareUtil.isWeixinAvilible returns true; otherwise it shows
     * the version_low string as a toast.
     */
    private void initshare() {
        if (WechatShareUtil.isWeixinAvilible(getContext())) {
            setShareText();
        } else {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.version_low));
        }
    }

    /**
     * Object exposed to page scripts. On current Android versions, only methods marked with the
     * JavascriptInterface annotation can be called from the page.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> urlList = new ArrayList<>();
            int queryStart = img.indexOf("?");
            if (queryStart >= 0) {
                img = img.substring(0, queryStart);
            }
            urlList.add(img);
            // Uses the outer view's getContext(), not the context field stored by this class.
            if (isNeedDownLoad) {    //点击保存图片
                ActivityUtils.saveImages(getContext(), urlList, 0);
            } else {    //点击只查看图片
                ActivityUtils.showImages(getContext(), urlList, 0);
            }
        }
    }
    /**
     * 描述：WebViewClient主要帮助WebView处理各种通知、请求事件
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Script support is switched on again before the tap script is injected, and the image
         * resize runs last.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            addImageClickListner();
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops loading any page whose certificate fails; nothing is shown to the
            // user here.
            sslErrorHandler.cancel();  //证书无效时不继续加载
        }

        /**
         * 拦截页面内的链接，交给 WebviewActivity 打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("weburl","url="+url);
            // http and https links get the title "http"; any other scheme gets "no". Both kinds
            // open WebviewActivity with the URL under "from".
            if(url.startsWith("https://")||url.startsWith("http://")){
                ActivityUtils.startActivity(getContext(), WebviewActivity.class, new
                        BundleBuilder().putString("from", url).putString("title", "http").getBundle());
            }else{
                ActivityUtils.startActivity(getContext(), WebviewActivity.class, new
                        BundleBuilder().putString("from", url).putString("title", "no").getBundle());
            }
            // Returning true keeps the WebView from navigating by itself, so the article stays
            // loaded underneath.
            return true;
        }

    }

    public ImageView getAudioiv() {
        return audioiv;
    }

    /**
     * Null until setHeaderData has started a video attachment.
     */
    public ManualPlayer getExoPlayerManager() {
        return exoPlayerManager;
    }

    /**
     * Null unless setHeaderData took the audio branch.
     */
    public View getincludeview() {
        return includeview;
    }
    //文章播放模式 的初始化
    public void setHeaderData(TrainColumArticleDetails details, Handler handler, String lesson_id){
        // Fills the inner view first, then keeps the title, image, lesson id, reader and likes
        // that sharing and other callers read.
        relative.setVisibility(VISIBLE);
        articleDetailsView.setColumnData(details);
        title = details.title;
        this.lesson_id = lesson_id;
        imgpath = details.image;
        this.handler = handler;
        reader = details.reader;
        likes = details.likes;
        tvConditionCount.setText(details.comment);
        // Type "3" starts video playback at once, type "2" only takes the include view, and any
        // other type calls setHihe on the inner view.
        if ("3".equals(details.affix_type)) {
            url = details.affix;
            isClose = true;
            initVideo(url);
        } else if ("2".equals(details.affix_type)) {
            isNull = true;
            includeview = articleDetailsView.getIncludeview();
        } else {
            articleDetailsView.setHihe();
        }
        // Message 3 is sent in every branch, after the header is filled, so handler must not be
        // null.
        handler.sendEmptyMessage(3);
    }

    /**
     * A ViewStub can be inflated only once, so this must run at most once per header. The Context
     * must be an Activity because of the cast.
     */
    private void initVideo(String url) {
        ViewStub vs = (ViewStub) (this.findViewById(R.id.stub));
        videoPlayerView = (VideoPlayerView) vs.inflate();
        exoPlayerManager = new ManualPlayer((Activity) getContext(), videoPlayerView);
        videoPlayerView.setVisibility(VISIBLE);
        exoPlayerManager.setPlayUri(url);
        exoPlayerManager.startPlayer();
    }
    /**
     * Share fields: title and lesson_id are set by setHeaderData; id and type are set only by
     * setShareText.
     */
    String id = "";
    String title = null;
    String type;
    String lesson_id = "";
    public void setShareText() {
        // With an empty lesson_id, id keeps its earlier value (initially "") and type stays null.
        if (!TextUtils.isEmpty(lesson_id)) {
            id = lesson_id;
            type = "3";
        }
        // The Context must be an Activity for this cast to succeed.
        ShareDialog shareDialog = new ShareDialog((Activity) getContext(), imgpath, title, id, type, "1");
        shareDialog.show();

    }
    /**
     * Article image URL stored by setHeaderData and passed to the share dialog.
     */
    String imgpath = null;


}
