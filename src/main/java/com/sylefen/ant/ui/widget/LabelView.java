/*
 * A bordered text label for one short string. Every constructor applies 5dp padding on all sides,
 * centred gravity and a gray outline background. The string constructor also sets the given text.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.DensityUtils;

public class LabelView extends TextView {
    private ParentView view;
    private String text;

    public LabelView(Context context) {
        super(context);
        init(context,null,0);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * super(context) runs before text is assigned, so init is called afterwards to apply it. The
     * other constructors reach init with text still null and leave the text unset.
     */
    public LabelView(Context context, String s) {
        super(context);
        this.text = s;
        init(context,null,0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int paddingPx = DensityUtils.dp2px(context, 5);
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.btn_bg_gray_line);
        if (!TextUtils.isEmpty(text)){
            setText(text);
        }
    }

    public void setView(ParentView mParentView) {
        this.view = mParentView;
    }
}
