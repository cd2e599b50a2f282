/*
 * Builds the header of an article-style detail screen. It shows a title, reader count and time, an
 * optional cover image and audio controls from an included layout. The body is either HTML in a
 * WebView or plain subtitle text. setGottaDetails configures the WebView and then fills every part
 * from a GottaDetails object. Once a page finishes loading, injected scripts send taps on images
 * to the "imagelistner" bridge, which opens an image preview; long-pressing an image does the
 * same. Link clicks inside the page open WebviewActivity instead of navigating in place. The audio
 * views are exposed through getters so the host can drive playback.
 */
package com.sylefen.ant.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.GottaDetails;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.VersionUtils;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.LineView;
import com.utils.WebViewUtils;
import com.utils.WebviewActivity;

import java.util.ArrayList;

public class HeadView extends LinearLayout {
    /**
     * Chooses between previewImages and previewImagesNoDownload in both the long-press path and
     * the script bridge. It starts true, and nothing in this class changes it.
     */
    private boolean isNeedDownLoad = true;

    LinearLayout hihed;
    ImageView image, imageBg, imageGif;
    LineView line;
    LinearLayout linearReaderCount, linearVoice;
    SeekBar probar;
    TextView tvActionContent, tvArticleTitle, tvAudioEndTime, tvContent, tvCount, tvStartTime, tvTime;
    WebView webContent;

    /**
     * Root of the included audio block; the audio controls are looked up inside it, and affix_type
     * "2" makes it visible.
     */
    private View audioview;

    /**
     * Used by the script bridge and by long-press previews started from initWeb.
     */
    private Context context;
    View viewPlaceholder;


    private ParentView view;

    /**
     * The title's colours as inflated, captured in init so setGottaDetails can restore them after
     * showing a highlighted title.
     */
    private ColorStateList titleColors;

    /**
     * Runs a "javascript:" URL that gives every img element an onclick calling
     * window.imagelistner.openImage with its src. The name must match the one given to
     * addJavascriptInterface in initWeb. Only images present when the script runs get the handler,
     * which is why it is called from onPageFinished.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "    objs[i].onclick=function()  " +
                    "    {  "
                    + "        window.imagelistner.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Sets every img to width 100% and height auto, so images fit the WebView width and keep their
     * aspect ratio.
     */
    private void imgReset() {
        //设置图片宽度自适应
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {var img = objs[i];   " +
                    "    img.style.width = '100%';   " +
                    "    img.style.height = 'auto';   " +
                    "}" +
                    "})()");
        }
    }

    public HeadView(Context context) {
        this(context, null);
        this.context=context;;
    }

    public HeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before init, and initWeb later reads it for the bridge and the
        // previews.
        this.context=context;
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.widget_head, this);
        hihed = (LinearLayout) findViewById(R.id.hihe_linear);
        imageBg = (ImageView) findViewById(R.id.image_bg);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        // Captured before any setTextColor call, so it holds the layout's own colours.
        titleColors = tvArticleTitle.getTextColors();
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvTime = (TextView) findViewById(R.id.tv_time);
        linearReaderCount = (LinearLayout) findViewById(R.id.linear_reader_count);
        //界面语音开关、标题、时间、进度条等
        audioview = findViewById(R.id.include);
        // These lookups go through audioview rather than this, so the ids are resolved inside the
        // included block.
        imageGif = (ImageView) audioview.findViewById(R.id.image_gif);
        tvActionContent = (TextView) audioview.findViewById(R.id.tv_action_content);
        probar = (SeekBar) audioview.findViewById(R.id.progressbar);
        tvStartTime = (TextView) audioview.findViewById(R.id.tv_startTime);
        tvAudioEndTime = (TextView) audioview.findViewById(R.id.tv_audio_end_time);
        linearVoice = (LinearLayout) audioview.findViewById(R.id.linear_voice);
        image = (ImageView) findViewById(R.id.image);
        webContent = (WebView) findViewById(R.id.web_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
        viewPlaceholder = findViewById(R.id.view_placeholder);
        line = (LineView) findViewById(R.id.line);
    }

    /**
     * Called at the start of every setGottaDetails and returns early when the layout has no
     * WebView. Each call reapplies all settings, the client, the bridge and the long-press
     * listener.
     */
    @SuppressLint("JavascriptInterface")
    private void initWeb() {
        WebSettings settings = null;
        if (webContent == null) return;
        settings = webContent.getSettings();

        // 设置WebView支持 JavaScript 执行
        settings.setJavaScriptEnabled(true);
        // Network images are allowed to load, file access is allowed, and zoom is turned off.
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // 设置排版引擎为单列显示
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置统一编码
        settings.setDefaultTextEncodingName("utf-8");
        // 设置支持DomStorage
        settings.setDomStorageEnabled(true);
        // 打开多窗口
        settings.setSupportMultipleWindows(true);
        // Overview mode together with a wide viewport scales the page to the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setAppCacheEnabled(true);
        int versionCode = VersionUtils.getVersionCode(App.getInstance().getApplicationContext());
        // Appends semicolon-separated key/value pairs to the existing user agent: app version code
        // and name, device brand and model, and SDK level and release. Nothing separates the
        // original string from "type/android".
        String useragent = settings.getUserAgentString() + "type/android;app_version_code/" + versionCode + ";app_version_name/" + VersionUtils.getVersionName(App.getInstance().getApplicationContext()) +
                ";phone_brand/" + android.os.Build.BRAND + ";phone_model/" + android.os.Build.MODEL + ";system_version_code/" + Build.VERSION.SDK_INT
                + ";system_version_name/" + Build.VERSION.RELEASE;
        settings.setUserAgentString(useragent);
        //加载https中的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //添加js监听 这样html就能调用客户端
          webContent.addJavascriptInterface(new JavascriptInterface(context), "imagelistner");
        webContent.setWebViewClient(new MyWebViewClient());
        webContent.setLongClickable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
       // A long press on an image reads its URL from the hit-test extra and previews it as a
       // one-item list starting at index 0. Returning true consumes the press; any other hit type
       // returns false so the WebView's default long-press behaviour still runs.
       webContent.setOnLongClickListener(v -> {
            WebView.HitTestResult result = webContent.getHitTestResult();
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE) {

                String path = result.getExtra();
                ArrayList<String> list = new ArrayList<String>();
                list.add(path);
                if (isNeedDownLoad)

                    ActivityUtils.previewImages(context, list, 0);

                else

                    ActivityUtils.previewImagesNoDownload(context, list, 0);
                return true;
            } else {
                return false;
            }

        });

    }

    public ImageView getImageBg() {
        return imageBg;
    }

    public ImageView getImageGif() {
        return imageGif;
    }

    public LinearLayout getLinearVoice() {
        return linearVoice;
    }

    public SeekBar getProbar() {
        return probar;
    }

    public TextView getTvActionContent() {
        return tvActionContent;
    }

    public TextView getTvAudioEndTime() {
        return tvAudioEndTime;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public WebView getWebContent() {
        return webContent;
    }

    /**
     * An empty content field hides the WebView and shows the subtitle as plain text. Otherwise the
     * content is wrapped by WebViewUtils.getHtmlData and loaded with a null base URL as UTF-8
     * HTML.
     */
    public void setGottaDetails(GottaDetails gottaDetails, String mediaType, String sub_title) {
        initWeb();
        if (TextUtils.isEmpty(gottaDetails.content)) {
            webContent.setVisibility(GONE);
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(gottaDetails.subtitle);
        } else {
            tvContent.setVisibility(GONE);
            webContent.setVisibility(VISIBLE);
            webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(gottaDetails.content), "text/html", "utf-8", null);
        }

        // The click listener is only set when web_url is non-empty; when it is empty, a listener
        // from an earlier call stays in place.
        if (!TextUtils.isEmpty(gottaDetails.web_url)) {
            webContent.setOnClickListener((v) -> {
                ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder().putString("from", gottaDetails.web_url).getBundle());
            });
        }
        // The cover is shown only when image is non-empty, is not "0", and affix_type is not "3".
        // Anything containing "http" (which also covers "https") is loaded; any other value gets
        // the error drawable as a background. With image "0" and affix_type "1", the cover is
        // hidden and the placeholder and line become visible instead.
        if (!TextUtils.isEmpty(gottaDetails.image) && !gottaDetails.image.equals("0") && !"3".equals(gottaDetails.affix_type)) {
            imageBg.setVisibility(View.VISIBLE);
            if (gottaDetails.image.contains("http") || gottaDetails.image.contains("https")) {
                ImageLoader2.load(getContext(), gottaDetails.image, imageBg, null);
            } else {
                imageBg.setBackgroundResource(R.drawable.bg_need_error);
            }
        } else {
            imageBg.setVisibility(View.GONE);
            if ("1".equals(gottaDetails.affix_type)){
                viewPlaceholder.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
            }
        }
        // A sub_title of "1" shows the title in the highlight colour. Any other value restores the
        // captured colours, so a reused view drops an earlier highlight.
        if (!TextUtils.isEmpty(sub_title) && sub_title.equals("1")) {
            tvArticleTitle.setText(gottaDetails.title);
            tvArticleTitle.setTextColor(Color.parseColor("#FF5973"));
        } else {
            tvArticleTitle.setText(gottaDetails.title);
            tvArticleTitle.setTextColor(titleColors);
        }

        tvCount.setText(gottaDetails.reader);
        tvTime.setText(gottaDetails.addtime);
        tvActionContent.setText(gottaDetails.title);
        // affix_type "2" shows both the audio block and the voice row. Other types hide only the
        // voice row and leave audioview's visibility as it was.
        if ("2".equals(gottaDetails.affix_type)) {
            audioview.setVisibility(VISIBLE);
            linearVoice.setVisibility(VISIBLE);
        }else{
            linearVoice.setVisibility(GONE);

        }


    }

    /**
     * Hides the hihe_linear group; nothing in this class makes it visible again.
     */
    public void sethihe() {
        hihed.setVisibility(GONE);

    }

    public class JavascriptInterface {
        private Context context;
        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> list = new ArrayList<String>();
            // 去掉图片地址中的查询参数
            int queryIndex = img.indexOf("?");
            list.add(queryIndex >= 0 ? img.substring(0, queryIndex) : img);
            if (isNeedDownLoad) {
                ActivityUtils.previewImages(context, list, 0);

            } else {
                ActivityUtils.previewImagesNoDownload(context, list, 0);

            }
        }
    }

    /**
     * webview点击跳转
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * 点击超链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("weburl", "url=" + url);
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                ActivityUtils.startActivity(HeadView.this.getContext(), WebviewActivity.class, new BundleBuilder().putString("from", url).putString("title", "no").getBundle());

            } else {
                ActivityUtils.startActivity(HeadView.this.getContext(), WebviewActivity.class, new BundleBuilder().putString("from", url).putString("title", "http").getBundle());


            }

            // Returning true stops the WebView from loading the URL itself, so the article page
            // stays in place.
            return true;
        }

        /**
         * 开始加载页面
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on again at each page start so the scripts injected after
            // loading can run.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            view.getSettings().setJavaScriptEnabled(true);
            // Click handlers are injected first, then the images are resized, both after the page
            // has finished loading so every img element exists.
            addImageClickListner();
            super.onPageFinished(view, url);
            imgReset(); //重置webview中img标签的图片大小
        }

        /**
         * 在加载出现错误时回调
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * 证书校验失败时取消加载
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling leaves the page unloaded and shows no prompt to the user.
            handler.cancel();
        }

    }

}
