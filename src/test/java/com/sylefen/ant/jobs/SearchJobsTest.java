package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.SearchConditionActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Global search (jobs.md 3.17); its entry, SuperSearchActivity, is started by no code. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends Jobs {

    @Test
    public void searchPostsShowsTheMatchingPosts() {
        logIn();
        // As the global search's "posts" entry starts it.
        Activity results = open(SearchConditionActivity.class,
                new BundleBuilder().putString("key", "晚餐").putString("type", "4").getBundle());
        assertTrue(RunApp.texts(results).toString(), shows(results, "晚餐只吃了七分饱"));
        assertFalse(RunApp.texts(results).contains("今天完成了五公里慢跑！"));
    }

    @Test
    public void theGlobalSearchOpensFromALinkThatNamesNoType() {
        Activity search = OrphanJobsTest.route(OrphanJobsTest.ACT + "SuperSearchActivity?key=晚餐");
        assertTrue(search.findViewById(R.id.edit_search).isShown());
    }

    @Test
    public void aSecondPageThatFailedToLoadShowsOnceTheListIsSwipedToItsEndAgain() {
        // Eleven newer matching posts: the results, newest first, hold two pages of ten; the seeded post is on the second.
        for (int i = 10; i <= 20; i++) {
            Map<String, Object> post = new LinkedHashMap<>(QaJobsTest.stored("twitter", "twitter_id", "204"));
            post.put("twitter_id", "21" + i);
            post.put("content", "晚餐第" + i + "天");
            Server.store().all("twitter").add(post);
        }
        // A value the stand-in can't write as JSON: it answers the page holding this post with a server error.
        Map<String, Object> oldest = QaJobsTest.stored("twitter", "twitter_id", "204");
        oldest.put("affix", Double.NaN);
        logIn();
        Activity results = open(SearchConditionActivity.class,
                new BundleBuilder().putString("key", "晚餐").putString("type", "4").getBundle());
        assertTrue(RunApp.texts(results).toString(), shows(results, "晚餐第20天"));
        // Swiped to the first page's end, the list asks for the second page, which fails.
        assertTrue(Scroll.toText(results, "晚餐第11天"));
        RunApp.settle();
        oldest.put("affix", "");
        // Swiped to its end again, the list asks for the second page again.
        assertTrue(RunApp.texts(results).toString(), Scroll.toText(results, "晚餐只吃了七分饱"));
    }

    @Test
    public void aBoughtTopicFurtherDownTheCourseResultsShowsNoStar() {
        java.util.List<Map<String, Object>> added = TrainJobsTest.topicsBefore501();
        try {
            logIn();
            Activity results = open(com.sylefen.ant.ui.activity.SearchTrainCourseActivity.class, new BundleBuilder().putString("key", "减脂").getBundle());
            assertTrue(RunApp.texts(results).toString(), shows(results, "减脂第1课"));
            assertTrue(Scroll.toText(results, "七天减脂训练营"));
            org.junit.Assert.assertNull(((android.widget.ImageView) inRow(results, "七天减脂训练营", R.id.image_star)).getDrawable());
        } finally {
            Server.store().all("zhuanti").removeAll(added);
        }
    }

    @Test
    public void aSectionThatFoundNothingShowsItsMoreLinkAgainWhenALaterSearchFindsIt() {
        Activity search = OrphanJobsTest.route(OrphanJobsTest.ACT + "SuperSearchActivity?key=晚餐");
        android.widget.EditText box = search.findViewById(R.id.edit_search);
        // No article's title holds 水果, one question does.
        box.setText("水果");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(RunApp.texts(search).toString(), shows(search, "晚上吃水果会胖吗？"));
        // One article's title holds 早餐, no question does.
        box.setText("早餐");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(RunApp.waitFor(() -> !RunApp.texts(search).contains("晚上吃水果会胖吗？")));
        tap(search, search.getString(R.string.more));
        next(com.sylefen.ant.ui.activity.SearchArticlesResultActivity.class);
    }

    @Test
    public void aQuestionFoundWithAPictureShowsThePictureAndOpensItWhenTapped() {
        QaJobsTest.stored("quiz", "quiz_id", "301").put("images", new java.util.ArrayList<>(java.util.Collections.singletonList("img/q301.png")));
        Activity search = OrphanJobsTest.route(OrphanJobsTest.ACT + "SuperSearchActivity?key=晚餐");
        android.widget.EditText box = search.findViewById(R.id.edit_search);
        box.setText("水果");
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertTrue(RunApp.texts(search).toString(), shows(search, "晚上吃水果会胖吗？"));
        RunApp.tap(search.findViewById(R.id.search_two).findViewById(R.id.imgs_one));
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertTrue("the picture opened nothing", opened != null);
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("img/q301.png"));
    }
}
