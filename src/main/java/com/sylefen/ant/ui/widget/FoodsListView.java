/*
 * Vertical list that rebuilds one ItemFoodView per Food each time setData is called.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.ui.mvp.model.Food;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class FoodsListView extends BaseLinearLayout {
    private ParentView view;

    public FoodsListView(Context context) {
        this(context,null);
    }

    public FoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView){
            this.view = (ParentView) context;
        }
        this.setOrientation(VERTICAL);
    }

    public void setData(List<Food> foods){
        // Clearing first makes setData a full replace; a null list leaves the container empty
        // rather than keeping old rows.
        removeAllViews();
        if (foods!=null)
            for (Food f:foods){
                ItemFoodView foodView = new ItemFoodView(getContext());
                // Each row is added before setFoods binds it, and the true flag is passed for
                // every row.
                addView(foodView);
                foodView.setFoods(f,true);
            }
    }
}
