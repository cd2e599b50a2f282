/*
 * Builds a block of nutrition rows. The view first inflates widget_nutrition_element as its own
 * content. setElements then appends one NutritionElementItemView per name and gives it the value
 * at the same position.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.List;

public class NutritionElementView extends BaseLinearLayout {

    private ParentView view;

    public NutritionElementView(Context context) {
        this(context, null);
    }

    public NutritionElementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutritionElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        inflate(context, R.layout.widget_nutrition_element, this);

    }

    /**
     * values is read at every index of names, so it must hold at least names.size() entries or get
     * throws IndexOutOfBoundsException; a null names list adds nothing. Earlier rows are never
     * removed, so calling with two names after a call with three leaves five rows.
     */
    public void setElements(List<String> names, List<String> values) {
        if (names != null) {
            for (int i = 0; i < names.size(); i++) {
                NutritionElementItemView view = new NutritionElementItemView(getContext());
                addView(view);
                view.setElement(names.get(i), values.get(i));
            }
        }
    }
}
