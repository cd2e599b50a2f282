/*
 * Builds the bar's four children in code inside a RelativeLayout. init sizes and places them,
 * applies the dark colours, and then sets the title, right text, right icon and back-icon
 * visibility from layout attributes. The setters and the returned child views let screens change
 * the bar afterwards, and switchStyle flips the tint of all four children between black and white.
 */
package com.tellelia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

/**
 * Title bar drawn by every screen: a back icon on the left, the title in the middle, and a right
 * text and a right icon. The right icon stays hidden until it is given an image (tb_right_img) or
 * showImgRight() is called. Attributes: R.styleable.TitleBar.
 */
public class TitleBar extends RelativeLayout {

    private ImageView imgLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imgRight;
    /**
     * False means black text and icon tint; switchStyle flips it.
     */
    private boolean lightStyle = false;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in density-independent pixels: at density 3 the bar is at least 144 px tall
        // and the side padding is 36 px.
        int height = (int) (48 * density);
        int padding = (int) (12 * density);
        setMinimumHeight(height);

        imgLeft = new ImageView(context);
        // The ids let tvRight be placed relative to imgRight and let screens find the children by
        // id.
        imgLeft.setId(R.id.img_left);
        imgLeft.setPadding(padding, 0, padding, 0);
        imgLeft.setScaleType(ImageView.ScaleType.CENTER);
        imgLeft.setImageResource(R.drawable.abc_ic_ab_back_material);
        LayoutParams lpLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpLeft.addRule(ALIGN_PARENT_LEFT);
        lpLeft.addRule(CENTER_VERTICAL);
        addView(imgLeft, lpLeft);

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.tv_title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        imgRight = new ImageView(context);
        imgRight.setId(R.id.img_right);
        imgRight.setPadding(padding, 0, padding, 0);
        imgRight.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden by default, so a bar without a right icon leaves no empty tap area on the right.
        imgRight.setVisibility(GONE);
        LayoutParams lpImgRight = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpImgRight.addRule(ALIGN_PARENT_RIGHT);
        lpImgRight.addRule(CENTER_VERTICAL);
        addView(imgRight, lpImgRight);

        tvRight = new TextView(context);
        tvRight.setId(R.id.tv_right);
        tvRight.setPadding(padding, 0, padding, 0);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        LayoutParams lpTvRight = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // With alignWithParent set, when imgRight is gone tvRight sits against the parent's right
        // edge instead of beside the hidden icon.
        lpTvRight.addRule(LEFT_OF, R.id.img_right);
        lpTvRight.alignWithParent = true;
        lpTvRight.addRule(CENTER_VERTICAL);
        addView(tvRight, lpTvRight);

        // Runs before the attributes are read, so the four children start with the dark tint.
        applyStyle();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            String title = a.getString(R.styleable.TitleBar_tb_title);
            String rightText = a.getString(R.styleable.TitleBar_tb_right_text);
            int rightImg = a.getResourceId(R.styleable.TitleBar_tb_right_img, 0);
            // The back icon stays visible unless the layout sets tb_left_visible to false. Title
            // and right text are set only when the layout gives them, so missing attributes leave
            // those views blank.
            boolean leftVisible = a.getBoolean(R.styleable.TitleBar_tb_left_visible, true);
            a.recycle();
            if (title != null) {
                setTitle(title);
            }
            if (rightText != null) {
                setRightText(rightText);
            }
            // A right image from the layout also makes the icon visible. An image set later
            // through getImgRight stays hidden until showImgRight is called.
            if (rightImg != 0) {
                imgRight.setImageResource(rightImg);
                showImgRight();
            }
            imgLeft.setVisibility(leftVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Binds the back icon to the screen: a tap goes through the activity's own back handling, so a
     * screen that asks before leaving asks here too; otherwise the activity finishes.
     */
    public void setView(Activity activity) {
        imgLeft.setOnClickListener(v -> activity.onBackPressed());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void showImgRight() {
        imgRight.setVisibility(VISIBLE);
    }

    /**
     * Switches between the dark text/icons (the default) and white ones for a bar drawn over a
     * picture or a coloured background.
     */
    public void switchStyle() {
        lightStyle = !lightStyle;
        applyStyle();
    }

    private void applyStyle() {
        // The same colour tints both texts and, through a colour filter, both icons, so any image
        // given to the icons is drawn in that one colour.
        int color = lightStyle ? Color.WHITE : Color.BLACK;
        tvTitle.setTextColor(color);
        tvRight.setTextColor(color);
        imgLeft.setColorFilter(color);
        imgRight.setColorFilter(color);
    }

    /**
     * The getters return the children themselves, so a colour set through them lasts only until
     * applyStyle runs again on the next switchStyle.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public ImageView getImgRight() {
        return imgRight;
    }
}
