/*
 * Butter Knife view binding for FoodsDetailActivity. The constructor resolves eight views by id
 * and assigns them to the activity's fields, so the activity can use them from initThings onwards.
 * Each lookup fails if its view is missing or has a different type. unbind nulls every field and
 * clears target.
 */
package com.sylefen.ant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.ItemFoodView;
import com.sylefen.ant.ui.widget.NutritionElementView;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;

public class FoodsDetailActivity_ViewBinding<T extends FoodsDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FoodsDetailActivity_ViewBinding(T target, View source) {
    this.target = target;
    
    // Each description string names the target field and is used only in the error raised when the
    // lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source,  R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.food_img = Utils.findRequiredViewAsType(source,  R.id.food_img, "field 'food_img'", ImageView.class);
    target._FoodView = Utils.findRequiredViewAsType(source,  R.id.food_view, "field '_FoodView'", ItemFoodView.class);
    target._TvDesc = Utils.findRequiredViewAsType(source,  R.id.tv_desc, "field '_TvDesc'", TextView.class);
    target._NutritionElementView = Utils.findRequiredViewAsType(source,  R.id.nutrition_element_view, "field '_NutritionElementView'", NutritionElementView.class);
    target._LayRecommendedRecipes = Utils.findRequiredViewAsType(source,  R.id.lay_recommended_recipes, "field '_LayRecommendedRecipes'", LinearLayout.class);
    target._TvRecommendedRecipe = Utils.findRequiredViewAsType(source,  R.id.tv_recommended_recipe, "field '_TvRecommendedRecipe'", TextView.class);
    // LineView is expected here, so a layout that uses another view type for this id makes binding
    // fail.
    target._LineRecommendedRecipe = Utils.findRequiredViewAsType(source,  R.id.line_recommended_recipe, "field '_LineRecommendedRecipe'", LineView.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a repeated call throws here instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.food_img = null;
    target._FoodView = null;
    target._TvDesc = null;
    target._NutritionElementView = null;
    target._LayRecommendedRecipes = null;
    target._TvRecommendedRecipe = null;
    target._LineRecommendedRecipe = null;

    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;
  }
}
