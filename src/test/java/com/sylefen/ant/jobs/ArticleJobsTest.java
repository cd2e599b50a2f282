/*
 * Exercises the article screens against the seeded store: the detail's like and collect buttons,
 * the materials tabs, the search screen and its results, and an audio article whose player
 * prepares slowly. Assertions read both the visible texts and the stored article record, found by
 * its id. The audio test registers a media source with Robolectric's ShadowMediaPlayer and moves
 * the main looper's clock by hand so the player's readiness comes at a known time.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.MaterialActivity;
import com.sylefen.ant.ui.activity.SearchArticlesActivity;
import com.sylefen.ant.ui.activity.SearchArticlesResultActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Articles and materials (jobs.md 3.6): detail with like/collect, the materials tabs, article search. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest extends Jobs {

    /**
     * Scans every stored article for the id, compared as text so a numeric or string id both
     * match.
     */
    private static Object likes(String articleId) {
        for (Map<String, Object> a : Server.store().all("article")) {
            if (articleId.equals(String.valueOf(a.get("article_id")))) {
                return a.get("likes");
            }
        }
        // No article holds the id; a null here makes the like test's parse fail.
        return null;
    }

    @Test
    public void articleDetailShowsTheArticleAndALikeIsStored() {
        logIn();
        // Read before the screen opens, so any later change comes from the tap alone.
        Object before = likes("102");
        Activity detail = open(ArticleDetailActivity.class, new BundleBuilder().putString("article_id", "102").getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "每天喝多少水合适"));
        View bottom = detail.findViewById(R.id.articleBottomView);
        RunApp.tap(bottom.findViewById(R.id.linear_like));
        // Waits for any change of the stored count; the latest toast is the failure message, to
        // show why it did not change.
        assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(() -> !String.valueOf(before).equals(String.valueOf(likes("102")))));
        // Values are parsed through their text, whatever number type the store keeps: a count of 7
        // before must be 8 now.
        assertEquals(Long.parseLong(String.valueOf(before)) + 1, Long.parseLong(String.valueOf(likes("102"))));
        // The shown count moves with the like.
        TextView count = bottom.findViewById(R.id.tv_like);
        // The shown count must reach the stored value, so the screen updates after the like
        // answers.
        assertTrue(count.getText().toString(), RunApp.waitFor(() -> likes("102").toString().equals(count.getText().toString())));
        RunApp.tap(bottom.findViewById(R.id.linear_star));
        // showedToast matches any toast shown so far, not only the latest, in case another toast
        // follows.
        assertTrue(RunApp.waitFor(() -> ShadowToast.showedToast("收藏成功")));
    }

    @Test
    public void materialsShowTheCategoryTabsWithTheirArticlesAndTemplates() {
        // Opened without logging in, unlike the detail test.
        Activity materials = open(MaterialActivity.class, null);
        assertTrue(RunApp.texts(materials).toString(), shows(materials, "饮食"));
        assertTrue(shows(materials, "运动"));
        assertTrue(shows(materials, "朋友圈模板"));
        assertTrue(RunApp.texts(materials).toString(), shows(materials, "早餐怎么吃更健康"));
        // every article of the first tab is drawn, the seeded picture-and-text one included
        assertTrue(RunApp.texts(materials).toString(), shows(materials, "图文：一周减脂食谱"));
    }

    @Test
    public void articleSearchTakesTheKeywordToTheResults() {
        Activity search = open(SearchArticlesActivity.class, new BundleBuilder().putString("type", "1").getBundle());
        ((EditText) search.findViewById(R.id.edit_content)).setText("热身");
        // Lets the main looper run the work queued by the text change before the search button is
        // clicked.
        RunApp.idle();
        RunApp.click(search, R.id.tv_commits);
        Activity results = next(SearchArticlesResultActivity.class);
        assertTrue(RunApp.texts(results).toString(), shows(results, "跑步前的热身动作"));
    }

    @Test
    public void articleSearchWithoutAKeywordStaysAndSaysSo() {
        Activity search = open(SearchArticlesActivity.class, new BundleBuilder().putString("type", "1").getBundle());
        RunApp.click(search, R.id.tv_commits);
        // Checked at once, without waiting: the empty keyword is refused on the click itself.
        assertEquals(search.getString(R.string.search_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // No screen may follow the refused search.
        assertEquals(null, RunApp.follow());
    }

    @Test
    public void articleSearchResultsListTheMatchesAndOpenOne() {
        // The results screen is opened directly with the key and type extras that the search
        // screen would pass.
        Activity results = open(SearchArticlesResultActivity.class, new BundleBuilder().putString("key", "早餐").putString("type", "1").getBundle());
        assertTrue(RunApp.texts(results).toString(), shows(results, "早餐怎么吃更健康"));
        // A seeded article that does not contain the keyword must not be listed.
        assertFalse(Scroll.allTexts(results).contains("居家十分钟拉伸"));
        tap(results, "早餐怎么吃更健康");
        assertTrue(shows(next(ArticleDetailActivity.class), "早餐怎么吃更健康"));
    }

    /** An audio article on a slow network: the screen shows the article at once, and the audio's length once it is ready. */
    @Test
    public void anAudioArticleShowsBeforeItsAudioHasLoaded() {
        // The address the article's audio is expected to be played from, on the port of the local
        // server.
        String audio = "http://127.0.0.1:" + Server.port() + "/media/a142.mp3";
        // Registers that source with a 60000 ms length and a 10000 ms preparation delay, so the
        // player is ready only 10 seconds after it starts preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 10000));
        long start = SystemClock.uptimeMillis();
        Activity detail = open(ArticleDetailActivity.class, new BundleBuilder().putString("article_id", "142").getBundle());
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "音频：睡前放松引导"));
        // The screen must be drawn well before the 10000 ms preparation delay has passed on the
        // clock.
        assertTrue("the screen waited for the audio", SystemClock.uptimeMillis() - start < 10000);
        // Advances the main looper's clock by the preparation delay so the player reports itself
        // ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The 60000 ms length is shown as one minute.
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "01:00"));
    }
}
