/*
 * Screen with a title bar whose start-up ties the title bar to this activity and then asks its
 * RecipeClassPresenter, created in createPresenter, to load the recipe classes. showRecipeCats is
 * the view callback that takes a list of RecipeCat.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.RecipeClassPresenter;
import com.sylefen.ant.ui.mvp.view.RecipeCatView;
import com.sylefen.ant.ui.mvp.model.RecipeCat;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class RecipeSelectActivity extends BaseMvpActivity implements RecipeCatView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipe_select;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
        ((RecipeClassPresenter) presenter).loadRecipeClasses();
    }

    @Override
    public BasePresenter createPresenter() {
        return createRecipeSelectPresenter();
    }

    /**
     * Returns a new presenter on each call; createPresenter relies on it.
     */
    public RecipeClassPresenter createRecipeSelectPresenter() {
        return new RecipeClassPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showRecipeCats(ArrayList<RecipeCat> RecipeCats) {

    }
}
