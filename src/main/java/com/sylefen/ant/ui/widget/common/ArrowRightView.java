/*
 * Shows a settings-style row with main text, an optional subtitle and sub-subtitle, optional left
 * icons, an optional image and a right arrow, configured either from LineView styled attributes or
 * through setters. init inflates the layout, reads the attributes, looks up the child views, and
 * then calls the same setters that callers use, so both routes show views the same way. Optional
 * parts become visible only when given a value. Apart from setImgArrow, no setter hides a view
 * again.
 */
package com.sylefen.ant.ui.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseRelativeLayout;

public class ArrowRightView extends BaseRelativeLayout {
    private TextView tvContent;
    private TextView tvSubtitle;
    private TextView tvSubtitleSub;
    private ImageView img;
    private ImageView img_left_ic;
    private ImageView img_subtitle_left_ic;
    private ImageView img_arrow;
    private boolean isArrowShow;

    public ArrowRightView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ArrowRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ArrowRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.widget_arrow_right, this);
        // Reads indexes 0–2 and 4–7 of the LineView styleable; -1 marks a missing resource id, and
        // the arrow defaults to shown.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LineView);
        String content = a.getString(0);
        String subTitle = a.getString(1);
        String subTitleSub = a.getString(2);
        int img = a.getResourceId(4, -1);
        int input_left_res = a.getResourceId(5, -1);
        int subtitle_left_res = a.getResourceId(6, -1);
        isArrowShow = a.getBoolean(7, true);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvSubtitle = (TextView) findViewById(R.id.tv_sub_title);
        tvSubtitleSub = (TextView) findViewById(R.id.tv_sub_title_sub);
        this.img = (ImageView) findViewById(R.id.img);
        img_arrow = (ImageView) findViewById(R.id.img_arrow);
        img_left_ic = findViewById(R.id.img_left_ic);
        img_subtitle_left_ic = findViewById(R.id.img_subtitle_left_ic);
        // The child lookups above must come first, because these setters dereference those fields.
        setImgArrow(isArrowShow);
        // Missing or empty strings skip their setter, so each subtitle keeps the visibility its
        // layout gives it.
        if (!TextUtils.isEmpty(content)) {
            setTvContent(content);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            setSubTitle(subTitle);
        }
        if (!TextUtils.isEmpty(subTitleSub)) {
            setSubTitleSub(subTitleSub);
        }
        setLeftImgIc(input_left_res);
        setSubTitleLeftImgIc(subtitle_left_res);
        // Here img is the local resource id, which shadows the field; this.img is the ImageView.
        if (img != -1) {
            this.img.setVisibility(VISIBLE);
            this.img.setImageResource(img);
        }
        a.recycle();
    }


    /**
     * -1, the attribute default, leaves the icon as laid out.
     */
    private void setLeftImgIc(int input_left_res) {
        if (input_left_res != -1) {
            img_left_ic.setVisibility(VISIBLE);
            img_left_ic.setImageResource(input_left_res);
        }
    }

    private void setSubTitleSub(String subTitleSub) {
        tvSubtitleSub.setVisibility(VISIBLE);
        // Prepends one space, so "abc" displays as " abc".
        tvSubtitleSub.setText(" " + subTitleSub);
    }

    /**
     * Returns the subtitle text with surrounding whitespace trimmed, not the main content text.
     */
    public String getText() {
        return tvSubtitle.getText().toString().trim();
    }

    /**
     * The image is made visible before ImageLoader2 starts loading url into it.
     */
    public void setImg(String url) {
        img.setVisibility(VISIBLE);
        ImageLoader2.loadImage(getContext(),
                url, img);

    }

    /**
     * false uses INVISIBLE rather than GONE, so the arrow keeps its space in the layout.
     */
    public void setImgArrow(boolean is_show) {
        img_arrow.setVisibility(is_show ? VISIBLE : INVISIBLE);
    }

    public void setSubTitle(String subTitle) {
        tvSubtitle.setVisibility(VISIBLE);
        tvSubtitle.setText(subTitle);
    }

    /**
     * -1 leaves the subtitle icon untouched.
     */
    public void setSubTitleLeftImgIc(@DrawableRes int subtitle_left_res) {
        if (subtitle_left_res != -1) {
            img_subtitle_left_ic.setVisibility(VISIBLE);
            img_subtitle_left_ic.setImageResource(subtitle_left_res);
        }
    }

    public void setTvContent(String tvContent) {
        this.tvContent.setText(tvContent);
    }

    private ParentView view;

    public void setView(ParentView view) {
        this.view = view;
    }
}
