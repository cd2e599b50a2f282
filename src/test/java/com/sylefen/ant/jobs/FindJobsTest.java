/*
 * Robolectric tests that drive the app's Find tab and the hot-article, health-course and
 * sports-search screens it leads to, asserting which article titles show and which stay absent.
 * The data comes from the in-process Server store; tests that need other data edit a store table
 * and undo the edit in a finally block, so later tests still see the seeded rows. tapTab taps a
 * tab through its clickable parent, then pumps the main looper and draws the window frame by frame
 * so the page's slide-in finishes. inSight and shownSearchBox walk the view tree depth-first to
 * find a visible view.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.ChoicenessHotActivity;
import com.sylefen.ant.ui.activity.HealthCoursesActivity;
import com.sylefen.ant.ui.activity.SportsSearchResultActivity;
import com.sylefen.ant.ui.widget.ConSportsView;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import server.Server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find tab (jobs.md 3.5): the tab, featured hot articles, health courses, sports search results. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest extends Jobs {

    @Test
    public void findTabShowsWhatTheServerHolds() {
        Activity main = main();
        RunApp.openTab(main, 1);
        tapTab(main, main.getString(R.string.hot));
        assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "五月健步走挑战"));
        tap(main, "五月健步走挑战");
        assertTrue(shows(next(ArticleDetailActivity.class), "五月健步走挑战"));
    }

    @Test
    public void featuredTabReportsNoNetworkErrorWhenItsBannerSlotHoldsNoAds() {
        // Takes the first ad record whose ad_id is "3" and keeps that same map, so the finally
        // block can add it back; get() throws if the seed holds no such ad.
        java.util.Map<String, Object> slot = Server.store().all("ad").stream().filter(a -> "3".equals(a.get("ad_id"))).findFirst().get();
        Server.store().all("ad").remove(slot);
        try {
            Activity main = main();
            RunApp.openTab(main, 1);
            tapTab(main, main.getString(R.string.choiceness));
            assertTrue(RunApp.texts(main).toString(), Scroll.toText(main, "你的减脂秘诀"));
            RunApp.settle();
            // Passes when the latest toast is anything but the net-error text, including when no
            // toast was shown at all.
            assertNotEquals(main.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        } finally {
            Server.store().all("ad").add(slot);
        }
    }

    @Test
    public void featuredHotArticlesListsTheHotOnes() {
        // The assertions expect this list, opened with type "0", to hold the breakfast article but
        // not the water article.
        Activity hot = open(ChoicenessHotActivity.class, new BundleBuilder().putString("type", "0").getBundle());
        assertTrue(RunApp.texts(hot).toString(), shows(hot, "早餐怎么吃更健康"));
        // allTexts is used, not the on-screen texts, so the water article must be absent from the
        // whole list, not just the visible part.
        assertFalse(Scroll.allTexts(hot).contains("每天喝多少水合适"));
        tap(hot, "早餐怎么吃更健康");
        assertTrue(shows(next(ArticleDetailActivity.class), "早餐怎么吃更健康"));
    }

    @Test
    public void healthCoursesListTheHealthArticles() {
        Activity health = open(HealthCoursesActivity.class, null);
        assertTrue(RunApp.texts(health).toString(), shows(health, "办公室肩颈放松操"));
    }

    @Test
    public void sportsSearchShowsTheArticlesMatchingTheKeyword() {
        Activity results = open(SportsSearchResultActivity.class, new BundleBuilder().putString("keyword", "喝多少水").getBundle());
        assertTrue(RunApp.texts(results).toString(), shows(results, "每天喝多少水合适"));
        assertFalse(Scroll.allTexts(results).contains("早餐怎么吃更健康"));
    }

    @Test
    public void sportsTabShowsItsCategoriesAndSearchFindsArticlesUnderThem() {
        Activity main = main();
        RunApp.openTab(main, 1);
        tapTab(main, main.getString(R.string.sports));
        assertTrue(RunApp.texts(main).toString(), shows(main, "瑜伽"));
        assertTrue(RunApp.texts(main).toString(), shows(main, "夜跑的注意事项"));
        // The search box is the one inside the shown ConSportsView, since only the visible tab's
        // view counts.
        EditText search = shownSearchBox(main.getWindow().getDecorView());
        search.requestFocus();
        // Both the view and the shadow activity's current focus are set, so the box counts as
        // focused when the Enter key-down reaches it.
        shadowOf(main).setCurrentFocus(search);
        search.setText("瑜伽");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity results = next(SportsSearchResultActivity.class);
        // the search sends the sports category (11): an article of its sub-category 瑜伽 matches
        assertTrue(RunApp.texts(results).toString(), shows(results, "入门瑜伽体式"));
        // The night-run article shows on the sports tab but is not among the yoga results.
        assertFalse(Scroll.allTexts(results).contains("夜跑的注意事项"));
    }

    @Test
    public void aTestCategoryWithoutTestsShowsTheNothingPictureInsteadOfABlankList() {
        // A category 93 under parent 90 with status "1" and no articles under it gives the app an
        // empty test list to show.
        java.util.Map<String, Object> empty = new java.util.LinkedHashMap<>();
        empty.put("cat_id", "93");
        empty.put("pid", "90");
        empty.put("name", "睡眠测试");
        empty.put("status", "1");
        Server.store().all("articlecat").add(empty);
        try {
            Activity main = main();
            RunApp.openTab(main, 1);
            tapTab(main, main.getString(R.string.need_small_test));
            tapTab(main, "睡眠测试");
            // Lets the empty answer land before looking for the nothing picture.
            RunApp.settle();
            assertTrue("no nothing-picture in sight", inSight(main.getWindow().getDecorView(), R.id.image_nothing));
        } finally {
            Server.store().all("articlecat").remove(empty);
        }
    }

    /** Whether a shown view of the id lies in sight. */
    private static boolean inSight(View view, int id) {
        // A match needs the id, isShown and RunApp.inSight all at once; a view with the id that is
        // hidden or out of sight does not count.
        if (view.getId() == id && view.isShown() && RunApp.inSight(view)) {
            return true;
        }
        // Depth-first: the first child subtree that holds a match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (inSight(((ViewGroup) view).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the shown tab with the label, as a finger on it does (the tab itself takes the click), and lets the page slide in. */
    static void tapTab(Activity screen, String label) {
        ArrayList<View> labels = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(labels, label, View.FIND_VIEWS_WITH_TEXT);
        // Drops hidden labels and any whose parent is not a clickable View, because the tab
        // container takes the click, not its text.
        labels.removeIf(v -> !v.isShown() || !(v.getParent() instanceof View) || !((View) v.getParent()).isClickable());
        assertFalse("no tab " + label, labels.isEmpty());
        // Taps the parent of the first remaining label.
        RunApp.tap(((View) labels.get(0).getParent()));
        // A second of frames, as the screen draws them while the page slides in.
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out with a
        // nonzero width and height, or createBitmap throws.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms give 960 ms, about one second at 60 frames a second; each step runs
        // the main looper's due work and then draws a frame.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(frame);
        }
    }

    /**
     * Returns the edit text of the first shown ConSportsView in depth-first order, or null if
     * there is none; a hidden ConSportsView that is a ViewGroup still has its children searched.
     */
    private static EditText shownSearchBox(View view) {
        if (view instanceof ConSportsView && view.isShown()) {
            return ((ConSportsView) view).getEditText();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = shownSearchBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
