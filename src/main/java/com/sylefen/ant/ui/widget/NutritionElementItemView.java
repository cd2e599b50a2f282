/*
 * Shows one name/value row for a nutrition element. init inflates widget_nutrition_element_view
 * into this layout and caches its two text views, and setElement writes a pair into them.
 * NutritionElementView creates these rows in code and calls setElement right after adding each
 * one.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.baseview.BaseLinearLayout;

public class NutritionElementItemView extends BaseLinearLayout {

    /**
     * Kept only when the context is a ParentView; no code in this class reads it.
     */
    private ParentView view;

    private TextView tvName, tvValue;

    public NutritionElementItemView(Context context) {
        this(context, null);
    }

    public NutritionElementItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NutritionElementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView)
            this.view = (ParentView) context;
        inflate(context, R.layout.widget_nutrition_element_view, this);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvValue = (TextView) findViewById(R.id.tv_value);

    }

    /**
     * Overwrites both texts on every call, so reusing a row just replaces the previous pair.
     */
    public void setElement(String name, String value) {
        tvName.setText(name);
        tvValue.setText(value);
    }


}
