/*
 * Builds a horizontal form row in code: a title, a value view that takes the remaining width, and
 * a right icon that stays hidden until one is set. The protected constructor takes the value view,
 * so a subclass can supply another TextView such as an EditText. The LineView styleable attributes
 * are read only after all three children are added. padding() sets the spacing at the row's ends
 * and between the children.
 */
package com.tellelia.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

/**
 * Read-only form row: a title, the value as text and an optional right icon. Attributes
 * (R.styleable.LineView): line_content is the title, line_sub_title the value hint, line_img the
 * right icon.
 */
public class LineTextView extends LinearLayout {

    /**
     * These are assigned once in the constructor, so the setters and getters always reach the same
     * child views.
     */
    private final TextView tvTitle;
    private final TextView tvValue;
    private final ImageView imgRight;

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // A plain TextView becomes the value view, which the protected constructor then sets up.
        this(context, attrs, defStyleAttr, new TextView(context));
    }

    /** The row around the given value view (LineView's is an input). */
    protected LineTextView(Context context, AttributeSet attrs, int defStyleAttr, TextView value) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, so with density 3.0 the row gets 36 px on each end.
        int padding = padding();
        setPadding(padding, 0, padding, 0);

        tvTitle = new TextView(context);
        tvTitle.setPadding(0, 0, padding, 0);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvValue = value;
        tvValue.setSingleLine(true);
        // Width 0 with weight 1 makes the value take all the space the title and icon leave.
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        imgRight = new ImageView(context);
        // GONE rather than INVISIBLE, so a missing icon takes no room and the value reaches the
        // right padding.
        imgRight.setVisibility(GONE);
        imgRight.setPadding(padding, 0, 0, 0);
        addView(imgRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The attributes are read only after the views exist, because the setters write into them;
        // with no attribute set, as from the one-argument constructor, the row starts with no
        // title, hint or icon.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineView);
            setTitle(a.getString(R.styleable.LineView_line_content));
            setValueHint(a.getString(R.styleable.LineView_line_sub_title));
            Drawable right = a.getDrawable(R.styleable.LineView_line_img);
            // The drawable has already been taken out of the TypedArray, so recycling it before
            // setRightImg is fine.
            a.recycle();
            if (right != null) {
                setRightImg(right);
            }
        }
    }

    protected int padding() {
        // The result is truncated to an int, so density 2.75 gives 33 px.
        return (int) (12 * getResources().getDisplayMetrics().density);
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

    public void setRightImg(Drawable drawable) {
        imgRight.setImageDrawable(drawable);
        // A visible icon takes width away from the value, since the value has the flexible width.
        imgRight.setVisibility(VISIBLE);
    }

    /**
     * Returns the value view itself, so callers can add listeners or styles; LineView narrows the
     * return type to EditText.
     */
    public TextView getTvValue() {
        return tvValue;
    }

    public ImageView getImgRight() {
        return imgRight;
    }
}
