/*
 * Builds a search bar from the deliver-goods layout and hands out its search field and cancel text
 * through the two getters. The hosting screen attaches its own listeners, because the view itself
 * reacts to nothing. Both fields are set once in init during construction.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Search bar of the cloud records: a search field and a cancel text; the screens watch both.
 */
public class DeliverGoodsView extends BaseLinearLayout {

    private EditText editSearch;
    private TextView canceltv;

    public DeliverGoodsView(Context context) {
        this(context, null);
    }

    public DeliverGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliverGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_app_deliver_goods, this);
        editSearch = findViewById(R.id.edit_search);
        canceltv = findViewById(R.id.tv_cancel);
        // The cancel wording is set in code, replacing whatever text the layout gives that view.
        canceltv.setText(R.string.cancel);
    }

    public EditText getEditSearch() {
        return editSearch;
    }

    public TextView getCanceltv() {
        return canceltv;
    }
}
