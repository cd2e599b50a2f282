/*
 * Shows a discussion's title in a text view and its HTML body in a web view. Both are cached once
 * in the constructor and filled by setTalk. The web view is also returned by getWebView to the
 * host screen.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.Talk;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Head of a discussion: its title and its HTML text in a web view.
 */
public class HeaderTalkDetail extends BaseLinearLayout {

    private TextView tvTitle;
    private WebView webView;

    public HeaderTalkDetail(Context context) {
        this(context, null);
    }

    public HeaderTalkDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTalkDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical orientation is set so that the inflated title stacks above the web view.
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_app_header_talk, this);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
    }

    public void setTalk(Talk talk) {
        tvTitle.setText(talk.title);
        // A null body loads as an empty page rather than being passed to the web view. With a null
        // base URL, relative links in the HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, talk.content == null ? "" : talk.content, "text/html", "utf-8", null);
    }

    public WebView getWebView() {
        return webView;
    }
}
