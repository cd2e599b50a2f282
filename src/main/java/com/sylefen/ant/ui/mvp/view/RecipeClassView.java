/*
 * Declares the same showRecipeClasses signature as RecipeClassListView, so one class can implement
 * both with a single method.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface RecipeClassView extends ParentView {
    void showRecipeClasses(ArrayList<RecipesClass> arrayList);
}
