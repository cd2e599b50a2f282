/*
 * Parent view contract that receives all RecipesClass models as one ArrayList through
 * showRecipeClasses.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface RecipeClassListView extends ParentView {
    void showRecipeClasses(ArrayList<RecipesClass> arrayList);
}
