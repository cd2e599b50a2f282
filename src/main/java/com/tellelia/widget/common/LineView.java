package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

import com.sylefen.ant.R;

/**
 * Form row: an optional left icon, a title, an input for the value and an optional right icon
 * (an action such as scan or delete); the row of LineTextView with an input. Attributes
 * (R.styleable.LineView): line_content is the title, line_sub_title the value hint,
 * line_input_left_res the left icon, line_img the right one.
 */
public class LineView extends LineTextView {

    private final ImageView imgLeft;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, new EditText(context));
        getTvValue().setBackground(null);

        imgLeft = new ImageView(context);
        imgLeft.setVisibility(GONE);
        imgLeft.setPadding(0, 0, padding(), 0);
        addView(imgLeft, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineView);
            Drawable left = a.getDrawable(R.styleable.LineView_line_input_left_res);
            a.recycle();
            if (left != null) {
                setLeftImg(left);
            }
        }
    }

    public void setInputType(int inputType) {
        getTvValue().setInputType(inputType);
    }

    public void setLeftImg(Drawable drawable) {
        imgLeft.setImageDrawable(drawable);
        imgLeft.setVisibility(VISIBLE);
    }

    @Override
    public EditText getTvValue() {
        return (EditText) super.getTvValue();
    }
}
