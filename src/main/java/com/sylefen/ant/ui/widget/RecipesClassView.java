/*
 * Builds a three-column grid with one RecipesClassItemView per ChildBean. setData discards the
 * previous cells and rebuilds them in list order, so five beans fill two rows: three cells, then
 * two.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

public class RecipesClassView extends GridLayout {

    private ParentView view;
    private RecipesClassItemView recipesClassItemView;
    public String cat_id;


    public RecipesClassView(Context context) {
        this(context, null);
    }

    public RecipesClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;

        // Fixes three columns; GridLayout places children left to right and wraps after every
        // third one.
        setColumnCount(3);
    }

    public void setData(List<RecipesClass.ChildBean> list) {

        // Without this, a second call would add a second set of cells after the first.
        removeAllViews();
        for (RecipesClass.ChildBean info :
                list) {
            recipesClassItemView = new RecipesClassItemView(getContext());
            addView(recipesClassItemView);

            recipesClassItemView.setData(info);
        }
    }

}
