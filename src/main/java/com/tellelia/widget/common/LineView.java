package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

/**
 * Form row: an optional left icon, a title, an input for the value and an optional right icon
 * (an action such as scan or delete). Attributes (R.styleable.LineView): line_content is the
 * title, line_sub_title the value hint, line_input_left_res the left icon, line_img the right one.
 */
public class LineView extends LinearLayout {

    private ImageView imgLeft;
    private TextView tvTitle;
    private EditText tvValue;
    private ImageView imgRight;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);

        imgLeft = new ImageView(context);
        imgLeft.setVisibility(GONE);
        imgLeft.setPadding(0, 0, padding, 0);
        addView(imgLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvTitle = new TextView(context);
        tvTitle.setPadding(0, 0, padding, 0);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvValue = new EditText(context);
        tvValue.setBackground(null);
        tvValue.setSingleLine(true);
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        imgRight = new ImageView(context);
        imgRight.setVisibility(GONE);
        imgRight.setPadding(padding, 0, 0, 0);
        addView(imgRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineView);
            String title = a.getString(R.styleable.LineView_line_content);
            String hint = a.getString(R.styleable.LineView_line_sub_title);
            Drawable left = a.getDrawable(R.styleable.LineView_line_input_left_res);
            Drawable right = a.getDrawable(R.styleable.LineView_line_img);
            a.recycle();
            if (title != null) {
                setTitle(title);
            }
            if (hint != null) {
                setValueHint(hint);
            }
            if (left != null) {
                setLeftImg(left);
            }
            if (right != null) {
                setRightImg(right);
            }
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setValueHint(String hint) {
        tvValue.setHint(hint);
    }

    public void setInputType(int inputType) {
        tvValue.setInputType(inputType);
    }

    public void setLeftImg(Drawable drawable) {
        imgLeft.setImageDrawable(drawable);
        imgLeft.setVisibility(VISIBLE);
    }

    public void setRightImg(Drawable drawable) {
        imgRight.setImageDrawable(drawable);
        imgRight.setVisibility(VISIBLE);
    }

    public EditText getTvValue() {
        return tvValue;
    }

    public ImageView getImgRight() {
        return imgRight;
    }
}
