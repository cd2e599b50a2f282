/*
 * Fetches recipe classes once through request and passes the result to showRecipeCats.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.RecipeCatView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;

import java.util.ArrayList;

public class RecipeClassPresenter extends BasePresenter<RecipeCatView> {
    public void loadRecipeClasses() {
        request(NetEngine.getService().recipeClasses(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                // The data is cast to a raw ArrayList without a check, so its element type depends
                // on what the service returns.
                view.showRecipeCats((ArrayList) data);
                return false;
            }
        });
    }
}
