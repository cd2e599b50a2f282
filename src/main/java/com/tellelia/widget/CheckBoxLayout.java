/*
 * Builds, in code, a horizontal row of a check box and a label. The whole row takes the clicks,
 * and every state change goes through setChecked, which updates the inner box and then tells the
 * listener if one is set.
 */
package com.tellelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A check box with its label; tapping anywhere on it toggles the box and tells the listener.
 */
public class CheckBoxLayout extends LinearLayout {

    private CheckBox checkBox;
    private TextView tvText;
    private OnCheckedListener onCheckedListener;

    public CheckBoxLayout(Context context) {
        this(context, null);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        // The box itself ignores taps, so a tap on it reaches the row's click listener. Otherwise
        // the box would toggle on its own without passing through setChecked, and the listener
        // would not hear it.
        checkBox.setClickable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvText = new TextView(context);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Toggles through setChecked so that taps and code changes reach the listener the same
        // way.
        setOnClickListener(v -> setChecked(!isChecked()));
    }

    public void setTvText(String text) {
        tvText.setText(text);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * The listener hears every change of state, also one made by code.
     */
    public void setChecked(boolean checked) {
        // Setting the state the box already has returns early, so the listener never hears a
        // repeat.
        if (checkBox.isChecked() == checked) {
            return;
        }
        checkBox.setChecked(checked);
        if (onCheckedListener != null) {
            onCheckedListener.onChecked(this, checked);
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onChecked(View view, boolean isChecked);
    }
}
