/*
 * Edit text whose style background is replaced by a transparent rounded rectangle with 4 dp
 * corners, outlined in the hint colour.
 */
package com.tellelia.widget.shapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field framed by a rounded outline in its hint colour.
 */
public class RectEditText extends EditText {

    public RectEditText(Context context) {
        this(context, null);
    }

    public RectEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is the display density cut to whole pixels, at least 1: density 2.75 gives 2
        // px and 0.75 gives 1 px. The hint colour is read only here, so later changes to it leave
        // the outline as it was.
        setBackground(Shapes.line(getCurrentHintTextColor(), Shapes.radius(this), Math.max(1, (int) getResources().getDisplayMetrics().density)));
    }
}
