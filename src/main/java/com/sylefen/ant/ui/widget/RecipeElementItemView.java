/*
 * Shows a name and value pair from the shared key-value layout; the three-argument constructor
 * inflates it and caches the two text views that setElement writes.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * One ingredient of a recipe: its name and amount.
 */
public class RecipeElementItemView extends BaseLinearLayout {

    private TextView tvName;
    private TextView tvValue;

    public RecipeElementItemView(Context context) {
        this(context, null);
    }

    public RecipeElementItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeElementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_key_value, this);
        tvName = findViewById(R.id.tv_name);
        tvValue = findViewById(R.id.tv_value);
    }

    /**
     * Both strings are shown as given, with no unit or formatting added; a null shows as empty
     * text.
     */
    public void setElement(String name, String value) {
        tvName.setText(name);
        tvValue.setText(value);
    }
}
