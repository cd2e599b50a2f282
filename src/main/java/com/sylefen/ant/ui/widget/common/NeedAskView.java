/*
 * A RectButton that sets itself as its own click listener in each constructor, so a tap opens
 * MyQuestionAskActivity through ActivityUtils, started from the view's context.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sylefen.ant.ui.activity.MyQuestionAskActivity;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.widget.shapview.RectButton;

public class NeedAskView extends RectButton implements View.OnClickListener {

    public NeedAskView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NeedAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NeedAskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // A later setOnClickListener call by a user of this view replaces this listener, and the
        // activity launch then stops.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivity(getContext(), MyQuestionAskActivity.class);
    }
}
