/*
 * Displays an answer as HTML in a WebView inside a scroll view and makes its images respond to
 * touch. initWeb registers the JavascriptInterface as "imagelistner" and installs MyWebViewClient.
 * When a page finishes loading, the client injects scripts that hook every img tag to that bridge
 * and stretch images to full width. Image taps and long presses end in ActivityUtils, and any link
 * navigation opens WebviewActivity.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NeedTextAnswer;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.utils.WebViewUtils;
import com.utils.WebviewActivity;

import java.util.ArrayList;

public class NeedTestAnswerView extends LinearLayout {

    private ParentView view;
    public WebView webContent;
    private ScrollView scroll;
    private TextView rectButton;
    /**
     * Chooses between ActivityUtils.downloadImages and viewImages for both image taps and long
     * presses. It starts out true.
     */
    private boolean isNeedDownLoad = true;
    private LinearLayout linearRefrush;

    public NeedTestAnswerView(Context context) {
        this(context, null);
    }

    public NeedTestAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeedTestAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The injected script calls window.imagelistner, so it depends on the bridge being registered
     * under exactly that name in initWeb. It must run after the page loads, because it only
     * reaches img elements already in the document.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
        }
    }

    /**
     * Width 100% with height auto makes each image fill the WebView's width while keeping its
     * aspect ratio.
     */
    private void imgReset() {
        if (webContent != null) {
            webContent.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.width = '100%';       img.style.height = 'auto';   }})()");
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_need_test_answer, this);
        webContent = (WebView) findViewById(R.id.web_content);
        scroll = (ScrollView) findViewById(R.id.scroll);
        rectButton = (TextView) findViewById(R.id.rect_button);
        linearRefrush = (LinearLayout) findViewById(R.id.linear_refrush);
        initWeb();
    }

    private void initWeb() {
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 安卓版本大于5.0
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webContent.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
        webContent.setWebViewClient(new MyWebViewClient());
        webContent.setLongClickable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 安卓版本大于5.0
            webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A long press on an image reads the image URL from the hit test and sends it down the
        // same download-or-view path as a tap. Unlike openImage, this path keeps any query string
        // on the URL. It returns true to consume the press, and false for anything else so default
        // long-press handling still applies.
        webContent.setOnLongClickListener(v -> {
            WebView.HitTestResult hrt = webContent.getHitTestResult();
            if (hrt.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                ArrayList<String> lists = new ArrayList<>();
                String url = hrt.getExtra();
                lists.add(url);
                if (isNeedDownLoad) {
                    ActivityUtils.downloadImages(getContext(), lists, 0);
                } else {
                    ActivityUtils.viewImages(getContext(), lists, 0);
                }
                return true;
            }
            return false;
        });
    }


    private void setupWebView() {
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 安卓版本大于5.0
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webContent.setLongClickable(true);
        webContent.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
    }

    /**
     * Page scripts reach this bridge as window.imagelistner. It is an inner class, so openImage
     * can read the outer view's isNeedDownLoad and context. The WebView calls bridge methods on
     * its own background thread, not the main thread.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        // 点击图片回调方法
        // 必须添加注解,否则无法响应
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            ArrayList<String> lists = new ArrayList<>();
            // drop the query string, if any
            int queryIndex = img.indexOf("?");
            lists.add(queryIndex >= 0 ? img.substring(0, queryIndex) : img);
            if (isNeedDownLoad) {
                ActivityUtils.downloadImages(getContext(), lists, 0);
            } else {
                ActivityUtils.viewImages(getContext(), lists, 0);
            }
        }
    }


    private class MyWebViewClient extends WebViewClient {

        /**
         * Every navigation is sent to WebviewActivity and true is returned, so this WebView never
         * leaves the answer. "from" carries the URL, and "title" is "http" for http or https URLs
         * and "no" for any other scheme.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.e("weburl", "url=" + url);
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder().putString("from", url).putString("title", "no").getBundle());
                return true;
            }
            ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder().putString("from", url).putString("title", "http").getBundle());
            return true;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // reject pages with invalid certificates
            handler.cancel();
        }

        /**
         * JavaScript is switched on again at the start of each load so the scripts injected when
         * loading finishes can still run.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * The click hooks and image resizing are injected only once the page is finished, because
         * the img elements may not exist before then.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            addImageClickListner();
            // html加载完成之后，添加监听图片的点击js函数
            super.onPageFinished(view, url);
            imgReset();
        }

    }

    /**
     * Scrolls to the top first so each new answer starts at its beginning. The content is passed
     * through WebViewUtils.getHtmlData and loaded as UTF-8 HTML with a null base URL.
     * detail_handler must not be null, because every button tap sends it an empty message with
     * code 2.
     */
    public void setAnswerData(NeedTextAnswer demo, Handler detail_handler) {
        scroll.scrollTo(0, 0);
        Log.e("daakjjd", demo.content + "");
        webContent.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(demo.content), "text/html", "utf-8", null);
        rectButton.setOnClickListener(v -> {
            detail_handler.sendEmptyMessage(2);
        });
    }
}
