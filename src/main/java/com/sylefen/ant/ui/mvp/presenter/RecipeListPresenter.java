/*
 * Same request as RecipeGridPresenter, getRecipes with no arguments, but it reports to
 * RecipeClassView, casting the result to a raw ArrayList.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.RecipeClassView;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class RecipeListPresenter extends BasePresenter<RecipeClassView> {
    public void loadRecipes() {
        subscribe(NetEngine.getService().getRecipes(), (data, msg, status) -> {
            view.showRecipeClasses((ArrayList) data);
            return false;
        });
    }
}
