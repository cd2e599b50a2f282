/*
 * Recipe list filtered by three category ids taken from the launching intent. The base list setup
 * runs first, then the ids are read and RecipeFilterPresenter is asked to refresh;
 * getRequestParams hands the ids over as a three-element array. Tapping an item opens
 * RecipeDetailActivity with that recipe's fb_id under "id", the key that screen reads.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.RecipesAdapter;
import com.sylefen.ant.ui.mvp.presenter.RecipeFilterPresenter;
import com.sylefen.ant.ui.mvp.view.StatusView;
import com.sylefen.ant.ui.mvp.model.Recipe;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class RecipesActivity extends BaseRecyclerActivity implements StatusView {

    private String emptyText = new String();

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * These default to empty strings; an intent with extras but without a given key sets that id
     * to null, since getString returns null for missing keys.
     */
    private String catId1 = "";
    private String catId2 = "";
    private String catId3 = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recipes;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            catId1 = b.getString("cat_id1");
            catId2 = b.getString("cat_id2");
            catId3 = b.getString("cat_id3");
        }

        ((RecipeFilterPresenter) presenter).refresh();
    }

    @Override
    public BasePresenter createPresenter() {
        return createRecipesPresenter();
    }

    public RecipeFilterPresenter createRecipesPresenter() {
        return new RecipeFilterPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new RecipesAdapter(getContext());
    }

    @Override
    public Object getRequestParams() {
        // Order matters: index 0 is cat_id1, 1 is cat_id2 and 2 is cat_id3, each possibly empty or
        // null as set in initThings.
        return new String[]{catId1, catId2, catId3};
    }

    @Override
    public void onItemClick(int pos, Object o, View view) {
        // The cast assumes every item the list passes in is a Recipe.
        Recipe recipe = (Recipe) o;
        ActivityUtils.startActivity(getContext(), RecipeDetailActivity.class, new BundleBuilder().putString("id", recipe.fb_id).getBundle());
    }
}
