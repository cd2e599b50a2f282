/*
 * Shows either a remote page (intent extra "url") or a passed-in HTML fragment (extras "content"
 * and "name") in a WebView, with pull-to-refresh, a progress bar and a title bar. initThings does
 * the setup in order: it shows a loading dialog that messageHandler dismisses 1.5 s later, asks a
 * UserInfoPresenter for user info, reads the extras, configures the WebView and its two clients,
 * and then starts the load. The WebViewClient catches navigation to a few fixed pages and either
 * swallows it, closes this screen or switches the main screen's tab. The activity is also exposed
 * to page script as "appweb", so a page can close it. Back presses walk the WebView history first,
 * then destroy the WebView and finish.
 */
package com.sylefen.ant.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.UserInfoPresenter;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.constant.AppConstants;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.VersionUtils;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.utils.WebViewUtils;

/**
 * 公共WEB页面
 */

public class BasicWebActivity extends BaseMvpActivity implements UserInfoView2 {
    @BindView(R.id.web_progress)
    ProgressBar _WebProgress;
    @BindView(R.id.pay_web)
    WebView _PayWeb;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout _RefreshLayout;
    private String url;
    private String title;
    private UserInfoPresenter webPresenter;

    @Override
    public void showUserInfo(UserInfo info) {
    }

    //隐藏我们的弹窗loading
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and initThings sends it with a 1500 ms delay, so the
            // loading dialog closes on that timer whatever the page load is doing.
            switch (msg.what) {
                case 1:
                    DialogUtil.dismissLoading();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_basic_web;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @JavascriptInterface
    public void closePage() {
        finishActivity();
    }

    @SuppressLint("ResourceAsColor")
    private void initRefreshLayout() {
        _RefreshLayout.setColorSchemeResources(R.color.refresh_progress_2, R.color.refresh_progress_1,
                R.color.refresh_progress_3);
        // When only "content" was passed, url is empty, so no refresh listener and no enabled
        // state are set here.
        if (!TextUtils.isEmpty(url)) {
            _RefreshLayout.setOnRefreshListener(() -> _PayWeb.reload());//实现下拉刷新
            // The design index page turns pull-to-refresh off and every other url turns it on;
            // shouldOverrideUrlLoading repeats the same check on each navigation.
            if (url.equals("https://api.webhost.example/design/index.html") || url.equals("https://api.webhost.example/Design/index.html")) {
                _RefreshLayout.setEnabled(false);
            } else {
                _RefreshLayout.setEnabled(true);
            }
        }

    }

    /**
     * 截取等号后面参数
     */
    private String extractValueAfterEquals(String url) {
        // If there is no '=', lastIndexOf returns -1, so the substring starts at 0 and the whole
        // url comes back. For "a=1&b=2" the last '=' is at index 5, so the result is "2".
        int startIndex = url.lastIndexOf("=");
        return url.substring(startIndex + 1, url.length());
    }

    @Override
    public void initListeners() {
        // The title bar's left image runs the same history-aware back logic as the hardware back
        // key.
        _TitleBar.getImgLeft().setOnClickListener(view -> onBackPressed());
    }

    /**
     * 公式传参
     * extras.putString("url", "原地址");
     * extras.putString("content", "原HTML代码");
     * extras.putString("name", "标题名");
     */
    private String content, name;

    @Override
    protected void initThings(Bundle bundle) {
        DialogUtil.showLoadingText(getContext(), getString(R.string.load));
        // The dialog is dismissed after 1500 ms whether or not the page has finished loading.
        messageHandler.sendEmptyMessageDelayed(1, 1500);

        // The null check means the presenter is created and attached only once. createPresenter
        // returns null, so this presenter is kept separately and handed to addInteract.
        if (null == webPresenter) {
            webPresenter = new UserInfoPresenter();
            webPresenter.attachView(this);
            addInteract(webPresenter);
        }
        webPresenter.loadUserInfo();
        //接受跳转过来的参数
        Bundle extras = getIntent().getExtras();
        // Without extras, url, content and name all stay null, and neither load branch below runs.
        if (extras != null) {
            url = extras.getString("url");
            content = extras.getString("content");
            name = extras.getString("name");
        }
        addRxBus(RxBus.getInstance().toObservable(Integer.class)
                .subscribe(integer -> {
                    // The _PayWeb null check matters because onBackPressed sets the field to null
                    // after destroying the WebView, while this subscription can still deliver
                    // 3001.
                    if (integer.intValue() == 3001 && _PayWeb != null) {
                        _PayWeb.reload();
                    }
                }));
        WebSettings settings = this._PayWeb.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        //修改缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);// 开启 database storage API 功能
        //设置可以支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        //混合支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setSupportZoom(false);

        //下拉刷新初始化
        initRefreshLayout();
        // The original url is compared in lower case, so the fixed-page checks ignore letter case.
        _PayWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                final String newUrl = url.toLowerCase();
                // Returning true without loading swallows the navigation to the login page, so the
                // current page stays on screen.
                if (newUrl.equals("https://api.webhost.example/user/index/login.html")) {
                    return true;
                }
                if (newUrl.equals("https://api.webhost.example/user/index/index.html")) {
                    // The user index page closes this screen and asks the static
                    // MainActivity.instance to switch to tab 3.
                    finishActivity();
                    MainActivity.instance.switchTab(3);
                    return true;
                }
                if (newUrl.equals("https://api.webhost.example/")) {
                    finishActivity();
                    return true;
                }
                // For agent and store detail pages the value after the last '=' is only logged;
                // loading then carries on below like any other page.
                if (newUrl.contains("agent/detail") || newUrl.contains("store/detail")) {
                    String agentid = extractValueAfterEquals(newUrl);
                    Log.d("BasicWebActivity", agentid);
                } else if (newUrl.contains("goods/detail")) {
                    // 商品详情页直接在当前页面加载
                }

                if (newUrl.equals("https://api.webhost.example/design/index.html") || newUrl.equals("https://api.webhost.example/Design/index.html")) {
                    _RefreshLayout.setEnabled(false);
                } else {
                    _RefreshLayout.setEnabled(true);
                }

                // The original-case url is loaded into this same WebView and true is returned, so
                // every navigation not caught above stays inside this activity.
                view.loadUrl(url);
                return true;
            }
        });
        _PayWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar shows the percentage. At 100 the bar is hidden and any
                // pull-to-refresh spinner is stopped.
                if (newProgress < 100) {
                    _WebProgress.setVisibility(View.VISIBLE);
                    _WebProgress.setProgress(newProgress);
                } else {
                    _RefreshLayout.setRefreshing(false);
                    _WebProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // The page title goes on the title bar only in url mode, only when it is non-empty
                // and only when it does not start with "1688". In content mode the "name" extra
                // sets the title instead.
                title = t;  //取JS中的title
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(t) && !t.startsWith("1688")) {
                        _TitleBar.setTitle(t);
                    }
                }
            }
        });
        //设置UA = webview+app版本+设备信息拦截或传参
        settings.setUserAgentString("webview app_v/" + VersionUtils.getVersionName(getContext()) + " code/" +
                AppConstants.defaultString + "," +
                Build.BRAND + ","
                + Build.MODEL + ","
                + Build.DEVICE + ","
                + Build.VERSION.SDK + ","
                + Build.VERSION.RELEASE + ","
                + VersionUtils.getDeviceId(getContext()));

        // The user agent is set just above, so this first request already carries the app version
        // and device fields.
        if (!TextUtils.isEmpty(url)) {
            _PayWeb.loadUrl(url);
        }
        // If both url and content were passed, the HTML fragment is loaded after the url and
        // replaces it. Content mode also hides the title bar's right image.
        if (!TextUtils.isEmpty(content)) {
            _TitleBar.getImgRight().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(name)) {
                _TitleBar.setTitle(name);
            }
            if (!TextUtils.isEmpty(content)) {
                _PayWeb.loadDataWithBaseURL("", WebViewUtils.getHtmlData(content), "text/html", "utf-8", "");
            }
        }
        // Registers this activity under the script name "appweb" so that page script can reach
        // closePage.
        _PayWeb.addJavascriptInterface(this, "appweb");
    }

    @Override
    public void onBackPressed() {
        // Once the WebView has been destroyed and the field cleared, any later back press does
        // nothing.
        if (null == _PayWeb) return;
        if (_PayWeb.canGoBack()) {
            _PayWeb.goBack();
            // After stepping back, pull-to-refresh is turned off if there is no earlier page left
            // in the history.
            if(!_PayWeb.canGoBack()){
                _RefreshLayout.setEnabled(false);
            }
        } else {
            if (_PayWeb != null) {
                _PayWeb.stopLoading();
                _PayWeb.destroy();
                // Clearing the field lets the RxBus callback and later back presses skip the
                // destroyed WebView. The screen then finishes with a custom exit animation.
                _PayWeb = null;
            }
            finish();
            overridePendingTransition(0, R.anim.dialog_main_hide_amination);
        }
    }
}
