/*
 * Loads a single recipe by its id and shows it on the RecipeView2.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Recipe;
import com.sylefen.ant.ui.mvp.view.RecipeView2;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

public class RecipeDetailPresenter extends BasePresenter<RecipeView2> {
    public void loadFoodBookInfo(String foodBookId) {
        request(NetEngine.getService().getFoodBookInfo(foodBookId), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // data is cast to Recipe: a reply of another type throws ClassCastException here,
                // while null passes through to showRecipe.
                Recipe recipe = (Recipe) data;
                view.showRecipe(recipe);
                return false;
            }
        });
    }
}
