/*
 * A footer view that inflates the my_footview layout into itself and has no other behaviour. The
 * constructors chain down to the three-argument form. Its init keeps the context as a ParentView
 * when it implements that interface, then inflates.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class MyFootView extends LinearLayout {

    private ParentView view;

    public MyFootView(Context context) {
        this(context, null);
    }

    public MyFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.my_footview, this);
    }

}
