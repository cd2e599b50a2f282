/*
 * Parent view contract that receives a whole ArrayList of RecipeCat models in one call.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.RecipeCat;
import com.tellelia.mvp.view.ParentView;

import java.util.ArrayList;

public interface RecipeCatView extends ParentView {
    void showRecipeCats(ArrayList<RecipeCat> arrayList);
}
