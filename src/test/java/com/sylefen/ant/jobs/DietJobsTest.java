/*
 * Robolectric tests that walk the diet screens. Each test reaches a screen from the main screen's
 * tab or opens it directly with the extras that screen reads, taps a visible text or a view in a
 * row, and checks the texts of the screen that opens against the seeded foods and recipes. Several
 * tests pair a positive check with a negative one, so a screen that lists everything fails.
 */
package com.sylefen.ant.jobs;

import android.app.Activity;

import com.sylefen.ant.R;
import com.sylefen.ant.RunApp;
import com.sylefen.ant.ui.activity.FoodBankActivity;
import com.sylefen.ant.ui.activity.FoodsDetailActivity;
import com.sylefen.ant.ui.activity.FoodsListActivity;
import com.sylefen.ant.ui.activity.RecipeDetailActivity;
import com.sylefen.ant.ui.activity.RecipesActivity;
import com.sylefen.ant.ui.activity.RecipesClassActivity;
import com.tellelia.utils.BundleBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Diet (jobs.md 3.7): food bank, foods of a category, food detail, recipe categories, recipes, recipe detail. */
@RunWith(RobolectricTestRunner.class)
public class DietJobsTest extends Jobs {

    @Test
    public void foodBankTileOfTheDietTabOpensTheCategoriesWithTheirFoods() {
        Activity main = main();
        // Tab index 1 of the main screen is opened first; the diet page is then picked by its
        // label inside that tab.
        RunApp.openTab(main, 1);
        FindJobsTest.tapTab(main, main.getString(R.string.diet));
        tap(main, main.getString(R.string.food_bank));
        Activity bank = next(FoodBankActivity.class);
        // The failure message is the screen's whole text list, so a miss prints what was shown
        // instead.
        assertTrue(RunApp.texts(bank).toString(), shows(bank, "谷物"));
        assertTrue(shows(bank, "蔬菜"));
        assertTrue(shows(bank, "西兰花"));
    }

    @Test
    public void foodsListShowsTheFoodsOfTheCategoryTappedInTheFoodBank() {
        Activity bank = open(FoodBankActivity.class, null);
        // The tap goes to the lay_more view of the row holding the category name, not to the name
        // itself.
        tapInRow(bank, "蔬菜", R.id.lay_more);
        Activity list = next(FoodsListActivity.class);
        assertTrue(RunApp.texts(list).toString(), shows(list, "菠菜"));
        // A food that is not under the tapped category must not be listed, which shows the list is
        // filtered by the category.
        assertFalse(RunApp.texts(list).contains("燕麦"));
    }

    @Test
    public void foodDetailShowsTheFoodAndItsRecipes() {
        // The extras give the category by name and id; the id must match the seeded category for
        // its foods to load.
        Activity list = open(FoodsListActivity.class, new BundleBuilder().putString("name", "蔬菜").putString("id", "72").getBundle());
        tap(list, "西兰花");
        Activity detail = next(FoodsDetailActivity.class);
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "36千卡"));
        assertTrue(shows(detail, "清炒西兰花"));
    }

    @Test
    public void recipeCategoriesShowTheThreeGrids() {
        Activity classes = open(RecipesClassActivity.class, null);
        assertTrue(RunApp.texts(classes).toString(), shows(classes, "早餐"));
        assertTrue(shows(classes, "正餐"));
        assertTrue(shows(classes, "汤品"));
        assertTrue(shows(classes, "粥类"));
    }

    @Test
    public void recipesShowsTheRecipesOfTheCategoryChosenInTheGrid() {
        Activity classes = open(RecipesClassActivity.class, null);
        // The last grid tapped decides: 粥类 of the first grid gives way to 炒菜 of the second.
        tap(classes, "粥类");
        tap(classes, "炒菜");
        RunApp.click(classes, R.id.image_sign);
        Activity recipes = next(RecipesActivity.class);
        assertTrue(RunApp.texts(recipes).toString(), shows(recipes, "糙米饭"));
        assertTrue(shows(recipes, "清炒西兰花"));
        assertFalse(RunApp.texts(recipes).contains("燕麦粥"));
    }

    @Test
    public void recipeDetailShowsTheIngredientsOfTheTappedRecipe() {
        // Only the first category id is set; the other two are passed as empty strings.
        Activity recipes = open(RecipesActivity.class, new BundleBuilder().putString("cat_id1", "83").putString("cat_id2", "").putString("cat_id3", "").getBundle());
        tap(recipes, "燕麦粥");
        Activity detail = next(RecipeDetailActivity.class);
        assertTrue(RunApp.texts(detail).toString(), shows(detail, "燕麦粥"));
        assertTrue(shows(detail, "100克"));
    }
}
