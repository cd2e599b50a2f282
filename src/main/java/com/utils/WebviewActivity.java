/*
 * Hosts an H5 page in a WebView with a configurable title bar, a progress bar, a no-network panel
 * and image upload for the page's file inputs. initThings reads the stored user id, then either
 * shows the no-network panel or runs initView. initView configures the WebView, installs its
 * clients, applies the URL's query flags through setShow and setShowValue, and loads the URL from
 * the "from" extra. Progress and title callbacks post codes to the handler, which toggles the
 * progress bar and sets the title text. A file request from the page stores the WebView's callback
 * in uploadMessage or uploadMessageAboveL and opens the picker after a storage permission check;
 * onActivityResult or onResume later answers that callback and clears it.
 */
package com.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.widget.WebHeadView;
import com.sylefen.ant.ui.widget.dialog.ShareWebDialog;
import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.VersionUtils;
import com.tellelia.utils.permission.PermissionListener;
import com.tellelia.utils.permission.PermissionHelper;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description 加载h5页面
 */
public class WebviewActivity extends BaseMvpActivity implements View.OnClickListener {

    private WebHeadView webheadview;
    private WebView webView;
    private ProgressBar progressbar;
    /**
     * Callback from the openFileChooser overloads. It is answered with one file Uri and cleared,
     * either in onActivityResult or in onResume.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser. It is answered with a Uri array and then set to null, so
     * each page request is answered at most once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private LineView lineView;
    /**
     * webview加载的url
     */
    private String from = "";
    /**
     * 网页的title
     */
    private String ztitle;
    boolean closeOne = false;
    int loadCount = 0;
    /**
     * Read from the "type" extra. The values "2" and "3" make initView append the user id as uid
     * to the loaded URL.
     */
    private String type = "";
    /**
     * Panel shown by noNet and showErrorPage, with a retry button. It is looked up in initThings
     * before initView can need it.
     */
    private LinearLayout nolinear;
    private TextView tvdaili;
    /**
     * 用户id
     */
    private String userId = "";
    /**
     * Registered only when the network is available at start, which is why onDestroy checks it for
     * null before unregistering.
     */
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * 是否需要刷新
     */
    private String isRefreshNeed = "0";
    /**
     * Like isRefreshNeed above, set by setShow from its query parameter (isOpenN here), falling
     * back to "1" when absent. Both are passed to ShareWebDialog.
     */
    private String isOpenNeed = "0";
    /**
     * Set when the user comes back from the picker or is sent to permission settings. onResume
     * then answers any callback still pending and resets the flag.
     */
    private boolean chooserReturned = false;


    /**
     * 加载完成时将进度隐藏
     */
    private void closeDialog() {
        // Message 274 makes the handler hide the bar. Resetting the progress to 0 lets the next
        // load start from an empty bar.
        handler.sendEmptyMessage(274);
        progressbar.setProgress(0);
    }

    /**
     * 初始化控件
     */
    @SuppressLint("WrongViewCast")
    private void initView() {
        // Wires nav_back to onClick, which finishes the activity.
        setBack();
        webheadview = (WebHeadView) findViewById(R.id.webheadView);
        webView = (WebView) findViewById(R.id.webview);
        lineView = (LineView) findViewById(R.id.line);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        progressbar.setMax(100);
        // The back icon steps back through the WebView history while there is any, and otherwise
        // closes the activity.
        webheadview.getImageBack().setOnClickListener(view -> {
            boolean isWebViewNotNull = (webView != null);
            if (isWebViewNotNull & webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        //设置支持Js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load go to the network rather than to cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        int version = VersionUtils.getVersionCode(App.getInstance().getApplicationContext());
        // App and device details are appended straight after the default agent with no separator.
        // Each field is a name/value pair ending in ';', except the last one.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "type/android;" + "app_version_code/" + version + ";"
                + "app_version_name/" + VersionUtils.getVersionName(App.getInstance().getApplicationContext()) + ";" + "phone_brand/" + Build.BRAND + ";"
                + "phone_model/" + Build.MODEL + ";" + "system_version_code/" + Build.VERSION.SDK_INT + ";" + "system_version_name/"
                + Build.VERSION.RELEASE);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //将内容缩放到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The mixed-content setting exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from");
            // Cookies are synced into the WebView only for these two domains, and this happens
            // before the URL is loaded further down.
            String domain = WebViewUtils.getDomain(from);
            if (domain.equals("webapp.example") || domain.equals("partner.example")) {
                WebViewUtils.syncCookie(getBaseContext(), from);
            }
            type = extras.getString("type");
            //设置标题栏上面的东西显示隐藏情况
            setShow(from);
        }
        Log.e("---88888-", "url=" + from);
        webView.setWebViewClient(new WebViewClient() {
            //加载错误的时候显示错误页
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The older error callback shows the error panel over the page.
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            //加载错误的时候显示错误页
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The default implementation passes main-frame errors on to the older overload
                // above, so those errors still reach showErrorPage.
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of any page whose certificate fails.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // An opaque URI (tel:, mailto:, sms:) has no query for setShow to read.
                if (!Uri.parse(url).isOpaque()) setShow(url);
                // true means the WebView must not load the URL itself; false lets it load the URL.
                boolean override = false;
                if (url.contains("intent://")) {
                    override = true;
                } else if (!url.startsWith("weixin://wap/pay?")) {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    loadCount++;
                    if (loadCount > 0) {
                        closeOne = true;
                    }
                    //电话协议
                    if (url.startsWith("tel:")) {
                        //跳转到拨打电话界面，同时传递电话号码
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        WebviewActivity.this.startActivity(intent);
                        override = true;
                    } else {
                        // The WebView is told to load the URL itself only for http(s) links whose
                        // hit-test result is null.
                        override = (url.startsWith("http:") || url.startsWith("https:")) && hitTestResult == null;
                        if (override) {
                            DialogUtil.dismissLoading();
                            view.loadUrl(url);
                        }
                        // Every link in this branch returns false, so the WebView also goes on to
                        // load it.
                        override = false;
                    }
                } else {
                    // The pay URL is handed to whatever app handles it. If none is installed, the
                    // failure is only logged, and returning true keeps the WebView off the scheme.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));//url为a标签的href链接
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("WebviewActivity", "no activity for url", e);
                    }
                    override = true;
                }
                return override;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            //js提示框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The result is confirmed right after the dialog is shown, so page script resumes
                // without waiting; the dialog only displays the message.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").
                        setMessage(message)
                        .setPositiveButton("确定", null);
                // Consuming every key, together with setCancelable(false), means only the 确定
                // button can close the alert.
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
                b.setCancelable(false);
                b.create().show();
                result.confirm();
                return true;
            }

            // js中的confirm弹框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The page's confirm() gets true from 确定 and false from 取消 or a cancel. Keys are
                // swallowed, so the back key can't close the dialog.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").
                        setMessage(message)
                        .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNeutralButton("取消",
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        return true;
                    }
                });
                b.create().show();
                return true;
            }

            //设置一个提示
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                // No text field is shown. 确定 confirms the prompt, and 取消 or a cancel rejects it.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("").
                        setMessage(message)
                        .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNeutralButton("取消",
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        return true;
                    }
                });
                b.create().show();
                return true;
            }

            /**
             * 获取网页加载进度
             * @param view
             * @param newProgress
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100, each step shows the bar (message 273) and sets its value; at 100,
                // closeDialog hides it.
                if (newProgress == 100) {
                    closeDialog();
                } else {
                    openDialog(newProgress);
                }
            }

            /**
             * 获取网页标题
             * @param view
             * @param title
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is stored first, because the handler reads ztitle when message 275
                // runs, so the latest title wins.
                ztitle = title;
                handler.sendEmptyMessage(275);
            }

            /**
             * 选择文件
             * @param mUploadCallbackAboveL
             * @param fileChooserParams
             * @return
             */
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> mUploadCallbackAboveL,
                    FileChooserParams fileChooserParams) {
                // The callback is kept for onActivityResultAboveL or onResume. Returning true
                // tells the WebView that the app will answer it.
                WebviewActivity.this.uploadMessageAboveL = mUploadCallbackAboveL;
                openImageChooserActivity();
                return true;
            }

            /**
             * 选择文件
             * @param uploadMsg
             */
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // The openFileChooser overloads are found and called by WebViews older than
                // Lollipop, which have no onShowFileChooser. Each one keeps the single-Uri
                // callback and opens the same picker.
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            /**
             * 选择文件
             * @param uploadMsg
             * @param acceptType
             */
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            /**
             * 选择文件
             * @param uploadMsg
             * @param acceptType
             * @param capture
             */
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });
        // Types "2" and "3" get the user id appended as uid, using '&' when the URL already has a
        // query and '?' otherwise. For example, "p?a=1" with user id "7" loads "p?a=1&uid=7".
        if (!TextUtils.isEmpty(type) && (type.equals("2") || type.equals("3"))) {
            if (from.contains("?")) {
                webView.loadUrl(from + "&uid=" + userId);
            } else {
                webView.loadUrl(from + "?uid=" + userId);
            }
        } else {
            webView.loadUrl(from);
        }
        webheadview.getIvClose().setOnClickListener(view -> finish());
        // Sharing always builds the uid URL, whatever the type. It passes the current title text
        // and the refresh/open flags set by setShow.
        webheadview.getIvShare().setOnClickListener(view -> {
            String http;
            if (from.contains("?")) {
                http = from + "&uid=" + userId;
            } else {
                http = from + "?uid=" + userId;
            }
            ShareWebDialog shareWebDialog = new ShareWebDialog(this, http, webheadview.getTvTitle().getText().toString().trim(), isRefreshNeed, isOpenNeed);
            shareWebDialog.show();
        });
    }

    /**
     * 图片回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Stays null unless the result is RESULT_OK. A null result tells the WebView that no file
        // was chosen.
        Uri[] results = null;
        if (uploadMessageAboveL == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            int i = 0;
            // Each stored path becomes a file Uri, in pick order. For example, two picked images
            // give a two-element array.
            if (pathList != null) {
                results = new Uri[pathList.size()];
                for (String paths : pathList) {
                    results[i] = Uri.fromFile(new File(paths));
                    i++;
                }
            } else {
                results = new Uri[]{Uri.parse("")};
            }
        }
        // The callback is answered and then cleared, so onResume will not answer it a second time.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    //显示加载进度
    private void openDialog(int newProgress) {
        // Message 273 shows the bar on the handler's thread, and the progress value is set
        // directly.
        handler.sendEmptyMessage(273);
        progressbar.setProgress(newProgress);
    }

    /**
     * Created on the main thread, so UI changes from the WebView callbacks pass through it. Code
     * 273 shows the bar, 274 hides it, and 275 copies ztitle into the header title.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 273: {
                    progressbar.setVisibility(View.VISIBLE);
                    break;
                }
                case 274: {
                    if (progressbar != null)
                        progressbar.setVisibility(View.GONE);
                    break;
                }
                case 275: {
                    webheadview.getTvTitle().setText(ztitle);
                    break;
                }
            }
        }
    };

    /**
     * 选中图片的路径
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Replaced by the PictureSelector result in onActivityResult; pathList is rebuilt from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 打开相册
     */
    private void openImageChooserActivity() {
        // Once permission is granted, the multi-select picker is launched from a new thread.
        PermissionListener permissionCallback = () -> new Thread(new Runnable() {
            @Override
            public void run() {
                ImagePictureSelectorUtils.multiSelect(WebviewActivity.this);
            }
        }).start();
        // On denial, checkPer sets chooserReturned and opens settings, so on return onResume
        // answers the pending callback.
        checkPer(this, permissionCallback, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * 加载错误的时候会调用该页面
     */
    private void showErrorPage() {
        // Retry hides the panel and reruns initView, which reapplies the settings and clients and
        // loads the URL again.
        webView.removeAllViews();
        tvdaili.setText(getString(R.string.request_timeout_and_check_net));
        nolinear.setVisibility(View.VISIBLE);
        Button button = (Button) findViewById(R.id.button_again); //刷新按钮
        button.setOnClickListener(view -> {
            nolinear.setVisibility(View.GONE);
            initView();
        });
    }

    @Override
    public void checkPer(Activity activity, PermissionListener permissionCallback, String... permissions) {
        // RxPermissions emits true only when every requested permission is granted.
        new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        permissionCallback.onGranted();
                    } else {
                        chooserReturned = true;
                        PermissionHelper.openSettings(activity);
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The panel views are looked up before initView or noNet, because both of them use these
        // views.
        nolinear = (LinearLayout) findViewById(R.id.nolinear);
        tvdaili = (TextView) findViewById(R.id.tv_daili);
        PreferenceUtil.getInstance();
        userId = PreferenceUtil.getString2("user_id");
        // On the no-network path, webView and myBroadcastReceiver stay null. onDestroy and
        // onKeyDown check for that.
        if (!NetworkUtils.isNetworkAvailable(WebviewActivity.this)) {
            noNet();
        } else {
            initView();
            IntentFilter intentFilter = new IntentFilter();
            // Registers for broadcasts with this action; on receipt, the receiver clears the cache
            // and reloads the page.
            intentFilter.addAction("android.net.conn.CHANGE");
            myBroadcastReceiver = new MyBroadcastReceiver();
            registerReceiver(myBroadcastReceiver, intentFilter);
        }

    }

    /**
     * 没有网络
     */
    public void noNet() {
        tvdaili.setText(getString(R.string.request_timeout_and_check_net));
        nolinear.setVisibility(View.VISIBLE);
        Button button = (Button) findViewById(R.id.button_again); //刷新按钮
        // Retry checks the network again and shows the panel again if it is still down. A
        // successful retry only runs initView, and the receiver is not registered on this path.
        button.setOnClickListener(view -> {
            nolinear.setVisibility(View.GONE);
            if (!NetworkUtils.isNetworkAvailable(WebviewActivity.this)) {
                nolinear.setVisibility(View.VISIBLE);
            } else {
                initView();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under 188 sets the flag, even a cancel. onResume runs after onActivityResult
        // and answers whatever callback is still pending.
        if (requestCode == 188) chooserReturned = true;
        if (resultCode == RESULT_OK && (requestCode == 188)) {
            // Both lists are emptied first, so paths from an earlier pick never reach this answer.
            if (selectList.size() != 0)
                selectList.clear();
            if (pathList.size() != 0)
                pathList.clear();
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                // A single pick keeps its path in both branches. A path shorter than three
                // characters makes substring throw; that shows the re-choose toast and leaves the
                // callback for onResume.
                if (selectList.size() > 0 && (selectList.size() == 1)) {
                    String lastPath = selectList.get(0).getPath();
                    try {
                        String substring = lastPath.substring(lastPath.length() - 3, lastPath.length());
                        if (substring.equals("jpg") || substring.equals("png") || substring.equals("JPG")
                                || substring.equals("PNG") || substring.equals("Jpg") || substring.equals("Png")) {
                            pathList.add(selectList.get(0).getPath());
                        } else {
                            String path = selectList.get(0).getPath();
                            pathList.add(path);
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(this, getString(R.string.rechoose));
                        return;
                    }
                } else if (selectList.size() > 1) {
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                }
                // With no pending page request, the pick is kept in the lists but nobody is
                // answered.
                if (uploadMessage == null && uploadMessageAboveL == null) {
                    return;
                }
                // The array callback takes precedence; the single-Uri callback gets only the first
                // path.
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    if (pathList == null || pathList.size() <= 0) {
                        return;
                    }
                    File file = new File(pathList.get(0));
                    uploadMessage.onReceiveValue(Uri.fromFile(file));
                    uploadMessage = null;
                }
            } else {
                // A null result list shows the re-choose toast, and onResume later answers the
                // pending callback.
                ToastUtil.showToast(this, getString(R.string.rechoose));
                return;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    protected void setBack() {
        ImageView nav_back = (ImageView) findViewById(R.id.nav_back);
        nav_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // An empty page is loaded first, then history and cache are cleared. The view is detached
        // from its parent before destroy(), as WebView requires.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Unregistering only when the receiver was registered avoids an IllegalArgumentException
        // on the no-network path.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // When the WebView was never created, any key closes the activity.
        if (webView == null) {
            finish();
            return true;
        }
        // Back steps through the page history while it can; other keys, and back on the first
        // page, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (webView != null) {
                webView.goBack();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful pick, both callbacks are already null and nothing happens here. After
        // a cancel or a settings trip, each pending callback is answered with a Uri parsed from an
        // empty string and then cleared.
        if (chooserReturned && uploadMessageAboveL != null) {
            Uri[] uris = new Uri[]{Uri.parse("")};
            uploadMessageAboveL.onReceiveValue(uris);
            uploadMessageAboveL = null;
        }
        if (chooserReturned && uploadMessage != null) {
            uploadMessage.onReceiveValue(Uri.parse(""));
            uploadMessage = null;
        }
        // Reset so that a later resume without a picker return answers nothing.
        chooserReturned = false;

    }


    /**
     * 是否显示title布局
     *
     * @param url
     */
    public void setShow(String url) {
        // Only non-empty flags go into the map. For example, "p?isShowN=0&isShareN=1" hides the
        // header, shows share, hides close (isCloseN is absent) and sets refresh and open to "1".
        Map<String, String> map = new HashMap<>();
        Uri uri = Uri.parse(url);
        String isShow = uri.getQueryParameter("isShowN");
        String isShareNeed = uri.getQueryParameter("isShareN");
        String isCloseNeed = uri.getQueryParameter("isCloseN");
        isRefreshNeed = uri.getQueryParameter("isRefreshN");// 为空时默认为1,1表示刷新
        isOpenNeed = uri.getQueryParameter("isOpenN");// 为空时默认为1,1表示打开
        if (!TextUtils.isEmpty(isShow)) {// 是否显示头布局
            map.put("isShowNeed", isShow);//0不显示，1显示
        }
        // The close icon is hidden whenever isCloseN is missing, including when the map ends up
        // empty.
        if (TextUtils.isEmpty(isCloseNeed)) {// 是否显示关闭图片
            webheadview.getIvClose().setVisibility(View.GONE);
        } else {
            map.put("isCloseNeed", isCloseNeed);
        }
        if (!TextUtils.isEmpty(isShareNeed)) {
            map.put("isShareNeed", isShareNeed);//0不显示分享，1显示分享
        }
        if (TextUtils.isEmpty(isRefreshNeed)) {
            isRefreshNeed = "1";
        } else {
            map.put("isRefreshNeed", isRefreshNeed);//0不刷新，1刷新
        }
        if (TextUtils.isEmpty(isOpenNeed)) {
            isOpenNeed = "1";
        } else {
            map.put("isOpenNeed", isOpenNeed);//0不打开，1打开
        }
        //判断map是否为空
        if (map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                setShowValue(entry.getKey(), entry.getValue());
            }
        } else {
            //如果map为空，默认显示标题栏
            webheadview.setVisibility(View.VISIBLE);
            isRefreshNeed = "1";//0不刷新，1刷新
            isOpenNeed = "1";//0不打开，1打开
        }
    }

    /**
     * 设置map里的值
     *
     * @param key
     * @param value
     */
    public void setShowValue(String key, String value) {
        // Values other than "0" and "1" change nothing, and unknown keys are ignored. setShow can
        // therefore leave isRefreshNeed or isOpenNeed holding some other raw parameter value.
        switch (key) {
            // 头部布局显示或则隐藏
            case "isShowNeed":
                switch (value) {
                    case "0":
                        webheadview.setVisibility(View.GONE);
                        break;
                    case "1":
                        webheadview.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // 关闭按钮显示或则隐藏
            case "isCloseNeed":
                switch (value) {
                    case "0":
                        webheadview.getIvClose().setVisibility(View.GONE);
                        break;
                    case "1":
                        webheadview.getIvClose().setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // 分享按钮显示或则隐藏
            case "isShareNeed":
                switch (value) {
                    case "0":
                        webheadview.getIvShare().setVisibility(View.GONE);
                        break;
                    case "1":
                        webheadview.getIvShare().setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // 是否刷新
            case "isRefreshNeed":
                switch (value) {
                    case "0":
                        isRefreshNeed = "0";//0不刷新，1刷新
                        break;
                    case "1":
                        isRefreshNeed = "1";//0不刷新，1刷新
                        break;
                }
                break;
            // 是否打开
            case "isOpenNeed":
                switch (value) {
                    case "0":
                        isOpenNeed = "0";//0不打开，1打开
                        break;
                    case "1":
                        isOpenNeed = "1";//0不打开，1打开
                        break;
                }
                break;
        }
    }

    /**
     * Clears the WebView cache and reloads the page. Any exception from that is swallowed, so the
     * broadcast still ends normally.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                webView.clearCache(true);
                webView.reload();
            } catch (Exception e) {
            }
            // For an ordered broadcast, this stops delivery to receivers of lower priority.
            abortBroadcast();
        }
    }
}
