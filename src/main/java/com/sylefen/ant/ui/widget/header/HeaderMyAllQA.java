/*
 * Static header that inflates header_my_all_qa into itself and keeps the hosting Context as its
 * ParentView when the Context is one. It has no data methods, so what it shows is whatever that
 * layout defines.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class HeaderMyAllQA extends LinearLayout {
    private ParentView view;
    public HeaderMyAllQA(Context context) {
        this(context,null);
    }

    public HeaderMyAllQA(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderMyAllQA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view= (ParentView) context;
        inflate(context, R.layout.header_my_all_qa,this);
    }
}
