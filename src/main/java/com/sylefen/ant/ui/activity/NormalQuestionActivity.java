/*
 * Shows a question list web page in a WebView with JavaScript turned on, and opens each link the
 * page tries to follow in WebviewActivity instead of inside this view. A BlankPresenterOne is
 * created for the MVP base, but the shown code never calls it. Back presses step back through the
 * WebView history while it has entries, and otherwise fall through to the default key handling.
 */
package com.sylefen.ant.ui.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.BlankPresenterOne;
import com.sylefen.ant.ui.mvp.view.FeedbackView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.utils.WebviewActivity;

public class NormalQuestionActivity extends BaseMvpActivity<BlankPresenterOne> implements FeedbackView2 {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_content)
    WebView webContent;
    private String text = new String();


    public BlankPresenterOne newPresenter() {
        return new BlankPresenterOne();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_normal_question;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The base initThings is not called here, unlike the recycler activities, so only this
        // method's own setup runs.
        titleBar.setView(this);
        webContent.loadUrl("https://api.appserver.example/H5/questionlist.html");
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of going on with it.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link goes to WebviewActivity under key "from", with a fixed page title.
                ActivityUtils.startActivity(getContext(), WebviewActivity.class,
                        new BundleBuilder().putString("from", url).putString("title","问题详情").getBundle());
                // Returning true stops the WebView from loading the link itself.
                return true;
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only while there is history to go back to, so the activity stays
        // open; otherwise super handles back as usual.
        if (webContent != null && keyCode == KeyEvent.KEYCODE_BACK && webContent.canGoBack()) {
            if (webContent != null) {
                webContent.goBack();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
