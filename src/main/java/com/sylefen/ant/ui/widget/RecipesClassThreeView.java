/*
 * Lays out the child categories of a recipe category as a three-column grid, one
 * RecipesClassItemThreeView per child; each cell loads its own picture and posts event 9 with its
 * cat_id when tapped.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.tellelia.mvp.view.ParentView;

import java.util.List;

/**
 * Three-column grid holding one RecipesClassItemThreeView per child category.
 */
public class RecipesClassThreeView extends GridLayout {

    /**
     * Set only when the hosting context is a ParentView, otherwise null.
     */
    private ParentView view;
    private RecipesClassItemThreeView recipesClassItemView;
    /**
     * After setData, the cat_id of the last child; an empty list leaves the earlier value.
     */
    public String cat_id;


    public RecipesClassThreeView(Context context) {
        this(context, null);
    }

    public RecipesClassThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipesClassThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            view = (ParentView) context;

        setColumnCount(3);
    }

    public void setData(List<RecipesClass.ChildBean> list) {

        // Clearing first makes each call replace the cells rather than append to them; a null list
        // throws at the loop.
        removeAllViews();
        for (RecipesClass.ChildBean info :
                list) {
            recipesClassItemView = new RecipesClassItemThreeView(getContext());
            addView(recipesClassItemView);

            recipesClassItemView.setData(info);
            cat_id = recipesClassItemView.getCat_id();
        }
    }

}
