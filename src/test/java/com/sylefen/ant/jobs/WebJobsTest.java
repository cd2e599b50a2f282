package com.sylefen.ant.jobs;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.utils.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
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
}
