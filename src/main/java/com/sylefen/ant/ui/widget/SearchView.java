/*
 * Search bar that inflates the widget_search layout into itself and exposes its text field. The
 * host screen attaches its own listeners and reads the query through getEdit.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class SearchView extends LinearLayout {
    private ParentView view;
    private EditText edit;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_search, this);
        edit = findViewById(R.id.edit);
    }


    public void setData() {
    }

    /**
     * Returns the field found during construction, which is null if the layout has no view with
     * the id edit.
     */
    public EditText getEdit() {
        return edit;
    }
}
