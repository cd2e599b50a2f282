package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.ArticleDetailActivity;
import com.sylefen.ant.ui.activity.ChoicenessHotActivity;
import com.sylefen.ant.ui.activity.HealthCoursesActivity;
import com.sylefen.ant.ui.activity.SportsSearchResultActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Find tab (jobs.md 3.5): the tab, featured hot articles, health courses, sports search results. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest extends Jobs {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void findTabShowsWhatTheServerHolds() {
        Activity main = main();
        RunApp.openTab(main, 1);
        assertTrue(RunApp.texts(main).toString(), seen(main, "五月健步走挑战"));
        tap(main, "五月健步走挑战");
        assertTrue(shows(next(ArticleDetailActivity.class), "五月健步走挑战"));
    }

    @Test
    public void featuredHotArticlesListsTheHotOnes() {
        Activity hot = open(ChoicenessHotActivity.class, new BundleBuilder().putString("type", "0").getBundle());
        assertTrue(RunApp.texts(hot).toString(), shows(hot, "早餐怎么吃更健康"));
        assertFalse(RunApp.texts(hot).contains("每天喝多少水合适"));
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
        assertFalse(RunApp.texts(results).contains("早餐怎么吃更健康"));
    }
}
