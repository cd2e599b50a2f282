/*
 * Fetches the recipe list with the no-argument getRecipes and shows it through showRecipeClasses.
 * RecipeListPresenter makes the same call for a different view type.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.RecipeClassListView;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class RecipeGridPresenter extends BasePresenter<RecipeClassListView> {
    public void loadRecipeGrid() {
        subscribe(NetEngine.getService().getRecipes(), (data, msg, status) -> {
            view.showRecipeClasses((ArrayList) data);
            return false;
        });
    }
}
