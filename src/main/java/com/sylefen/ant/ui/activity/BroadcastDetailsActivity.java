/*
 * Shows a message's title, time and HTML body. initThings reads the extras, sets up the WebView
 * and then asks ReplayPresenter for the message by "msg_id". The presenter answers through
 * showBroadcastDetails, which fills the text views and loads the body HTML. After each page
 * finishes, script is injected that adds an onclick handler to every image and stretches every
 * image to full width. Link taps never navigate this WebView: phone links go to an ACTION_VIEW
 * intent and web links open in WebviewActivity. A long press on an image saves or previews it, and
 * the back key walks the WebView history first.
 */
package com.sylefen.ant.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ReplayPresenter;
import com.sylefen.ant.ui.mvp.view.BroadcastView;
import com.sylefen.ant.ui.mvp.model.BroadcastDetails;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;
import com.utils.WebviewActivity;

import java.util.ArrayList;

public class BroadcastDetailsActivity extends BaseMvpActivity implements BroadcastView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    private String from = "";
    private String title;
    private String msgId;

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        // 获取WebView的设置对象
        WebSettings webSettings = webview.getSettings();

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        //修改缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);//可缩放
        webSettings.setDisplayZoomControls(false);//设置不显示缩放按钮
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        //混合支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // On each finished page, the click-handler script runs first, then the superclass
                // callback, then the width script.
                view.getSettings().setJavaScriptEnabled(true);
                injectImageClickListener();
                super.onPageFinished(view, url);
                scaleImagesToFit();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so this WebView never follows a link itself. Schemes
                // other than tel:, http: and https: are simply dropped.
                if (url.startsWith("tel:")) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // The tapped link goes to WebviewActivity as "from", and "title" is set to the
                    // literal "http".
                    ActivityUtils.startActivity(getContext(), WebviewActivity.class,
                            new BundleBuilder()
                                    .putString("from", url)
                                    .putString("title", "http").getBundle());
                }
                return true;
            }
        });
        webview.setLongClickable(true);
        webview.setOnLongClickListener(view -> {
            WebView.HitTestResult result = webview.getHitTestResult();
            // Only long presses on an image are consumed. Any other hit returns false, so normal
            // long-click handling goes on.
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                String imagePath = result.getExtra();
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(imagePath);
                // isSaveMode starts as true, which selects saving over previewing. Either way a
                // one-item list is passed with index 0.
                if (isSaveMode) {
                    ActivityUtils.saveImages(this, imageUrls, 0);
                } else {
                    ActivityUtils.previewImages(this, imageUrls, 0);
                }
                return true;
            }
            return false;
        });
    }

    private boolean isSaveMode = true;

    /**
     * 给WebView注册点击事件
     */
    private void injectImageClickListener() {
        if (webview != null) {
            // The injected script assigns each img an onclick that passes this.src to
            // window.imagelistner.openImage; it runs from onPageFinished.
            webview.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imagelistner.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * 设置图片宽度自适应
     */
    private void scaleImagesToFit() {
        // Sets every img to width 100% and height auto, so wide images fit the view and keep their
        // aspect ratio.
        if (webview != null) webview.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.width = '100%';       img.style.height = 'auto';   }})()");
    }

    public ReplayPresenter newPresenter() {
        return new ReplayPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_broadcast_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, from stays "", while title and msgId stay null, and that null msgId is
        // still passed to the presenter.
        if (null != extras) {
            from = extras.getString("from");
            title = extras.getString("title");
            msgId = extras.getString("msg_id");   //文章id
        }

        // The WebView is set up before the request, so its clients and settings are in place
        // before showBroadcastDetails loads content into it.
        setupWebView();
        ((ReplayPresenter) presenter).loadReplayInfo(msgId);
    }

    @Override
    public void showBroadcastDetails(BroadcastDetails data) {
        tvArticleTitle.setText(data.msg_title);
        tvTime.setText(data.msg_time);
        webview.setVisibility(View.VISIBLE);
        // A null base URL is passed, and WebViewUtils.getHtmlData wraps the raw msg_content before
        // it is loaded.
        webview.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(data.msg_content), "text/html", "utf-8", null);
        // "4".equals also works when send_type is null; every value other than "4", null included,
        // replaces the title with the message_details string.
        if (!"4".equals(data.send_type))
            titleBar.getTvTitle().setText(getString(R.string.message_details));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写goBack事件，使返回键可以向上一页网页跳转
        // The back key is consumed only when the WebView has an earlier page; otherwise the
        // default handling runs.
        if (null == webview || keyCode != KeyEvent.KEYCODE_BACK || !webview.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        webview.goBack();
        return true;
    }


}
