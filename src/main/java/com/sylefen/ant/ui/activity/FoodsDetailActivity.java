/*
 * Shows the detail of one food. The id is read from the intent extras and handed to
 * FoodDetailPresenter.loadFoodDetail, and the presenter answers through showFood. showFood fills
 * the title, the food summary, the description, the nutrition elements and a list of recipe views,
 * and loads the image with Glide. Tapping the image opens a viewer with the single image URL,
 * using the zoomable viewer while allowZoom is true.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.FoodDetailPresenter;
import com.sylefen.ant.ui.mvp.view.FoodView;
import com.sylefen.ant.ui.mvp.model.Food;
import com.sylefen.ant.ui.mvp.model.FoodDetail;
import com.sylefen.ant.ui.mvp.model.Recipe;
import com.sylefen.ant.ui.widget.ItemFoodView;
import com.sylefen.ant.ui.widget.NutritionElementView;
import com.sylefen.ant.ui.widget.RecipeView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.widget.LineView;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物详情
 *
 */
public class FoodsDetailActivity extends BaseMvpActivity implements FoodView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.food_img)
    ImageView food_img;
    @BindView(R.id.food_view)
    ItemFoodView _FoodView;
    @BindView(R.id.tv_desc)
    TextView _TvDesc;
    @BindView(R.id.nutrition_element_view)
    NutritionElementView _NutritionElementView;
    @BindView(R.id.lay_recommended_recipes)
    LinearLayout _LayRecommendedRecipes;
    @BindView(R.id.tv_recommended_recipe)
    TextView _TvRecommendedRecipe;
    @BindView(R.id.line_recommended_recipe)
    LineView _LineRecommendedRecipe;


    private String imgUrl = "";
    private String titleName = "";
    /**
     * Holds the food image URL; showFood clears and refills it, so it has exactly one entry after
     * each call.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Decides which image viewer the tap listener opens; nothing in this class changes it from
     * true.
     */
    private boolean allowZoom = true;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_foods_detail;
    }

    public FoodDetailPresenter createDetailPresenter() {
        return new FoodDetailPresenter();
    }

    @Override
    public void showFood(FoodDetail detail) {
        Food food = detail.food;
        List<Recipe> recipes = detail.food_book;
        titleBar.setTitle(food.title);
        _FoodView.setFoods(food, false);
        _TvDesc.setText(food.subtitle);
        _NutritionElementView.setElements(food.key, food.val);
        // A null or empty recipe list hides the heading and its divider. Otherwise one RecipeView
        // is appended per recipe, and views from an earlier call are not removed, so each call
        // adds another set.
        if (recipes == null || recipes.size() <= 0) {//没有推荐菜谱
            _TvRecommendedRecipe.setVisibility(View.GONE);
            _LineRecommendedRecipe.setVisibility(View.GONE);
        } else {
            for (Recipe recipe : recipes) {

                RecipeView recipeView = new RecipeView(getContext());
                // The view is attached to the container before setRecipe fills it.
                _LayRecommendedRecipes.addView(recipeView);
                recipeView.setRecipe(recipe);

            }
        }

        imageList.clear();
        imageList.add(detail.food.img);
        Glide.with(this).load(detail.food.img).into(food_img);
        // A new listener replaces the previous one on each showFood call. It reads imageList when
        // the image is tapped, not when the listener is set.
        food_img.setOnClickListener(v -> {
            if (allowZoom) {
                if (imageList != null) {
                    ActivityUtils.showZoomableImages(FoodsDetailActivity.this, imageList, 1);
                }
            } else {
                if (imageList != null) {
                    ActivityUtils.showImages(FoodsDetailActivity.this, imageList, 1);
                }
            }
        });


    }

    @Override
    public BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        // Without extras no load is requested and the views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String id = bundle.getString("id");
            imgUrl = bundle.getString("img");
            titleName = bundle.getString("titleName");
            ((FoodDetailPresenter) presenter).loadFoodDetail(id);
        }

    }


}
