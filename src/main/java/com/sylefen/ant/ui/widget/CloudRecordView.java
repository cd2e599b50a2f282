/*
 * Empty vertical LinearLayout whose construction only keeps the context as ParentView when it
 * implements that interface and fixes the orientation to vertical.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tellelia.mvp.view.ParentView;

public class CloudRecordView extends LinearLayout {

    private ParentView view;

    public CloudRecordView(Context context) {
        this(context, null);
    }

    public CloudRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }


        // Set after the superclass constructor has applied XML attributes, so this overrides any
        // orientation given in layout XML.
        setOrientation(LinearLayout.VERTICAL);


    }
}
