/*
 * Keeps an order quantity in an EditText, with the field's text as the only state: the minus and
 * plus handlers read it through getNum, change it by one and write it back.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * The quantity of a raise order: a number field with minus and plus; it does not go below 1.
 */
public class RaiseOrderNumView extends BaseLinearLayout {

    private EditText editNum;

    public RaiseOrderNumView(Context context) {
        this(context, null);
    }

    public RaiseOrderNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RaiseOrderNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_raise_order_num, this);
        editNum = findViewById(R.id.edit_num);
        TextView tvLess = findViewById(R.id.tv_less);
        TextView tvAdd = findViewById(R.id.tv_add);
        tvLess.setText("-");
        tvAdd.setText("+");
        // Clamped at 1: from 1, minus stays at 1, and from an empty field (read as 0) minus gives
        // max(1, -1) = 1.
        tvLess.setOnClickListener(v -> editNum.setText(String.valueOf(Math.max(1, getNum() - 1))));
        // Plus has no upper bound; from an empty field it writes 1.
        tvAdd.setOnClickListener(v -> editNum.setText(String.valueOf(getNum() + 1)));
    }

    /**
     * The quantity typed; an empty field counts as 0.
     */
    public int getNum() {
        String text = editNum.getText().toString().trim();
        // Spaces at either end are trimmed first; text that is not a whole number makes
        // Integer.parseInt throw NumberFormatException.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
