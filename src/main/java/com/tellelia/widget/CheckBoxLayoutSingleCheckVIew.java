/*
 * Keeps at most one child CompoundButton checked. After inflation, each such child gets a listener
 * that unchecks all the others when it becomes checked. getChecked reads back the label of the
 * first checked child.
 */
package com.tellelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Row of check boxes (its children in the layout) of which at most one stays checked.
 */
public class CheckBoxLayoutSingleCheckVIew extends LinearLayout {

    public CheckBoxLayoutSingleCheckVIew(Context context) {
        this(context, null);
    }

    public CheckBoxLayoutSingleCheckVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxLayoutSingleCheckVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present when inflation finishes are wired. Buttons added later in code
        // count in getChecked and get unchecked by the others, but they do not uncheck the rest
        // themselves.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setOnCheckedChangeListener((button, isChecked) -> {
                    // Unchecking does nothing here, so the setChecked(false) calls in
                    // uncheckOthers do not start another round.
                    if (isChecked) {
                        uncheckOthers(button);
                    }
                });
            }
        }
    }

    private void uncheckOthers(CompoundButton checked) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && child != checked) {
                ((CompoundButton) child).setChecked(false);
            }
        }
    }

    /**
     * The label of the checked box, or "" when none is checked.
     */
    public String getChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                return ((CompoundButton) child).getText().toString();
            }
        }
        return "";
    }
}
