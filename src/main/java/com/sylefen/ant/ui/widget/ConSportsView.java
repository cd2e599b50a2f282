/*
 * Header that inflates con_sports_header around one EditText. Callers read its text through
 * stringDatas, reach it directly through getEditText, and close the soft keyboard with packUp.
 */
package com.sylefen.ant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class ConSportsView extends LinearLayout {
    EditText editContent;
    private ParentView view;
    String content;

    public ConSportsView(Context context) {
        this(context, null);
    }

    public ConSportsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConSportsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }


        inflate(context, R.layout.con_sports_header, this);
        editContent = (EditText) findViewById(R.id.edit_content);


    }


    public EditText getEditText() {
        return editContent;
    }

    /**
     * Requires getContext() to be an Activity with a focused view, since the keyboard is hidden
     * for that view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was force-shown open.
     */
    public void packUp() {
        InputMethodManager imm = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 关闭软键盘
        imm.hideSoftInputFromWindow(
                ((Activity) getContext()).getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public String stringDatas() {
        String uString;
        // If the lookup found no edit_content view the result is an empty string; otherwise
        // surrounding whitespace is trimmed, so "  run 5k " becomes "run 5k".
        if (editContent != null) {
            uString = editContent.getText().toString().trim();
        } else {
            uString = "";
        }
        return uString;
    }
}
