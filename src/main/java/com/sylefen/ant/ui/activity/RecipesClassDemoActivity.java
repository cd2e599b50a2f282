/*
 * Demo screen with a title bar, three titles and three GridViews. On start it asks a
 * RecipeListPresenter to load recipes. The results come back through showRecipeClasses, whose body
 * is empty, so no title or grid is filled from them.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.RecipeListPresenter;
import com.sylefen.ant.ui.mvp.view.RecipeClassView;
import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

import java.util.ArrayList;

public class RecipesClassDemoActivity extends BaseMvpActivity implements RecipeClassView {


    private String placeholder = new String();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.gv_two)
    GridView gvTwo;
    @BindView(R.id.gv_three)
    GridView gvThree;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipes_class_demo;
    }

    /**
     * createPresenter returns this, and initThings casts presenter to RecipeListPresenter, so the
     * types must match.
     */
    public RecipeListPresenter newPresenter() {
        return new RecipeListPresenter();
    }


    @Override
    public void showRecipeClasses(ArrayList<RecipesClass> content) {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // The title bar is set up before the load starts.
        titleBar.setView(this);
        ((RecipeListPresenter) presenter).loadRecipes();
    }
}
