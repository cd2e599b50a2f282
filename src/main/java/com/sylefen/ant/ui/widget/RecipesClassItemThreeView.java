package com.sylefen.ant.ui.widget;

import android.content.Context;

/**
 * A recipe category cell of the third grid; tapping it posts event 9 with its cat_id.
 */
public class RecipesClassItemThreeView extends RecipesClassItemView {

    public RecipesClassItemThreeView(Context context) {
        super(context, 9);
    }
}
