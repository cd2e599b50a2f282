/*
 * Vertical, centred layout built in code: a tip set to R.string.no_data and a button labelled
 * R.string.load that starts hidden. setShowButton only switches the button's visibility, and
 * setAction only attaches its click handler. The two are independent, so a handler can be set
 * while the button is hidden.
 */
package com.tellelia.widget.temptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

/**
 * Shown in place of an empty or failed list: a "no data" line and, when asked for, a retry
 * button that runs the action set by setAction.
 */
public class TEmptyView extends LinearLayout {

    private TextView tvTips;
    private Button btnAction;

    public TEmptyView(Context context) {
        this(context, null);
    }

    public TEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tvTips = new TextView(context);
        tvTips.setText(R.string.no_data);
        addView(tvTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btnAction = new Button(context);
        btnAction.setText(R.string.load);
        // GONE rather than INVISIBLE, so the hidden button leaves no gap under the tip.
        btnAction.setVisibility(GONE);
        addView(btnAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setShowButton(boolean show) {
        btnAction.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A later call replaces the previous listener.
     */
    public void setAction(View.OnClickListener listener) {
        btnAction.setOnClickListener(listener);
    }
}
