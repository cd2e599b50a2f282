/*
 * Hosts one web page whose address comes from the launching intent's "from" extra, under a header
 * bar whose title, close and share buttons are set from that URL's query parameters or from the
 * "title" and "type" extras. onCreate either shows a retry panel when offline or calls initView,
 * which configures WebSettings, installs the WebViewClient and WebChromeClient, and loads the URL.
 * Callbacks change the header and progress bar by posting message codes to the handler. A page
 * file input stores its ValueCallback, asks for storage permission and opens a picture selector.
 * onActivityResult turns the picked paths into file URIs for that callback, and onResume answers
 * any callback still waiting; the pickerPending flag keeps onResume from answering while the
 * picker is still open.
 */
package com.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.BaseActivity;
import com.sylefen.ant.ui.widget.WebHeadView;
import com.sylefen.ant.ui.widget.dialog.ShareWebDialog;
import com.sylefen.ant.ui.widget.utils.ImagePictureSelectorUtils;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.VersionUtils;
import com.tellelia.utils.permission.PermissionListener;
import com.tellelia.utils.permission.PermissionHelper;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.LineView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseActivity for setBack and onClick; the layout must provide the webheadView,
 * webview, line, view_seize, progressbar, nolinear, tv_daili and button_again ids used below.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private LinearLayout nolinear;
    /**
     * Text of the nolinear error panel; both views are looked up in onCreate, so noNet and
     * showErrorPage work even when initView has not run.
     */
    private TextView tvdaili;
    /**
     * Page address from the "from" extra: it is loaded, parsed by setShow for header options and
     * used as the base of the share link.
     */
    private String from = "";

    private WebHeadView webheadview;

    private ProgressBar progressbar;

    /**
     * Records the first title the page reports; when a later page reports that same title again,
     * onReceivedTitle clears close, so the close button goes back instead of finishing.
     */
    boolean isFirst = false;
    String isFirstTitle = "";

    /**
     * Nothing in this class sets close back to true, so once cleared it stays false for the life
     * of the activity.
     */
    boolean close = true;
    /**
     * Becomes true at the first navigation intercepted in shouldOverrideUrlLoading; while it is
     * false the close button always finishes the activity.
     */
    boolean closeOne = false;
    /**
     * Incremented before it is compared, so the value it holds at the check is always at least 1.
     */
    int loadCount = 0;

    /**
     * Marker from the "type" extra: "2" or "3" appends the uid parameter to the loaded URL, and
     * "manage" hides close and share and lets message 275 set the page title.
     */
    private String type = "";
    /**
     * Read from preferences under "user_id" in onCreate, then appended as uid to the loaded and
     * shared URLs.
     */
    private String userId = "";
    /**
     * Set only by setShowValue from the URL query and passed to ShareWebDialog; stays null when
     * the URL does not carry it.
     */
    private String isRefreshNeed;//是否刷新  0不刷新   1刷新
    private String isOpenNeed;//是否打开  0或1


    /**
     * Created with the activity, so messages run on the main looper; callbacks post codes here
     * instead of touching views directly. Message 275 copies ztitle into the header only for
     * http/https, manage or 问答 pages, so other pages keep the title that setShow set.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272: // 显示关闭和分享
                    webheadview.getIvClose().setVisibility(View.VISIBLE);
                    webheadview.getIvShare().setVisibility(View.VISIBLE);
                    break;
                case 276: // 隐藏分享
                    webheadview.getIvShare().setVisibility(View.GONE);
                    break;
                case 273:// 显示进度条
                    progressbar.setVisibility(View.VISIBLE);
                    break;

                case 274:// 关闭进度条
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                    break;
                case 275: // 加载标题
                    if ("http".equals(titleto) || "https".equals(titleto)) {
                        webheadview.getTvTitle().setText(ztitle);
                    }
                    if (type != null && type.equals("manage")) {
                        webheadview.getTvTitle().setText(ztitle);
                    }
                    if (type != null && type.equals("manage")) {
                        webheadview.getTvTitle().setText(ztitle);
                    }
                    if (!TextUtils.isEmpty(titleto) && titleto.equals("问答")) {
                        webheadview.getTvTitle().setText(ztitle);
                    }
                    break;
                case 256: // 隐藏关闭和分享按钮
                    webheadview.getIvClose().setVisibility(View.INVISIBLE);
                    webheadview.getIvShare().setVisibility(View.INVISIBLE);
                    break;
            }

        }
    };

    /**
     * Hides the bar through message 274 and resets it to 0, so the next load starts from an empty
     * bar.
     */
    private void closeDialog() {
        handler.sendEmptyMessage(274);
        progressbar.setProgress(0);
    }

    /**
     * Shows the bar through message 273 and sets it to the page's current progress, which runs
     * from 0 to 100 to match setMax(100).
     */
    private void openDialog(int newProgress) {
        handler.sendEmptyMessage(273);
        progressbar.setProgress(newProgress);
    }

    /**
     * Configures the WebView and header, reads the extras and starts loading. The retry buttons
     * call it again, which re-reads the extras and installs new clients and listeners on the same
     * views.
     */
    @SuppressLint("WrongViewCast")
    private void initView() {
        setBack();
        webheadview = findViewById(R.id.webheadView);
        webView = (WebView) findViewById(R.id.webview);
        lineView = findViewById(R.id.line);
        viewSeize = findViewById(R.id.view_seize);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        // 最大网页加载的进度默认值为100
        progressbar.setMax(100);
        // The back arrow walks the WebView history first and finishes the activity only when there
        // is nothing left to go back to.
        webheadview.getImageBack().setOnClickListener(v -> {
            if (webView != null & webView.canGoBack()) {
                webView.goBack();

            } else {
                finish();
            }

        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        //设置允许访问文件数据
        settings.setAllowFileAccess(true);

        // Page requests skip the HTTP cache, so each load fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDatabaseEnabled(true);

        // 设置 User-Agent 标印

        int versionCode = VersionUtils.getVersionCode(App.getInstance().getApplicationContext());
        // Appends app and device fields as name/value pairs separated by ';' to the default agent.
        // For version code 12 the tail reads
        // "type/android;app_version_code/12;app_version_name/…", ending with the system release
        // name.
        String userAgent = settings.getUserAgentString() +
                "type/android" + ";" +
                "app_version_code/" + versionCode + ";" +
                "app_version_name/" + VersionUtils.getVersionName(App.getInstance().getApplicationContext()) + ";" +
                "phone_brand/" + Build.BRAND + ";" +
                "phone_model/" + Build.MODEL + ";" +
                "system_version_code/" + Build.VERSION.SDK_INT + ";" +
                "system_version_name/" + Build.VERSION.RELEASE;
        settings.setUserAgentString(userAgent);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        settings.setSupportZoom(false);
        // The cookie sync for the URL runs before any load. setShow has to run after titleto and
        // type are read, because its fallback branch uses both.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from");
            Log.e("--88-", "from=: " + from);
            WebViewUtils.syncCookie(getBaseContext(), from);
            titleto = extras.getString("title");
            type = extras.getString("type");//跳转标记
            setShow(from);
        }

        Log.e("---88888-", "url=" + from);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only this older error callback shows the error panel; the newer overload below
                // just keeps the default behaviour.
                showErrorPage();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("intent://") || url.startsWith("weixin://wap/pay?")) {
                    if (!url.contains("intent://") && url.startsWith("weixin://wap/pay?")) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            Log.e("WebActivity", "no activity for url", e);
                        }
                    }
                } else {
                    WebView.HitTestResult hitTestResult = view.getHitTestResult();
                    loadCount++;
                    if (loadCount > 0) {
                        closeOne = true;
                    }

                    // tel: links are started directly and return true, so the WebView never tries
                    // to load the tel scheme.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("http:") || url.startsWith("https:")) {

                        // With no hit-test result the URL is loaded explicitly and the loading
                        // dialog is dismissed; the method still returns false afterwards.
                        if (hitTestResult == null) {
                            DialogUtil.dismissLoading();
                            view.loadUrl(url);
                        }
                    }
                    return false;
                }
                return true;
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.e("--luo-", "newProgress=: " + newProgress);
                // 100 means the page has finished, so the bar is hidden and reset; any lower value
                // shows the bar at that percentage.
                if (newProgress == 100) {// 加载完毕
                    closeDialog();
                } else {
                    openDialog(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // drawinfo pages take the page title directly, because setShow blanks the header
                // title for them.
                if ("drawinfo".equals(titleto)) {
                    webheadview.getTvTitle().setText(title);
                }
                ztitle = title;
                Log.e("--luo-", "title=: " + title);
                // This comparison runs before the first title is captured, so the first title
                // never matches itself. For titles A, B, A, the third callback clears close.
                if (!TextUtils.isEmpty(isFirstTitle) && isFirstTitle.equals(title)) {
                    close = false;
                }
                if (!isFirst) {
                    isFirstTitle = title;
                    isFirst = true;
                }
                //动态显示title
                handler.sendEmptyMessage(275);

            }

            // Used on Lollipop and later. The callback is kept until onActivityResult or onResume
            // answers it, and returning true tells the WebView the chooser is handled here.
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // 选择文件
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }
        });

        // For type "2" or "3" the uid is joined with '&' when from already has a query and with
        // '?' otherwise. With uid 42, "a.html?x=1" becomes "a.html?x=1&uid=42" and "a.html"
        // becomes "a.html?uid=42".
        String url = "";
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2") || type.equals("3")) {
                if (from.contains("?")) {
                    url = from + "&uid=" + userId;
                } else {
                    url = from + "?uid=" + userId;
                }
                webView.loadUrl(url);
            } else {
                webView.loadUrl(from);
            }
        } else {
            webView.loadUrl(from);

        }

        // Goes back when close was cleared and finishes otherwise. Separately, while closeOne is
        // still false the activity finishes even after going back.
        webheadview.getIvClose().setOnClickListener(v -> {
            try {
                if (!close) {
                    webView.goBack();
                } else {
                    finish();
                }

                if (!closeOne) {
                    finish();
                }

            } catch (Exception e) {

            }


        });

        //分享的
        webheadview.getIvShare().setOnClickListener(v -> {
            // Uses the same uid joining rule as the load URL. The dialog takes the header's
            // current title and the isRefreshNeed and isOpenNeed values, which may be null.
            String shareUrl;
            if (from.contains("?")) {
                shareUrl = from + "&uid=" + userId;
            } else {
                shareUrl = from + "?uid=" + userId;
            }

            ShareWebDialog shareWebDialog = new ShareWebDialog(this
                    , shareUrl
                    , webheadview.getTvTitle().getText().toString().trim()
                    , isRefreshNeed
                    , isOpenNeed);
            shareWebDialog.show();
        });

    }


    /**
     * pickerPending is set before the permission request, so an onResume during the request does
     * not answer the pending callback. When permission is granted the selector is started from a
     * new thread; when it is denied, checkPer clears the flag and opens settings.
     */
    private void openImageChooserActivity() {
        pickerPending = true;
        checkPer(this, () -> {
                    new Thread(new Runnable() {
                        public void run() {
                            ImagePictureSelectorUtils.multiSelect(WebActivity.this);
                        }
                    }).start();
                },
                Manifest.permission.READ_EXTERNAL_STORAGE);


    }

    ValueCallback<Uri> mUploadMessage;
    private LineView lineView;
    /**
     * Paths from the latest pick, rebuilt in onActivityResult and turned into file URIs for the
     * upload callbacks.
     */
    ArrayList<String> pathList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Title extra. Besides display text it also picks a mode in setShow, the handler and
     * onReceivedTitle: "no", "http", "https", "drawinfo", "常见问题" or "问答".
     */
    String titleto;
    /**
     * Latest title from onReceivedTitle, copied into the header by message 275.
     */
    private String ztitle;

    /**
     * 显示错误页面
     */
    private void showErrorPage() {
        // Removes the WebView's child views and shows the error panel; the retry button hides the
        // panel and runs initView again, which reloads from the extras.
        webView.removeAllViews();
        tvdaili.setText(getString(R.string.request_timeout_and_check_net));
        nolinear.setVisibility(View.VISIBLE);
        findViewById(R.id.button_again).setOnClickListener(v -> {
            nolinear.setVisibility(View.GONE);
            initView();
        });
    }

    /**
     * RxPermissions emits true only when every requested permission is granted. The activity
     * argument is used only to open settings on denial, and pickerPending is cleared then because
     * no picker result will arrive.
     */
    public void checkPer(Activity activity, PermissionListener successListener, String... permissions) {
        new RxPermissions(this).request(permissions).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                successListener.onGranted();
            } else {
                pickerPending = false;
                PermissionHelper.openSettings(activity);
            }
        });
    }


    /**
     * Used instead of initView when onCreate finds no network. The retry button re-checks
     * connectivity and keeps the panel up until a connection exists, then builds the page. Until
     * then webView is null, which onKeyDown and onDestroy check for.
     */
    public void noNet() {
        tvdaili.setText(getString(R.string.request_timeout_and_check_net));
        nolinear.setVisibility(View.VISIBLE);
        findViewById(R.id.button_again).setOnClickListener(v -> {
            nolinear.setVisibility(View.GONE);
            if (!NetworkUtils.isNetworkConnected(WebActivity.this)) {
                nolinear.setVisibility(View.VISIBLE);
                return;
            }
            initView();
        });

    }


    private ValueCallback<Uri> uploadMessage;
    /**
     * Only one of the two callbacks is expected at a time; each is set to null once it has been
     * answered, so it is never answered twice.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * True from the moment a picker is requested until its result or a permission denial arrives;
     * onResume skips answering callbacks while it is set.
     */
    private boolean pickerPending = false;

    /**
     * Builds one file URI per entry in pathList; for example, two picked images give a two-element
     * array. With a result code other than OK the array stays null. The callback is cleared after
     * it is answered.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (pathList != null) {
                results = new Uri[pathList.size()];
                int index = 0;
                for (String path : pathList) {
                    File file = new File(path);
                    Log.e("-shy--", "pathList=: " + file);
                    Uri uri = Uri.fromFile(file);
                    results[index] = uri;
                    index++;
                }
            } else {
                results = new Uri[]{Uri.parse("")};
            }

        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    /**
     * Clears pickerPending first, so the onResume that follows can answer any callback this method
     * leaves unanswered: a cancelled picker, an empty result or a path that fails the check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        pickerPending = false;
        if (resultCode == RESULT_OK) {
            // 图片选择请求码
            if (requestCode == 188) {
                // Clears the previous pick, so the URIs reflect only this selection.
                if (selectList.size() != 0) {
                    selectList.clear();
                }
                if (pathList.size() != 0) {
                    pathList.clear();
                }
                selectList = PictureSelector.obtainMultipleResult(intent);
                if (selectList != null) {
                    // For a single pick the last three characters of the path are read. A null
                    // path or one shorter than three characters throws, shows the rechoose toast
                    // and leaves the callbacks for onResume.
                    if (selectList.size() > 0 && selectList.size() == 1) {
                        String path = selectList.get(0).getPath();
                        try {
                            String shit = path.substring(path.length() - 3, path.length());
                            if (!shit.equals("jpg") && !shit.equals("png") && !shit.equals("JPG") && !shit.equals("PNG") && !shit.equals("Jpg") && !shit.equals("Png")) {
                                String path1 = selectList.get(0).getPath();
                                pathList.add(path1);
                            } else {
                                pathList.add(selectList.get(0).getPath());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(WebActivity.this, getString(R.string.rechoose));
                            return;
                        }


                    } else if (selectList.size() > 1) {
                        for (LocalMedia selector : selectList) {

                            pathList.add(selector.getPath());
                        }
                    }

                    // The Lollipop callback takes priority. The older callback gets only the first
                    // path, and it stays set for onResume when pathList is empty.
                    if (uploadMessage == null && uploadMessageAboveL == null) return;
                    if (uploadMessageAboveL != null) {
                        Log.e("---luo--", "1111: ");
                        onActivityResultAboveL(requestCode, resultCode, intent);
                    } else if (uploadMessage != null) {
                        Log.e("---luo--", "22222: ");
                        if (pathList != null && pathList.size() > 0) {
                            File file = new File(pathList.get(0));
                            Uri result = Uri.fromFile(file);
                            //最后将拿到的图片去回调
                            uploadMessage.onReceiveValue(result);
                            uploadMessage = null;
                        }
                    }
                } else {
                    ToastUtil.showToast(WebActivity.this, getString(R.string.rechoose));
                    return;
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * nolinear, tvdaili and userId are set up before the network check, because noNet uses the
     * panel and initView uses userId for the uid parameter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        nolinear = (LinearLayout) findViewById(R.id.nolinear);
        tvdaili = (TextView) findViewById(R.id.tv_daili);
        userId = PreferenceUtil.getInstance().getString2("user_id");


        if (!NetworkUtils.isNetworkConnected(this)) {
            noNet();
        } else {
            initView();
        }
    }

    /**
     * Loads an empty document, clears history, removes the WebView from its parent and then
     * destroys it. Setting webView to null makes later key events finish the activity instead of
     * touching it; when initView never ran, all of this is skipped.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();


            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * With no WebView (the offline start), any key finishes the activity. Otherwise the back key
     * goes back in the page history when it can, and every other case falls through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            finish();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Once no picker is open, any file callback still pending is answered with Uri.parse("") and
     * cleared; the Lollipop callback gets it as a one-element array.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pickerPending) return;
        if (uploadMessageAboveL != null) {
            Uri[] results = new Uri[]{Uri.parse("")};
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(Uri.parse(""));
            uploadMessage = null;
        }
    }

    private View viewSeize;

    /**
     * Splits the URL at '?' and collects name=value pairs; "p.html?isShowNeed=0&isShareNeed=1"
     * hides the header bar and shows share. Pairs without a value are skipped, and a repeated name
     * keeps its last value. Only when no pairs are found do the titleto and type rules apply.
     */
    public void setShow(String url) {
        String[] split = url.split("\\?");
        Map<String, String> example = new HashMap<>();
        try {
            if (split.length > 1) {
                String query = split[1];
                String[] pairs = query.split("&");
                for (int i = 0; i < pairs.length; i++) {
                    String[] pair = pairs[i].split("=");
                    //判断后面是否带参数
                    if (pair.length > 1) {
                        example.put(pair[0], pair[1]);
                    }
                }
            }
        } catch (Exception e) {

        }

        if (example.size() > 0) {
            for (Map.Entry<String, String> entry : example.entrySet()) {
                setShowValue(entry.getKey(), entry.getValue());
            }
        } else {
            // "no" hides the header bar and its line and returns. http/https shows close and share
            // with an empty title for message 275 to fill, and drawinfo hides share. Otherwise
            // manage hides both buttons, and any other title is shown as is.
            if (titleto != null) {
                if ("no".equals(titleto)) {
                    webheadview.getLinear().setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    return;
                }
                if ("http".equals(titleto) || "https".equals(titleto)) {
                    handler.sendEmptyMessage(272);
                    webheadview.getTvTitle().setText("");
                } else if ("常见问题".equals(titleto)) {
                    webheadview.getIvClose().setVisibility(View.VISIBLE);

                    webheadview.getTvTitle().setText(titleto);
                    webheadview.getIvShare().setVisibility(View.VISIBLE);

                } else if ("drawinfo".equals(titleto)) {
                    handler.sendEmptyMessage(276);
                    webheadview.getTvTitle().setText("");
                } else {
                    if (type != null && type.equals("manage")) {
                        handler.sendEmptyMessage(256);
                    } else {
                        webheadview.getTvTitle().setText(titleto);
                    }
                }

            }
        }


    }

    /**
     * Recognises four keys, each taking only "1" or "0"; other keys or values change nothing.
     * isRefreshNeed and isOpenNeed are only stored here for the share dialog.
     */
    public void setShowValue(String key, String string) {
        if (key.equals("isShowNeed")) {
            switch (string) {
                case "1":
                    webheadview.getLinear().setVisibility(View.VISIBLE);
                    break;
                case "0":
                    webheadview.getLinear().setVisibility(View.GONE);
                    break;

            }
        }
        if (key.equals("isShareNeed")) {
            switch (string) {
                case "1":
                    webheadview.getIvShare().setVisibility(View.VISIBLE);
                    break;
                case "0":
                    webheadview.getIvShare().setVisibility(View.GONE);
                    break;

            }
        }
        if (key.equals("isRefreshNeed")) {
            switch (string) {
                case "1":
                    isRefreshNeed = "1";
                    break;
                case "0":
                    isRefreshNeed = "0";
                    break;

            }
        }
        if (key.equals("isOpenNeed")) {
            switch (string) {
                case "1":
                    isOpenNeed = "1";
                    break;
                case "0":
                    isOpenNeed = "0";
                    break;

            }
        }

    }
}
