package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.utils.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static com.sylefen.ant.jobs.OrphanJobsTest.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages (jobs.md 3.27). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends Jobs {

    /** The Mine tab's common problems row opens the H5 page. */
    static Activity commonProblems() {
        Activity main = main();
        RunApp.openTab(main, 3);
        RunApp.click(main, R.id.arrow_mine_question);
        return next(WebviewActivity.class);
    }

    @Test
    public void mineTabCommonProblemsOpenTheH5Page() {
        Activity web = commonProblems();
        WebView page = web.findViewById(R.id.webview);
        assertEquals("https://api.app-host.example/H5/questionlist.html?isCloseN=0", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sharingThePageToWeiboWithoutWeiboInstalledSaysWeiboIsNotInstalled() {
        Activity web = commonProblems();
        RunApp.click(web, R.id.iv_share);
        RunApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.weibo));
        assertEquals(web.getString(R.string.is_not_installed) + web.getString(R.string.weibo) + web.getString(R.string.exclamation_mark),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTelLinkOfTheServiceDeskStartsTheDialler() {
        Activity main = main();
        RunApp.openTab(main, 3);
        RunApp.settle();
        RunApp.click(main, R.id.arrow_mine_suggestion);
        Activity web = next(WebviewActivity.class);
        // No page loads here: the page's link reaches the screen's WebViewClient as a tap on it would.
        WebView page = web.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008001234");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void aTelLinkOfThePageIsNotAlsoLoadedInIt() {
        Activity web = commonProblems();
        WebView page = web.findViewById(R.id.webview);
        // A link the client leaves to the WebView (false) is loaded there: tel: fails and the error view replaces the page.
        assertTrue("the page also loads the tel: link", shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008001234"));
    }

    @Test
    public void aPictureOfThePageThatFailsLeavesThePageShown() {
        Activity web = commonProblems();
        WebView page = web.findViewById(R.id.webview);
        failed(page, "https://api.app-host.example/H5/img/banner.png");
        assertEquals(View.GONE, web.findViewById(R.id.nolinear).getVisibility());
    }

    @Test
    public void aWechatPayLinkWithoutWechatLeavesThePageOpen() {
        Activity web = commonProblems();
        WebView page = web.findViewById(R.id.webview);
        // No app on the phone opens weixin:, as none does on a phone without WeChat.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue("the page also loads the weixin: link", shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=wx01&package=2"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void theShareSheetsRefreshReloadsThePage() {
        Activity web = commonProblems();
        RunApp.click(web, R.id.iv_share);
        // The refresh row lies below the sheet's first height: the user drags the sheet up.
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        RunApp.tap(sheet.findViewById(R.id.ll_refresh));
        RunApp.settle();
        assertEquals(1, shadowOf((WebView) web.findViewById(R.id.webview)).getReloadInvocations());
    }

    /** The older web screen (WebActivity), opened by an ad's route. */
    static Activity levelPage() {
        return route("com.utils.WebActivity?from=https://h5.app-host.example/H5/level.html&title=等级&type=2");
    }

    @Test
    public void olderWebScreenKeepsThePageWhenAPictureFails() {
        Activity web = levelPage();
        failed(web.findViewById(R.id.webview), "https://h5.app-host.example/H5/img/level.png");
        assertEquals(View.GONE, web.findViewById(R.id.nolinear).getVisibility());
    }

    @Test
    public void olderWebScreenClosesFromTwoPagesOfOneTitle() {
        Activity web = levelPage();
        WebView page = web.findViewById(R.id.webview);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "等级");
        // The user follows the page's rules link, then the next rule: both pages are titled 规则.
        for (String rule : new String[]{"rule1", "rule2"}) {
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.app-host.example/H5/" + rule + ".html");
            shadowOf(page).getWebChromeClient().onReceivedTitle(page, "规则");
        }
        RunApp.click(web, R.id.iv_close);
        assertTrue("the close button went back instead of closing", web.isFinishing());
    }

    /** The WebView's report that a picture or script of the page failed to load (no route to the host). */
    static void failed(WebView page, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        shadowOf(page).getWebViewClient().onReceivedError(page, request, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
    }
}
