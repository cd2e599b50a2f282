/*
 * A detail row whose icon, title, subtitle, info text, text colours and arrow visibility all come
 * from MineUserInfoDetialsView XML attributes. init inflates the layout first, reads and recycles
 * the attributes, looks up the child views and then applies each value in turn. Callers change the
 * text afterwards through the three getters, which return the live TextViews.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class MineUserInfoDetialsView extends LinearLayout {
    private ParentView view;


    private LinearLayout lay;
    private ImageView imgIcon;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvInfo;
    private ImageView imgGo;

    /**
     * Holds the subtitle colour read in init; it is white when the attribute is absent.
     */
    private int subTitleColor;

    public MineUserInfoDetialsView(Context context) {
        this(context, null);
    }

    public MineUserInfoDetialsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserInfoDetialsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_mine_info_detials, this);

        // Attributes are read by position: 0 icon, 1 title, 2 subtitle, 3 subtitle colour, 4 info,
        // 5 info colour, 6 whether to hide the arrow.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineUserInfoDetialsView);

        Drawable icon = a.getDrawable(0);

        String title = a.getString(1);

        String subTitle = a.getString(2);
        subTitleColor = a.getColor(3, Color.WHITE);
        // hasValue records whether the colour was given, because getColor returns the white
        // default whether or not the attribute is set.
        boolean subTitleColorSet = a.hasValue(3);
        String info = a.getString(4);
        int infoColor = a.getColor(5, Color.WHITE);
        boolean infoColorSet = a.hasValue(5);
        boolean goHide = a.getBoolean(6, false);
        a.recycle();

        lay = (LinearLayout) findViewById(R.id.lay);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_subTitle);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        imgGo = (ImageView) findViewById(R.id.img_go);


        // Without an icon attribute the icon view is set to GONE, so it takes no space in the row.
        if (icon != null) {
            imgIcon.setVisibility(VISIBLE);
            imgIcon.setImageDrawable(icon);
        } else {
            imgIcon.setVisibility(GONE);
        }


        // A missing or empty title is set to an empty string, clearing any text the layout
        // supplied; the subtitle and info text follow the same rule.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
        } else {
            tvSubTitle.setText("");
        }

        // Color.WHITE is -1 as an int (0xFFFFFFFF). Only a colour given in the attributes, white
        // included, is applied; an unset colour keeps the layout colour.
        if(subTitleColorSet){
            tvSubTitle.setTextColor(subTitleColor);
        }

        if (!TextUtils.isEmpty(info)) {
            tvInfo.setText(info);
        } else {
            tvInfo.setText("");
        }

        if(infoColorSet){
            tvInfo.setTextColor(infoColor);
        }

        // goHide defaults to false, so the arrow keeps its layout visibility unless the attribute
        // is true.
        if (goHide) {
            imgGo.setVisibility(GONE);
        }

    }

    public TextView getTvInfo() {
        return tvInfo;
    }


    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
