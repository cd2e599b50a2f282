/*
 * Parent view contract that receives a single Recipe to display.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.Recipe;
import com.tellelia.mvp.view.ParentView;

public interface RecipeView2 extends ParentView {
    void showRecipe(Recipe recipe);
}
