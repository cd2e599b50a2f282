package com.sylefen.ant.ui.widget;

import android.content.Context;

/**
 * A recipe category cell of the second grid; tapping it posts event 8 with its cat_id.
 */
public class RecipesClassItemTwoView extends RecipesClassItemView {

    public RecipesClassItemTwoView(Context context) {
        super(context, 8);
    }
}
